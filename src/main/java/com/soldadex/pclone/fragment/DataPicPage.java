/*
 * Shows a three-column grid of the files that the shared FileScanUtils scanner returns for scan
 * type 1, and passes each result list to ShareUtils.setPicData. Setup goes through
 * initDataAndRegister, gated by TransferPage.isAuthorize and by two flags. It is tried in
 * onViewCreated and again in each onResume, so it still happens once per view when authorization
 * arrives after the view exists. A flag 800 event rescans at once while resumed, or sets needLoad
 * for onResume. The scan listener is removed in onPause and onDestroyView and set again in
 * onResume.
 */
package com.soldadex.pclone.fragment;

import android.os.Bundle;
import android.util.Log;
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

public class DataPicPage extends BaseFragment implements FileScanUtils.ScanResultListener {
    private RecyclerArrayAdapter<FileInfoBean> dataPageAdapter;
    private EasyRecyclerView rvMain;
    /**
     * True only when this page did the EventBus registration, so the teardown methods undo only
     * their own registration.
     */
    private boolean isEventBusRegistered = false;
    /**
     * True from a finished initView until onDestroyView. It keeps initDataAndRegister from running
     * twice for the same view.
     */
    private boolean isViewInited = false;
    /**
     * Kept so initDataAndRegister can reach the root view when it is called from onResume.
     */
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.data_page, container, false);
        return view;
    }

    private void initView(View view) {
        rvMain = (EasyRecyclerView) view.findViewById(R.id.rv_main);
        rvMain.setLayoutManager(new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false));
        dataPageAdapter = new DataPicAdapter(getActivity());
        rvMain.setAdapterWithProgress(dataPageAdapter);
        Log.e("filescan----", "沉默中-1-  ");
        // The first type 1 scan. Its result fills the adapter created just above, so the adapter
        // has to exist before this call.
        FileScanUtils.getInstance().startScan(getActivity(), 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag makes this a no-op when onDestroyView has already unregistered.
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
        // Clearing the flag lets the next view run setup again.
        isViewInited = false;
    }

    /**
     * Set when a rescan request arrives while the page is not resumed; result clears it again.
     */
    boolean needLoad = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        Log.e("filescan----", "沉默中-onMessageEvent:-  " + event.getFlag());
        switch (event.getFlag()) {
            case 800:
                // A resumed page rescans now; otherwise the request waits in needLoad.
                if (isResumed()) {
                    FileScanUtils.getInstance().startScan(App.getApp(), 1);
                } else {
                    needLoad = true;
                }
                break;
        }
    }

    @Override
    public void result(int type, List<FileInfoBean> list) {
        Log.e("TAG", "resultxxxx: " + type);
        // Results for other scan types are ignored.
        if (type == 1) {
            // The result replaces the whole grid instead of being appended, and the scroll shows
            // it from the first item.
            dataPageAdapter.clear();
            dataPageAdapter.addAll(list);
            rvMain.scrollToPosition(0);
            ShareUtils.setPicData(list);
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
        // A pending rescan sets the listener itself, so the else branch only reattaches the
        // listener when no rescan is pending and the view is set up.
        if (needLoad) {
            if (TransferPage.isAuthorize(getContext(), TransferPage.photoperms)) {
                Log.e("联系人权限—", "onResume: ");
                FileScanUtils.getInstance().setOnScanResultListener(this);
                FileScanUtils.getInstance().startScan(App.getApp(), 1);
            }

        } else if (isViewInited) {
            FileScanUtils.getInstance().setOnScanResultListener(this);
        }
        // Handles authorization that was granted after onViewCreated: the first authorized resume
        // does the setup that was skipped there, including the first scan.
        if (TransferPage.isAuthorize(getContext(), TransferPage.photoperms)) {
            if (!isEventBusRegistered && !isViewInited) {
                initDataAndRegister();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First setup attempt. When authorization is missing, onResume tries again.
        if (TransferPage.isAuthorize(getContext(), TransferPage.photoperms)) {
            if (!isEventBusRegistered && !isViewInited) {
                initDataAndRegister();
            }
        }

    }

    private void initDataAndRegister() {
        // The page registers only if the bus does not already hold it. The flag then records that
        // this page owns the registration.
        if (!isEventBusRegistered && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            isEventBusRegistered = true;
        }
        // The listener is set before initView because initView starts the scan.
        FileScanUtils.getInstance().setOnScanResultListener(this);
        initView(view);
        isViewInited = true;
    }
}
