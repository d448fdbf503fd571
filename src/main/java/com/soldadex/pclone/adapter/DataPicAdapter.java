/*
 * Shows pictures and videos as square thumbnails a third of the screen width wide, loading each
 * image from the bean's path. Type 1 items also get a time label formatted as minutes and seconds.
 * The adapter constructor stores the screen width statically, and each holder reads it when it
 * sizes its image.
 */
package com.soldadex.pclone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.soldadex.pclone.App;
import com.soldadex.pclone.R;
import com.soldadex.pclone.model.FileInfoBean;
import com.soldadex.pclone.utils.ImageLoadUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class DataPicAdapter extends RecyclerArrayAdapter<FileInfoBean> {

    private static int height;
    private static int widthPixels;

    public DataPicAdapter(Context context) {
        super(context);
        height = App.getApp().getResources().getDisplayMetrics().heightPixels;
        widthPixels = App.getApp().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWidthPixels() {
        return widthPixels;
    }

    @Override
    public BaseViewHolder<FileInfoBean> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PicViewHolder(parent);
    }

    /**
     * Divides value by 1000, then splits the result into whole minutes and a remainder, each
     * padded to two digits: 125000 gives 125, floor(125/60)=2 and 125%60=5, so "02:05". Zero or
     * negative input returns "00:00" straight away.
     */
    public static String geMintTimeString(double value) {
        if (value <= 0) {
            return "00:00";
        }
        NumberFormat numberFormat = new DecimalFormat("00");
        double minute = (value / 1000.0);
        double mint = Math.floor(minute / 60);
        double sec = minute % 60;
        return numberFormat.format(mint) + ":" + new DecimalFormat("00").format(sec);
    }

    public static class PicViewHolder extends BaseViewHolder<FileInfoBean> {

        private AppCompatImageView ivMain = $(R.id.iv_main);
        private AppCompatTextView tvTime = $(R.id.tv_time);

        public PicViewHolder(ViewGroup parent) {
            super(parent, R.layout.pic_item);
            // On a 1080-pixel-wide screen both sides become 360.
            ivMain.getLayoutParams().height = getWidthPixels() / 3;
            ivMain.getLayoutParams().width = getWidthPixels() / 3;
        }

        @Override
        public void setData(FileInfoBean data) {

            ImageLoadUtils.loadImage(data.getPath(), ivMain);

            // Only type 1 shows the time; other types hide the label with GONE so it takes no
            // space.
            if (data.getType() == 1) {
                tvTime.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(data.getTime())) {
                    tvTime.setText("00:00");
                } else {
                    // parseDouble throws NumberFormatException for time text that is not numeric.
                    tvTime.setText(geMintTimeString(Double.parseDouble(data.getTime())));
                }
            } else {
                tvTime.setVisibility(View.GONE);
            }
        }
    }
}
