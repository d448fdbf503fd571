/*
 * Lists apps with a check box per row, showing each FileInfoBean's name, drawable icon and
 * selection flag. It differs from the plain app list only in the check box and the layout.
 */
package com.soldadex.pclone.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.soldadex.pclone.App;
import com.soldadex.pclone.R;
import com.soldadex.pclone.model.FileInfoBean;

public class TransDataAppAdapter extends RecyclerArrayAdapter<FileInfoBean> {

    private static int height;
    private static int widthPixels;

    public TransDataAppAdapter(Context context) {
        super(context);
        // Each construction overwrites the static screen size shared by all instances.
        height = App.getApp().getResources().getDisplayMetrics().heightPixels;
        widthPixels = App.getApp().getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public BaseViewHolder<FileInfoBean> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(parent);
    }

    public static class AppViewHolder extends BaseViewHolder<FileInfoBean> {

        private AppCompatTextView tvName = $(R.id.tv_name);
        private AppCompatImageView ivApp = $(R.id.iv_app);
        /**
         * Looked up after the super constructor has inflated trans_app_item.
         */
        private AppCompatCheckBox cbMian = $(R.id.cb_main);

        public AppViewHolder(ViewGroup parent) {
            super(parent, R.layout.trans_app_item);
        }

        @Override
        public void setData(FileInfoBean data) {
            tvName.setText(data.getName());
            ivApp.setImageDrawable(data.getDrawable());
            // The box only mirrors isSelect on bind; no listener is set here, so ticking the box
            // does not reach the bean through this holder.
            cbMian.setChecked(data.isSelect());

        }
    }
}
