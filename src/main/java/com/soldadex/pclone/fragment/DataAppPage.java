/*
 * Shows installed-app entries in a four-column grid. onCreateView registers this page as the
 * FileScanUtils listener before initView starts the install_APK scan, so the result can reach
 * result(). Results with flag 6 replace the adapter contents and are also stored through
 * ShareUtils.setAppData.
 */
package com.soldadex.pclone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.soldadex.pclone.App;
import com.soldadex.pclone.R;
import com.soldadex.pclone.adapter.DataAppAdapter;
import com.soldadex.pclone.model.FileInfoBean;
import com.soldadex.pclone.utils.FileScanUtils;
import com.soldadex.pclone.utils.ScreenUtils;
import com.soldadex.pclone.utils.ShareUtils;

import java.util.List;

public class DataAppPage extends BaseFragment implements FileScanUtils.ScanResultListener {

    private RecyclerArrayAdapter<FileInfoBean> dataPageAdapter;


    private void initView(View view) {
        EasyRecyclerView erv = view.findViewById(R.id.rv_main);
        // The cast assumes the list's parent is a LinearLayoutCompat. Margins of 12 dp are set on
        // both sides.
        LinearLayout.LayoutParams lp = (LinearLayoutCompat.LayoutParams) erv.getLayoutParams();
        lp.leftMargin = ScreenUtils.dp2px(App.getApp(), 12f);
        lp.rightMargin = ScreenUtils.dp2px(App.getApp(), 12f);
        // Four columns, scrolling vertically and not reversed.
        erv.setLayoutManager(new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false));
        dataPageAdapter = new DataAppAdapter(getActivity());
        erv.setAdapterWithProgress(dataPageAdapter);
        FileScanUtils.getInstance().startScan(App.getApp(), FileScanUtils.install_APK);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.data_page, container, false);
        FileScanUtils.getInstance().setOnScanResultListener(this);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void result(int flag, List<FileInfoBean> mediaList) {
        // Only flag 6 is handled, and other flags from the shared scanner are ignored. Clearing
        // first makes each result replace the list rather than add to it.
        if (flag == 6) {
            dataPageAdapter.clear();
            dataPageAdapter.addAll(mediaList);
            ShareUtils.setAppData(mediaList);
        }
    }
}
