/*
 * Shows a recycler list of apps, where each row shows a FileInfoBean's name as text and its
 * drawable as the icon.
 */
package com.soldadex.pclone.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.soldadex.pclone.App;
import com.soldadex.pclone.R;
import com.soldadex.pclone.model.FileInfoBean;

public class DataAppAdapter extends RecyclerArrayAdapter<FileInfoBean> {

    private static int height;
    private static int widthPixels;

    /**
     * Reads the screen size from the application resources into static fields, which every
     * instance shares and each construction overwrites.
     */
    public DataAppAdapter(Context context) {
        super(context);
        height = App.getApp().getResources().getDisplayMetrics().heightPixels;
        widthPixels = App.getApp().getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public BaseViewHolder<FileInfoBean> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(parent);
    }

    public static class AppViewHolder extends BaseViewHolder<FileInfoBean> {

        /**
         * Field initializers run after the super constructor has inflated app_item, so these
         * lookups find views in that layout.
         */
        private AppCompatTextView tvName = $(R.id.tv_name);
        private AppCompatImageView ivApp = $(R.id.iv_app);

        public AppViewHolder(ViewGroup parent) {
            super(parent, R.layout.app_item);
        }

        @Override
        public void setData(FileInfoBean data) {
            // Text and drawable are set from the bean on every bind, so a recycled row shows only
            // this item's values.
            tvName.setText(data.getName());
            ivApp.setImageDrawable(data.getDrawable());
        }
    }
}
