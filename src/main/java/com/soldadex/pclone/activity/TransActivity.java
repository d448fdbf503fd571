/*
 * Lets the user pick items on five pages, choose a device found on the network, and send the items
 * while a progress dialog shows. Pages report selection changes through showSelect, which sums
 * getSelectValue over all BaseTransFragment pages into total; the send button needs total above
 * zero. send gathers the selections, but contacts are first written to a file by FileScanUtils and
 * sent from its result callback. EventBus messages refresh the device list and drive the progress
 * dialog, and a 15-second check closes the dialog when the sent size stops growing.
 */
package com.soldadex.pclone.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.soldadex.pclone.R;
import com.soldadex.pclone.adapter.DeviceListAdapter;
import com.soldadex.pclone.fragment.BaseTransFragment;
import com.soldadex.pclone.fragment.TransDataAppPage;
import com.soldadex.pclone.fragment.TransDataConPage;
import com.soldadex.pclone.fragment.TransDataMusicPage;
import com.soldadex.pclone.fragment.TransDataPicPage;
import com.soldadex.pclone.fragment.TransDataVideoPage;
import com.soldadex.pclone.model.FileInfoBean;
import com.soldadex.pclone.trans.eventbus.MessageEvent;
import com.soldadex.pclone.trans.net.NetThreadHelper;
import com.soldadex.pclone.trans.user.User;
import com.soldadex.pclone.utils.FileScanUtils;
import com.soldadex.pclone.utils.ToastUtils;
import com.soldadex.pclone.view.CustomCircleProgressBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 发送页: 选择图片、视频、联系人、音乐、应用, 选择设备后发送.
 * 页序号与类型一致: 0图片 1视频 2联系人 3音乐 4应用
 */
public class TransActivity extends BaseActivity implements View.OnClickListener, FileScanUtils.ScanResultListener {
    private AppCompatImageView ivPic, ivVideo, ivCon, ivMusic, ivApp;
    private AppCompatImageView ivPicSele, ivVideoSele, ivConSele, ivMusicSele, ivAppSele;
    private com.soldadex.pclone.view.CostomViewPager vpMain;
    private AppCompatTextView tvTrans;
    /**
     * Sum of selections across all pages, recomputed by setTotal. While it is 0, the send button
     * only shows a toast.
     */
    private int total = 0;

    private Dialog deviceDialog, sendDialog;
    private DeviceListAdapter deviceListAdapter;
    private User sendUser;//等待联系人文件写好后发送
    /**
     * Files waiting along with sendUser. Both are set together in send and cleared together in
     * result.
     */
    private List<FileInfoBean> sendData;
    private long sendSize = 0;//已发送大小
    private long checkedSendSize = 0;//上次检查时的已发送大小
    /**
     * Non-null while the progress check runs. dispose sets it back to null so checkTransfer can
     * start a new one.
     */
    private DisposableObserver<Long> observer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trans_layout);
        initView();
        // Stays registered for onMessageEvent until onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        ivPic = findViewById(R.id.iv_pic);
        ivPicSele = findViewById(R.id.iv_pic_sele);
        ivVideo = findViewById(R.id.iv_video);
        ivVideoSele = findViewById(R.id.iv_video_sele);
        ivCon = findViewById(R.id.iv_con);
        ivConSele = findViewById(R.id.iv_con_sele);
        ivMusic = findViewById(R.id.iv_music);
        ivMusicSele = findViewById(R.id.iv_music_sele);
        ivApp = findViewById(R.id.iv_app);
        ivAppSele = findViewById(R.id.iv_app_sele);
        tvTrans = findViewById(R.id.tv_trans);
        vpMain = findViewById(R.id.vp_main);
        findViewById(R.id.ib_back).setOnClickListener(this);
        ivPic.setOnClickListener(this);
        ivVideo.setOnClickListener(this);
        ivCon.setOnClickListener(this);
        ivMusic.setOnClickListener(this);
        ivApp.setOnClickListener(this);
        tvTrans.setOnClickListener(this);
        // Swiping is off, so pages change only through the five icons in selectPage.
        vpMain.setNoScroll(true);
        // A limit of 5 keeps all five pages created. That way setTotal and send find every page's
        // selection among the manager's fragments, not only the visible page's.
        vpMain.setOffscreenPageLimit(5);
        vpMain.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // The starting page comes from the "pos" extra, or 0 (pictures) when it is absent.
        selectPage(getIntent().getIntExtra("pos", 0));
        tvTrans.setText(getString(R.string.trans_value, 0));
    }

    private void selectPage(int pos) {
        ivPic.setSelected(pos == 0);
        ivVideo.setSelected(pos == 1);
        ivCon.setSelected(pos == 2);
        ivMusic.setSelected(pos == 3);
        ivApp.setSelected(pos == 4);
        vpMain.setCurrentItem(pos, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.iv_pic:
                selectPage(0);
                break;
            case R.id.iv_video:
                selectPage(1);
                break;
            case R.id.iv_con:
                selectPage(2);
                break;
            case R.id.iv_music:
                selectPage(3);
                break;
            case R.id.iv_app:
                selectPage(4);
                break;
            case R.id.tv_trans:
                if (total == 0) {
                    ToastUtils.toast(getString(R.string.select_empty));
                    return;
                }
                showDeviceDialog();
                break;
        }
    }

    /**
     * 页面选择变化时调用: 更新总数和该页的标记
     */
    public void showSelect(int pos, boolean show) {
        setTotal();
        int visibility = show ? View.VISIBLE : View.INVISIBLE;
        switch (pos) {
            case 0:
                ivPicSele.setVisibility(visibility);
                break;
            case 1:
                ivVideoSele.setVisibility(visibility);
                break;
            case 2:
                ivConSele.setVisibility(visibility);
                break;
            case 3:
                ivMusicSele.setVisibility(visibility);
                break;
            case 4:
                ivAppSele.setVisibility(visibility);
                break;
        }
    }

    private void setTotal() {
        total = 0;
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseTransFragment) {
                total = total + ((BaseTransFragment) fragment).getSelectValue();
            }
        }
        tvTrans.setText(getString(R.string.trans_value, total));
    }

    /**
     * 设备选择弹窗: 在线设备列表, 刷新按钮重新发上线公告
     */
    private void showDeviceDialog() {
        // The dialog and its adapter are built once and reused; each show only refreshes the list.
        if (deviceDialog == null) {
            deviceDialog = new Dialog(this);
            deviceDialog.setTitle(R.string.select_device);
            deviceDialog.setContentView(R.layout.device_dialog_view);
            EasyRecyclerView rvMain = deviceDialog.findViewById(R.id.rv_main);
            rvMain.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            deviceListAdapter = new DeviceListAdapter(this);
            rvMain.setAdapter(deviceListAdapter);
            deviceListAdapter.setOnItemClickListener(position -> {
                deviceDialog.dismiss();
                // The dialog closes before sending, and the User in the clicked row is the target.
                send(deviceListAdapter.getItem(position));
            });
            deviceDialog.findViewById(R.id.ib_update).setOnClickListener(v -> {
                // Announces this device again so others answer, then reloads the list from what
                // NetThreadHelper knows so far. Later answers arrive through onMessageEvent.
                NetThreadHelper.newInstance().noticeOnline();
                refreshDevices();
            });
        }
        refreshDevices();
        // The dialog still opens when the list is empty, with a toast, so the refresh button stays
        // reachable.
        if (deviceListAdapter.getCount() == 0) {
            ToastUtils.toast(getString(R.string.empty_device));
        }
        deviceDialog.show();
    }

    private void refreshDevices() {
        if (deviceListAdapter != null) {
            // Clear then addAll replaces the list. Before the dialog exists the adapter is null,
            // and nothing happens.
            deviceListAdapter.clear();
            deviceListAdapter.addAll(NetThreadHelper.newInstance().getUsers());
        }
    }

    /**
     * 收集各页选中的数据; 联系人先由 FileScanUtils.writeTxt 写成 .con 文件, 写好后(result)再发送
     */
    private void send(User user) {
        List<FileInfoBean> fileDatas = new ArrayList<>();
        List<FileInfoBean> conData = new ArrayList<>();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // The contacts page is checked first because it is itself a BaseTransFragment. Its
            // items are kept apart instead of being added to the files.
            if (fragment instanceof TransDataConPage) {
                conData = ((TransDataConPage) fragment).getSelectData();
            } else if (fragment instanceof BaseTransFragment) {
                fileDatas.addAll(((BaseTransFragment) fragment).getSelectData());
            }
        }
        // Contacts must become a file first, so the send is parked in sendUser and sendData and
        // result resumes it. Without contacts the send starts at once.
        if (conData.size() > 0) {
            sendUser = user;
            sendData = fileDatas;
            FileScanUtils.getInstance().setOnScanResultListener(this);
            FileScanUtils.getInstance().writeTxt(FileScanUtils.CON_TYPE, new Gson().toJson(conData));
        } else {
            startSend(user, fileDatas);
        }
    }

    @Override
    public void result(int sType, List<FileInfoBean> data) {
        // Only a contact write with a parked send continues; other scan results are ignored.
        if (sType == FileScanUtils.CON_TYPE && sendUser != null) {
            User user = sendUser;
            List<FileInfoBean> fileDatas = sendData;
            fileDatas.addAll(data);
            // Cleared before sending, so a second result for the same write cannot start a second
            // send.
            sendUser = null;
            sendData = null;
            // The callback may arrive off the main thread, and startSend shows a dialog.
            runOnUiThread(() -> startSend(user, fileDatas));
        }
    }

    private void startSend(User user, List<FileInfoBean> fileDatas) {
        NetThreadHelper.newInstance().sendFiles(user, fileDatas);
        showSendDialog(0);
    }

    private void showSendDialog(int p) {
        // The dialog is shown only when it is created; later calls just update the progress bar.
        if (sendDialog == null) {
            sendDialog = new Dialog(this);
            sendDialog.setContentView(R.layout.progress_view);
            sendDialog.setCancelable(false);
            ((TextView) sendDialog.findViewById(R.id.tv_info)).setText(R.string.sending);
            sendDialog.show();
        }
        ((CustomCircleProgressBar) sendDialog.findViewById(R.id.am_progressbar_three)).setProgress(p);
    }

    private void dismissSendDialog() {
        // The progress check stops together with the dialog, so it cannot report a failure after
        // the send has ended.
        dispose();
        if (sendDialog != null) {
            sendDialog.dismiss();
            // Cleared so the next send builds and shows a fresh dialog. The event handlers ignore
            // progress while it is null.
            sendDialog = null;
        }
    }

    /**
     * 每15秒检查一次发送进度, 没有进展则视为传输失败
     */
    private void checkTransfer() {
        // Only one check runs at a time; later size events just update sendSize.
        if (observer == null) {
            checkedSendSize = 0;
            observer = new DisposableObserver<Long>() {
                @Override
                public void onNext(@NonNull Long o) {
                    // The first tick comes at once and records the size, and every later tick
                    // compares with that record. With 4096 bytes at the first tick and still 4096
                    // fifteen seconds later, the send counts as failed and the dialog closes.
                    if (checkedSendSize == sendSize) {
                        dismissSendDialog();
                        ToastUtils.toast(getString(R.string.trans_fail));
                    } else {
                        checkedSendSize = sendSize;
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    dispose();
                }

                @Override
                public void onComplete() {
                    dispose();
                }
            };
            // Ticks are delivered on the main thread, where the dialog and toast are touched.
            Observable.interval(0, 15, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        }
    }

    private void dispose() {
        if (observer != null) {
            observer.dispose();
            observer = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getFlag()) {
            case NetThreadHelper.IPMSG_BR_ENTRY:
            case NetThreadHelper.IPMSG_BR_EXIT:
            case NetThreadHelper.IPMSG_ANSENTRY:
                refreshDevices();
                break;
            case 251: // 已发送大小
                if (sendDialog != null) {
                    // Index 0 of the value carries the size sent so far, and the first such event
                    // starts the stall check.
                    sendSize = Long.parseLong(event.getValue()[0]);
                    checkTransfer();
                }
                break;
            case 226: // 发送进度
                if (sendDialog != null) {
                    // Index 1 of the value goes to the progress bar.
                    showSendDialog(Integer.parseInt(event.getValue()[1]));
                }
                break;
            case 805: // 发送结束
                if (sendDialog != null) {
                    dismissSendDialog();
                    ToastUtils.toast(getString(R.string.send_comp));
                }
                break;
            case NetThreadHelper.IPMSG_RELEASEFILES: // 对方拒绝接收
                if (sendDialog != null) {
                    dismissSendDialog();
                    ToastUtils.toast(getString(R.string.refuse_received));
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Detaches from the shared FileScanUtils instance, so a pending contact write does not
        // call back into this finished screen.
        FileScanUtils.getInstance().removeScanResultListener(this);
        dismissSendDialog();
        if (deviceDialog != null) {
            deviceDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 五个页面按固定顺序创建, 顺序即类型
     */
    public static class MyAdapter extends FragmentPagerAdapter {

        List<BaseTransFragment> fragments;

        public MyAdapter(@NonNull FragmentManager fm) {
            super(fm);
            // Created in the page order that selectPage and showSelect use as the type index.
            fragments = new ArrayList<>();
            fragments.add(new TransDataPicPage());
            fragments.add(new TransDataVideoPage());
            fragments.add(new TransDataConPage());
            fragments.add(new TransDataMusicPage());
            fragments.add(new TransDataAppPage());
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
