/*
 * Entry point to the private area, driven by whether ShareUtils holds a password. With no
 * password, the page shows the open wording and the button starts SetPsdActivity. With a password,
 * it shows the unlock wording and the button starts OpenPassActivity. onResume refreshes the
 * wording each time the page comes back.
 */
package com.soldadex.pclone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.soldadex.pclone.R;
import com.soldadex.pclone.activity.OpenPassActivity;
import com.soldadex.pclone.activity.SetPsdActivity;
import com.soldadex.pclone.utils.ShareUtils;

public class PrivatePage extends BaseFragment {
    private AppCompatTextView tvDes;
    private AppCompatTextView tvClick;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.private_page, container, false);
        initView(inflate);
        return inflate;
    }

    private void initView(View view) {
        tvDes = (AppCompatTextView) view.findViewById(R.id.tv_des);
        tvClick = (AppCompatTextView) view.findViewById(R.id.tv_click);
        // The password is read again on every click, so the target activity follows the current
        // stored state even if the shown text is stale.
        tvClick.setOnClickListener(v -> {
            if (TextUtils.isEmpty(ShareUtils.getPassWord())) {
                startActivity(new Intent(getActivity(), SetPsdActivity.class));
            } else {
                startActivity(new Intent(getActivity(), OpenPassActivity.class));
            }
        });
        initData();
    }

    private void initData() {
        if (TextUtils.isEmpty(ShareUtils.getPassWord())) {
            tvDes.setText(R.string.open_private);
            tvClick.setText(R.string.click_open);
        } else {
            tvDes.setText(R.string.my_private);
            tvClick.setText(R.string.click_unlock);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading on resume means a password set or cleared elsewhere switches the wording when
        // the page returns.
        initData();
    }
}
