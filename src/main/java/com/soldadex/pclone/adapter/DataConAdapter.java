/*
 * Lists contact entries by name, removing every ".temp" from each FileInfoBean name before showing
 * it.
 */
package com.soldadex.pclone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.soldadex.pclone.R;
import com.soldadex.pclone.model.FileInfoBean;

public class DataConAdapter extends RecyclerArrayAdapter<FileInfoBean> {

    public DataConAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<FileInfoBean> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConViewHolder(parent);
    }

    public static class ConViewHolder extends BaseViewHolder<FileInfoBean> {

        private AppCompatTextView tvName = $(R.id.tv_name);

        public ConViewHolder(ViewGroup parent) {
            super(parent, R.layout.con_item);
        }

        @Override
        public void setData(FileInfoBean data) {
            // A null bean leaves the row as it was.
            if (data == null) return;
            if (!TextUtils.isEmpty(data.getName())) {
                // replace drops every occurrence, so "home.temp" shows as "home".
                String con = data.getName().replace(".temp", "");
                tvName.setText(con);
            } else {
                // A null or empty name clears the text, so a recycled row does not keep an earlier
                // name.
                tvName.setText("");
            }

        }
    }
}
