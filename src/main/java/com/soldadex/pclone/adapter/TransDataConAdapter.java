/*
 * Lists contact entries with a check box, showing each name with every ".temp" removed and the box
 * set from the bean's selection flag.
 */
package com.soldadex.pclone.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.soldadex.pclone.R;
import com.soldadex.pclone.model.FileInfoBean;

public class TransDataConAdapter extends RecyclerArrayAdapter<FileInfoBean> {

    public TransDataConAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<FileInfoBean> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConViewHolder(parent);
    }

    public static class ConViewHolder extends BaseViewHolder<FileInfoBean> {

        private AppCompatTextView tvName = $(R.id.tv_name);
        private AppCompatCheckBox cbMian = $(R.id.cb_main);

        public ConViewHolder(ViewGroup parent) {
            super(parent, R.layout.trans_con_item);
        }

        @Override
        public void setData(FileInfoBean data) {
            // The check state is set on every bind, so a recycled row shows this item's selection
            // rather than the previous one.
            cbMian.setChecked(data.isSelect());
            // replace drops every occurrence, so "work.temp" shows as "work"; the name must be
            // non-null here.
            String con = data.getName().replace(".temp", "");
            tvName.setText(con);
        }
    }
}
