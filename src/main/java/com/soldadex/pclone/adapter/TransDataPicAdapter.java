/*
 * Shows pictures and videos with a check box each, as square thumbnails a third of the screen
 * width wide, loading the image from the bean's path. Type 1 items also show a minutes-and-seconds
 * label built from the bean's time text; all other types hide it. The constructor stores the
 * screen width in a static field, which each holder reads when it sizes its image.
 */
package com.soldadex.pclone.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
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

public class TransDataPicAdapter extends RecyclerArrayAdapter<FileInfoBean> {

    private static int height;
    private static int widthPixels;

    public TransDataPicAdapter(Context context) {
        super(context);
        height = App.getApp().getResources().getDisplayMetrics().heightPixels;
        widthPixels = App.getApp().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWidthPixels() {
        return widthPixels;
    }

    /**
     * Uses the same split as the plain picture adapter: 90000 becomes 90, floor(90/60)=1 and
     * 90%60=30, giving "01:30", while zero gives "00:00".
     */
    public static String geMintTimeString(double value) {
        NumberFormat numberFormat = new DecimalFormat("00");
        double minute = (value / 1000.0);
        double mint = Math.floor(minute / 60);
        double sec = minute % 60;
        return numberFormat.format(mint) + ":" + new DecimalFormat("00").format(sec);
    }

    @Override
    public BaseViewHolder<FileInfoBean> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PicViewHolder(parent);
    }

    public static class PicViewHolder extends BaseViewHolder<FileInfoBean> {

        private AppCompatImageView ivMain = $(R.id.iv_main);
        private AppCompatTextView tvTime = $(R.id.tv_time);
        private AppCompatCheckBox cbMian = $(R.id.cb_main);

        public PicViewHolder(ViewGroup parent) {
            super(parent, R.layout.trans_pic_item);
            // A 720-pixel-wide screen gives a 240 by 240 image.
            ivMain.getLayoutParams().height = getWidthPixels() / 3;
            ivMain.getLayoutParams().width = getWidthPixels() / 3;
        }

        @Override
        public void setData(FileInfoBean data) {

            ImageLoadUtils.loadImage(data.getPath(), ivMain);
            if (data.getType() == 1) {
                tvTime.setVisibility(View.VISIBLE);
                // A null time only writes a log line and leaves the label text as it was.
                if (data.getTime() == null) {
                    Log.e("TAG", "setData1111: " );
                } else {
                    tvTime.setText(geMintTimeString(Double.parseDouble(data.getTime())));
                }
            } else {

                tvTime.setVisibility(View.GONE);
            }

            // Mirrors isSelect on each bind, so a recycled row shows this item's selection.
            cbMian.setChecked(data.isSelect());
        }
    }
}
