/*
 * Shows a three-column grid of the files that the shared FileScanUtils scanner returns for scan
 * type 2, and passes each result list to ShareUtils.setVideoData. Setup runs in lazyLoad, and only
 * when TransferPage.isAuthorize passes and the page is not yet set up. It registers with EventBus,
 * sets the scan listener, builds the grid and starts the first scan. A flag 801 event rescans at
 * once while resumed, or sets needLoad for onResume. onPause and onDestroyView remove the
 * listener, and onResume sets it again only when a rescan is pending.
 */
package com.soldadex.pclone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.soldadex.pclone.App;
import com.soldadex.pclone.R;
import com.soldadex.pclone.adapter.DataPicAdapter;
import com.soldadex.pclone.model.FileInfoBean;
import com.soldadex.pclone.trans.eventbus.MessageEvent;
import com.soldadex.pclone.utils.FileScanUtils;
import com.soldadex.pclone.utils.ShareUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataVideoPage extends LazyFragment implements FileScanUtils.ScanResultListener {
    private RecyclerArrayAdapter<FileInfoBean> dataPageAdapter;
    private EasyRecyclerView rvMain;
    /**
     * True only when this page did the EventBus registration, so teardown undoes only that
     * registration.
     */
    private boolean isEventBusRegistered = false;
    /**
     * True from a finished initView until onDestroyView; it stops lazyLoad from building the grid
     * twice.
     */
    private boolean isViewInited = false;
    /**
     * Kept from onCreateView so lazyLoad can find the grid later.
     */
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.data_page, container, false);
        return view;
    }


    @Override
    public void lazyLoad() {
        if (TransferPage.isAuthorize(getContext(), TransferPage.photoperms)) {
            if (!isEventBusRegistered && !isViewInited) {
                // An existing registration is not repeated, because EventBus rejects a second
                // register call; in that case the flag stays false.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                    isEventBusRegistered = true;
                }
                // The listener is set before initView starts the scan, so the first result has a
                // receiver.
                FileScanUtils.getInstance().setOnScanResultListener(this);
                initView(view);
                isViewInited = true;
            }
        }
    }

    private void initView(View view) {
        rvMain = (EasyRecyclerView) view.findViewById(R.id.rv_main);
        rvMain.setLayoutManager(new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false));
        dataPageAdapter = new DataPicAdapter(getActivity());
        rvMain.setAdapterWithProgress(dataPageAdapter);
        FileScanUtils.getInstance().startScan(App.getApp(), 2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag makes this a no-op after onDestroyView has already unregistered.
        if (isEventBusRegistered && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
            isEventBusRegistered = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FileScanUtils.getInstance().removeScanResultListener(this);
        if (isEventBusRegistered && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
            isEventBusRegistered = false;
        }
        // Clearing the flag lets lazyLoad set up the grid again for a new view.
        isViewInited = false;
    }

    /**
     * Set when a rescan request arrives while the page is not resumed; result clears it again.
     */
    boolean needLoad = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getFlag()) {
            case 801:
                if (isResumed()) {
                    // onResume restores the listener only when needLoad is set, so this path
                    // attaches the listener itself before it scans.
                    FileScanUtils.getInstance().setOnScanResultListener(this);
                    FileScanUtils.getInstance().startScan(App.getApp(), 2);
                } else {
                    needLoad = true;
                }
                break;
        }
    }

    @Override
    public void result(int type, List<FileInfoBean> list) {
        // Results for other scan types are ignored.
        if (type == 2) {
            // The result replaces the whole grid, and the scroll shows it from the first item.
            dataPageAdapter.clear();
            dataPageAdapter.addAll(list);
            rvMain.scrollToPosition(0);
            ShareUtils.setVideoData(list);
            needLoad = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        FileScanUtils.getInstance().removeScanResultListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A rescan missed while paused runs now if authorization still holds. This is also the
        // only place onResume sets the listener again.
        if (needLoad) {
            if (TransferPage.isAuthorize(getContext(), TransferPage.photoperms)) {
                FileScanUtils.getInstance().setOnScanResultListener(this);
                FileScanUtils.getInstance().startScan(App.getApp(), 2);
            }

        }
    }
}
