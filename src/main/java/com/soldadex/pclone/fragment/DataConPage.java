/*
 * Contacts page that loads only once contact permission is granted. lazyLoad, an override from
 * LazyFragment that onResume also calls, registers for EventBus messages, attaches the page to
 * FileScanUtils and calls initView, which starts scan type 5. result() reads the first item's
 * content as a JSON array of contacts, and priseContact turns it into FileInfoBean rows. A
 * MessageEvent with flag 803 asks for a rescan: it runs at once if the page is resumed, or waits
 * in needLoad until the next onResume. isEventBusRegistered and isViewInited keep setup from
 * running twice, and onDestroyView clears them so a new view gets set up again.
 */
package com.soldadex.pclone.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.soldadex.pclone.App;
import com.soldadex.pclone.R;
import com.soldadex.pclone.adapter.DataConAdapter;
import com.soldadex.pclone.model.ContactBean;
import com.soldadex.pclone.model.FileInfoBean;
import com.soldadex.pclone.trans.eventbus.MessageEvent;
import com.soldadex.pclone.utils.FileScanUtils;
import com.soldadex.pclone.utils.ShareUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataConPage extends LazyFragment implements FileScanUtils.ScanResultListener {

    private DataConAdapter dataPageAdapter;
    private EasyRecyclerView rvMain;
    private View view;
    private boolean isEventBusRegistered = false; // 标记 EventBus 是否已注册
    private boolean isViewInited = false; // 标记视图是否已初始化
    /**
     * Set when a rescan request arrives while the page is not resumed; only a flag 5 result clears
     * it.
     */
    boolean needLoad = false;

    private void initView(View view) {
        rvMain = view.findViewById(R.id.rv_main);
        rvMain.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        dataPageAdapter = new DataConAdapter(getActivity());
        rvMain.setAdapterWithProgress(dataPageAdapter);
        FileScanUtils.getInstance().startScan(App.getApp(), 5);

    }

    @Override
    public void lazyLoad() {

        // Both flags must be false, so a call after setup does nothing. view must already be set
        // by onCreateView, because initView reads it.
        if(TransferPage.isAuthorize(getContext(), TransferPage.contactperms) && !isEventBusRegistered && !isViewInited) {
            // Checks the bus as well as the flag, because EventBus throws if the same subscriber
            // registers twice.
            if(!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
                isEventBusRegistered = true;
                Log.e("TAG", "lazyLoad: 点击打开联系人权限");
            }
            FileScanUtils.getInstance().setOnScanResultListener(this);
            initView(view);
            isViewInited = true;
        } else {
            if(!TransferPage.isAuthorize(getContext(), TransferPage.contactperms)){
                Log.e("TAG", "lazyLoad: 点击没联系人权限");
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.data_page, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fragment 销毁时取消注册 EventBus
        if (isEventBusRegistered && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
            isEventBusRegistered = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The listener is removed together with the view, because result() writes into this view's
        // adapter.
        FileScanUtils.getInstance().removeScanResultListener(this);
        // 取消注册 EventBus
        if (isEventBusRegistered && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
            isEventBusRegistered = false;
        }
        // 标记视图为未初始化
        isViewInited = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getFlag() == 803) {
            // While resumed, the scan starts now. Otherwise needLoad carries the request to
            // onResume, which checks permission before scanning.
            if(isResumed()){
                FileScanUtils.getInstance().setOnScanResultListener(this);
                FileScanUtils.getInstance().startScan(App.getApp(), 5);
            }else{
                needLoad = true;
            }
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
        // Attaches the listener again, since onPause removed it, before starting the waiting scan.
        if (needLoad && TransferPage.isAuthorize(getContext(), TransferPage.contactperms)) {
            Log.e("联系人权限—", "onResume: ");
            FileScanUtils.getInstance().setOnScanResultListener(this);
            FileScanUtils.getInstance().startScan(App.getApp(), 5);
        }

        // Covers permission granted while the page was away: the first resume after the grant runs
        // setup if it hasn't happened yet.
        if(TransferPage.isAuthorize(getContext(), TransferPage.contactperms) && !isEventBusRegistered && !isViewInited) {
            lazyLoad();
        }
    }

    @Override
    public void result(int flag, List<FileInfoBean> mediaList) {
        if (flag == 5) {

            // An empty result or an item with empty content both clear the list, so no stale
            // contacts remain.
            if (mediaList.size() > 0) {
                String content = mediaList.get(0).getContent();
                if (!TextUtils.isEmpty(content)) {

                    priseContact(content);

                } else {
                    dataPageAdapter.clear();
                    dataPageAdapter.addAll(new ArrayList<>());
                }
            } else {
                dataPageAdapter.clear();
                dataPageAdapter.addAll(new ArrayList<>());
            }

        // Any flag 5 result resets needLoad, even an empty one.
        needLoad = false;
        }
    }

    public void priseContact(String json) {
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<ContactBean>>() {}.getType();
            // The JSON must be an array of ContactBean objects. A null list gives an empty page,
            // and null entries are skipped, so an array of two with one null gives one row.
            ArrayList<ContactBean> allcontactBeanList = gson.fromJson(json, listType);

            ArrayList<FileInfoBean> fileInfoList = new ArrayList<>();
            if (allcontactBeanList != null && allcontactBeanList.size() > 0) {
                for (ContactBean allcontactBean : allcontactBeanList) {
                    if (allcontactBean != null) {
                        FileInfoBean fileInfo = new FileInfoBean();
                        fileInfo.setName(allcontactBean.getName());
                        fileInfo.setNumber(allcontactBean.getNumber());
                        fileInfoList.add(fileInfo);
                    }
                }
            }

            dataPageAdapter.clear();
            dataPageAdapter.addAll(fileInfoList);
            rvMain.scrollToPosition(0);
            ShareUtils.setConData(fileInfoList);

        } catch (JsonSyntaxException e) {
            Log.e("DataConPage", "Gson解析联系人失败: " + e.getMessage());
            dataPageAdapter.clear();
            dataPageAdapter.addAll(new ArrayList<>());
        } catch (NullPointerException e) {
            Log.e("DataConPage", "解析联系人空指针: " + e.getMessage());
            dataPageAdapter.clear();
            dataPageAdapter.addAll(new ArrayList<>());
        }
    }
}
