/*
 * Lists scanned apps in a four-column grid that fills in asynchronously. onCreateView registers
 * this page as the FileScanUtils result listener, then builds the view and starts scan type 6.
 * result() later replaces the adapter's contents with the delivered list. getFlag returns 4;
 * across the five transfer pages getFlag returns the distinct values 0 to 4.
 */
package com.soldadex.pclone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.soldadex.pclone.App;
import com.soldadex.pclone.R;
import com.soldadex.pclone.adapter.TransDataAppAdapter;
import com.soldadex.pclone.model.FileInfoBean;
import com.soldadex.pclone.utils.FileScanUtils;
import com.soldadex.pclone.utils.ScreenUtils;

import java.util.List;

public class TransDataAppPage extends BaseTransFragment implements FileScanUtils.ScanResultListener {

    private void initView(View view) {
        setTv(view.findViewById(R.id.tv_sele));


        EasyRecyclerView rvMain = view.findViewById(R.id.rv_main);
        // The cast assumes the list's parent is a LinearLayoutCompat; any other parent type throws
        // ClassCastException here.
        LinearLayoutCompat.LayoutParams lp = (LinearLayoutCompat.LayoutParams) rvMain.getLayoutParams();
        // Both side margins get the same value, ScreenUtils.dp2px applied to 12.
        lp.leftMargin = ScreenUtils.dp2px(App.getApp(), 12.0F);
        lp.rightMargin = ScreenUtils.dp2px(App.getApp(), 12.0F);
        rvMain.setLayoutManager(new GridLayoutManager(getActivity(), 4, LinearLayoutManager.VERTICAL, false));
        rvMain.setAdapterWithProgress(adapter);
        //开始扫描应用，结果在 result 中返回
        FileScanUtils.getInstance().startScan(App.getApp(), 6);
        clickThing();
    }

    @Override
    public RecyclerArrayAdapter<FileInfoBean> getRecyclerArrayAdapter() {
        return new TransDataAppAdapter(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.trans_data_page, container, false);
        //结果返回监听
        FileScanUtils.getInstance().setOnScanResultListener(this);
        initView(v);
        return v;
    }

    @Override
    public void result(int flag, List<FileInfoBean> fs) {
        // Only scan type 6, the code passed to startScan, is handled; results for other scan types
        // are ignored.
        if (flag == 6) {
            // Clearing first means the list shows only this result, not this result added to an
            // earlier scan's items.
            adapter.clear();
            adapter.addAll(fs);
        }
    }

    @Override
    public int getFlag() {
        return 4;
    }
}
