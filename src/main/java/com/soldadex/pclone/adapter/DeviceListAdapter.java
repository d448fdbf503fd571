/*
 * Shows the connection list of User entries, one row per device, with its name shown in
 * device_list_item.
 */
package com.soldadex.pclone.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.soldadex.pclone.R;
import com.soldadex.pclone.trans.user.User;

/**
 * @description: 连接列表
 **/
public class DeviceListAdapter extends RecyclerArrayAdapter<User> {

    public DeviceListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<User> OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }


    public static class ViewHolder extends BaseViewHolder<User> {
        /**
         * Initialized after the super constructor inflates the layout, so the lookup finds tv_name
         * there.
         */
        private AppCompatTextView tvName = $(R.id.tv_name);

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.device_list_item);
        }

        @Override
        public void setData(User data) {
            // Each bind replaces the text, so a recycled row never keeps an earlier device name.
            tvName.setText(data.getName());
        }
    }
}
