/*
 * Shows a vertical list of the files that the shared FileScanUtils scanner returns for scan type
 * 3, and passes each result list to ShareUtils.setMusicData. Setup runs in lazyLoad, and only when
 * TransferPage.isAuthorize passes and the page is not yet set up. It registers with the default
 * EventBus, attaches the page as scan listener, builds the list and starts the first scan. A flag
 * 802 event rescans at once while the page is resumed; otherwise it sets needLoad so onResume
 * rescans. The listener is removed in onPause and onDestroyView and set again in onResume.
 */
package com.soldadex.pclone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.soldadex.pclone.App;
import com.soldadex.pclone.R;
import com.soldadex.pclone.adapter.DataConAdapter;
import com.soldadex.pclone.model.FileInfoBean;
import com.soldadex.pclone.trans.eventbus.MessageEvent;
import com.soldadex.pclone.utils.FileScanUtils;
import com.soldadex.pclone.utils.ShareUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataMusicPage extends LazyFragment implements FileScanUtils.ScanResultListener {
    private RecyclerArrayAdapter<FileInfoBean> dataPageAdapter;
    private EasyRecyclerView rvMain;
    /**
     * True only when this page did the EventBus registration itself, so the teardown methods undo
     * only a registration this page made.
     */
    private boolean isEventBusRegistered = false;
    /**
     * True from a finished initView until onDestroyView. It stops lazyLoad from building the list
     * twice, and tells onResume that the adapter exists.
     */
    private boolean isViewInited = false;
    /**
     * Kept from onCreateView because lazyLoad runs later and needs the root view to find the list.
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
        // Without authorization there is no list, no scan listener and no EventBus subscription
        // until a later lazyLoad call passes this check.
        if (TransferPage.isAuthorize(getContext(), TransferPage.photoperms)) {
            if (!isEventBusRegistered && !isViewInited) {
                // Checking the bus first avoids a second register call, which EventBus rejects. If
                // the page is already registered, the flag stays false and teardown leaves that
                // registration alone.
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
        rvMain.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        dataPageAdapter = new DataConAdapter(getActivity());
        rvMain.setAdapterWithProgress(dataPageAdapter);
        FileScanUtils.getInstance().startScan(App.getApp(), 3);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
        // Clearing the flag lets lazyLoad build the list again for a new view.
        isViewInited = false;
    }

    /**
     * Set when a rescan request arrives while the page is not resumed; result clears it again.
     */
    boolean needLoad = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getFlag()) {
            case 802:
                // A resumed page rescans now; otherwise the request waits in needLoad for
                // onResume.
                if (isResumed()) {
                    FileScanUtils.getInstance().startScan(App.getApp(), 3);
                } else {
                    needLoad = true;
                }
                break;
        }
    }

    @Override
    public void result(int type, List<FileInfoBean> list) {
        // Results for any other scan type are ignored.
        if (type == 3) {
            // clear followed by addAll replaces the whole list instead of appending to it, and the
            // scroll shows the new list from its first item.
            dataPageAdapter.clear();
            dataPageAdapter.addAll(list);
            rvMain.scrollToPosition(0);
            ShareUtils.setMusicData(list);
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
        // The listener is reattached only once initView has run, because result writes into the
        // adapter and list that initView creates.
        if (isViewInited) {
            FileScanUtils.getInstance().setOnScanResultListener(this);
        }
        // A rescan that was missed while paused runs now if authorization still holds. needLoad
        // stays true until result clears it.
        if (needLoad) {
            if (TransferPage.isAuthorize(getContext(), TransferPage.photoperms)) {
                FileScanUtils.getInstance().setOnScanResultListener(this);
                FileScanUtils.getInstance().startScan(App.getApp(), 3);
            }

        }

    }
}
