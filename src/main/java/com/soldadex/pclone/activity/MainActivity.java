/*
 * Hosts the app's four bottom-navigation pages and handles incoming file transfers between devices
 * on the local network. onCreate builds the pages, registers for EventBus messages and Wi-Fi state
 * broadcasts, and creates the receive folders; it then either starts networking or shows the
 * consent dialog. Transfer traffic arrives as MessageEvent flags in onMessageEvent. A request
 * opens an accept/refuse dialog, and accepting starts a NetTcpFileReceiveThread and a progress
 * dialog. Size updates feed a 15-second stall check, and completion closes the dialog and sends
 * page-refresh events. The dialogs, the observer and the two size counters are shared state that
 * each success, failure or stall resets.
 */
package com.soldadex.pclone.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralbenex.accountservices.logic.Mem;
import com.ralbenex.base.core.PrivacyTipsHelperOnConfirm;
import com.ralbenex.toponads.AdsWelcomeActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.soldadex.pclone.App;
import com.soldadex.pclone.PrivateDialog;
import com.soldadex.pclone.R;
import com.soldadex.pclone.adapter.BasePageAdapter;
import com.soldadex.pclone.fragment.BaseFragment;
import com.soldadex.pclone.fragment.ManagerPage;
import com.soldadex.pclone.fragment.MePage;
import com.soldadex.pclone.fragment.PrivatePage;
import com.soldadex.pclone.fragment.TransferPage;
import com.soldadex.pclone.trans.eventbus.EventUtils;
import com.soldadex.pclone.trans.eventbus.MessageEvent;
import com.soldadex.pclone.trans.net.NetTcpFileReceiveThread;
import com.soldadex.pclone.trans.net.NetThreadHelper;
import com.soldadex.pclone.trans.utils.IpMessageProtocol;
import com.soldadex.pclone.utils.AccountUtils;
import com.soldadex.pclone.utils.ContactUtils;
import com.soldadex.pclone.utils.FileScanUtils;
import com.soldadex.pclone.utils.PhoneInfoHelper;
import com.soldadex.pclone.utils.ToastUtils;
import com.soldadex.pclone.view.CostomViewPager;
import com.soldadex.pclone.view.CustomCircleProgressBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity {

    private CostomViewPager vpMain;
    private TextView x;
    private ConstraintLayout vpmain2;
    private TextView textView;
    private FrameLayout ababa;

    final int LOCATION = 101;

    public static final long downtime =15000;
    /**
     * Caps the staytimes count stored in preferences: goStayAd requests an interstitial only while
     * that count is below this value.
     */
    public static final long downtimenubmer =3;
    private FrameLayout banneradsview; //banner广告view
    /**
     * Static, so it outlives re-creation of the activity within the process; once goStayAd returns
     * true, downTime starts no further timers.
     */
    private static boolean stayadflag = false;//停留广告标识


    /**
     * Static; set to true on the first success callback of the launch in startAfterConsent and
     * never cleared here.
     */
    private static boolean isOpen = false;
    private Button bt;
    /**
     * Set to true by toSelfSetting when the user is sent to this app's system settings page.
     */
    public static boolean resumeflag=false;

    private Chronometer timing;

    /**
     * Non-null only while a stall check is running; checkTransfer creates it once and dispose
     * clears it, so repeated size updates don't stack timers.
     */
    DisposableObserver<Long> observer;

    /**
     * Permission set checked below Android 13; perms33 swaps the two storage permissions for the
     * media permissions and is used on TIRAMISU and above.
     */
    private String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS};
    private String[] perms33 = {Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS};

    /**
     * Latest transferred byte count from flag 250 events; checkedReceivedOrSendSize holds the
     * value seen at the previous 15-second tick, and resetTempSize sets both back to 0.
     */
    private long tempReceivedOrSendSize = 0;
    private long checkedReceivedOrSendSize = 0;

    /**
     * Kept as fields so a new request or Wi-Fi warning can dismiss the previous dialog instead of
     * stacking another one on top.
     */
    AlertDialog wifiAlertDialog, receivedFileDialog;
    Dialog receivedDialog;
    /**
     * Stays null until consent is given and iniNet runs, which is why onDestroy checks it before
     * sending the offline notice.
     */
    private NetThreadHelper netThreadHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        vpMain = findViewById(R.id.vp_main);
        vpmain2 = findViewById(R.id.vp_main2);
        textView = findViewById(R.id.textView);
        ababa = findViewById(R.id.ababa);
        banneradsview = findViewById(R.id.express_container);//banner广告view
        bt = findViewById(R.id.button);
        // Holds the answer from the consent dialog: false on first start and after a refusal, true
        // once the user agreed.
        boolean flag = App.preference.getBoolean("flag", false);
        initView();
        EventBus.getDefault().register(this);
         // The receiver field is initialised with the instance, so it exists by now; it is
         // unregistered in onDestroy.
         registerBroadCast();//注册wifi广播


        // Runs before networking can start, so the receive, picture, video, music and document
        // folders are in place before any transfer.
        createCachePath();
        // The network and the membership check start only once the user has agreed; the first
        // start asks through the consent dialog.
        if (flag) {
            startAfterConsent();
        } else {
            showPrivateDialog();
        }
        boolean commentflag = App.preference.getBoolean("commentflag  ", false);
        AccountUtils accountutils = new AccountUtils();
        accountutils.initCheck(this,this);

        //注册EASIL账号
        Mem.Companion.initAccount(this);

    }


    //创建缓存路径
    private void createCachePath() {
        // Each path is checked first so existing folders are left alone; mkdirs also creates
        // missing parent folders.
        File file = new File(FileScanUtils.RECEIVED_FILE_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        File picDir = new File(FileScanUtils.PIC_FILE_PATH);
        if (!picDir.exists()) {
            picDir.mkdirs();
        }
        File videoDir = new File(FileScanUtils.VIDEO_FILE_PATH);
        if (!videoDir.exists()) {
            videoDir.mkdirs();
        }
        File musicDir = new File(FileScanUtils.MP3_FILE_PATH);
        if (!musicDir.exists()) {
            musicDir.mkdirs();
        }
        File documentDir = new File(FileScanUtils.DOCUMENT_FILE_PATH);
        if (!documentDir.exists()) {
            documentDir.mkdirs();
        }
    }

    /**
     * Starts networking, then the membership launch. The first callback, marked as the success
     * path, opens the welcome ad screen; the failure callback does nothing. It is called from
     * onCreate when consent is already stored, or from the dialog's agree callback.
     */
    private void startAfterConsent() {
        iniNet();
        Mem.Companion.launch(this, () -> {
            //注册权限成功
            AdsWelcomeActivity.start(MainActivity.this);
            goBannerAd();
            if (!isOpen) {
                isOpen = true;
            }
            return null;
        }, () -> {
            //注册权限失败
            return null;
        });
    }

    /**
     * The socket is connected before the online notice goes out, mirroring onDestroy, which sends
     * the offline notice before disconnecting.
     */
    private void iniNet() {
        netThreadHelper = NetThreadHelper.newInstance();
        netThreadHelper.connectSocket();
        netThreadHelper.noticeOnline();

    }

    /**
     * Fragment order in the list defines the page indices 0 to 3 that the navigation listener
     * selects, so adding or reordering pages means changing both together.
     */
    private void initView() {
        vpMain = findViewById(R.id.vp_main);
        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_navigation);
        vpMain.setNoScroll(true);
        ArrayList<BaseFragment> fragments = new ArrayList<>();

        fragments.add(new TransferPage());
        fragments.add(new ManagerPage());

        fragments.add(new PrivatePage());
        fragments.add(new MePage());

        // With four pages, an offscreen limit of 3 keeps all of them in memory whichever page is
        // shown.
        vpMain.setOffscreenPageLimit(3);
        vpMain.setAdapter(BasePageAdapter.getInstance(getSupportFragmentManager(), fragments));

        bottomNavigationView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.ll_trans:
                        vpMain.setCurrentItem(0);
                        break;
                    case R.id.ll_manager:
                        vpMain.setCurrentItem(1);
                        break;
                    case R.id.ll_private_zoom:
                        vpMain.setCurrentItem(2);
                        break;
                    case R.id.ll_me:
                        vpMain.setCurrentItem(3);
                        break;
                    default:
                        break;
                }
                // Returning true for every item, unknown ids included, lets the bar mark the
                // tapped item as selected.
                return true;
            }
        });
    }


    private void goBannerAd() {

        Log.e("TAG", "onCreate: banner广告加载!!");

    }

    private void goInsertAd() {
        Log.e("TAG", "insertAd: 插屏广告xxxk开始=====");

    }

    /**
     * Runs on the main thread, so dialogs can be touched directly. Values arrive as a String
     * array: flag 250 carries the byte count at index 0 and flag 254 the percent at index 1. Flag
     * 253 carries a type code at index 0 and a path at index 1, and the request flag carries the
     * five fields checked by isTransferRequest.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getFlag()) {
            case 224: // 接收失败
                disMissReceivedDialog();
                ToastUtils.toast(getString(R.string.file_received_fail));
                break;
            case 250: // 更新已接收大小
                // Every size update calls checkTransfer, which arms the stall check only if none
                // is running yet.
                tempReceivedOrSendSize = Long.parseLong(event.getValue()[0]);
                checkTransfer();
                break;
            case 254: // 更新接收进度
                showReceivedDialog(Integer.parseInt(event.getValue()[1]));
                break;
            case 2097184: // 收到传输请求
                // A request that arrives while a transfer is showing, while another request is
                // pending, or in malformed form is dropped, so only one transfer is handled at a
                // time.
                if (receivedDialog != null && receivedDialog.isShowing()) {
                    return;
                }
                if (receivedFileDialog != null && receivedFileDialog.isShowing()) {
                    return;
                }
                if (!isTransferRequest(event.getValue())) {
                    return;
                }
                showReceivedFileDialog(event.getValue());
                break;
            case 253: // 扫描接收到的文件
                // Type 5 files go to writeCalOrCon on a new thread, since it reads the whole file
                // and parses it into contacts. Any other type is handed to the media scanner
                // broadcast so the file gets indexed.
                if (Integer.parseInt(event.getValue()[0]) == 5) {
                    String absolutePath = event.getValue()[1];
                    new Thread(() -> {
                        writeCalOrCon(absolutePath);
                    }).start();

                } else {
                    String absolutePath = event.getValue()[1];
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(absolutePath))));
                }
                break;
            case 806: // 接收完成
                // Completion is handled only while the progress dialog is open. A 100 percent
                // progress update has already closed it and nulled the field, so the same teardown
                // doesn't run twice.
                if (receivedDialog != null && receivedDialog.isShowing()) {
                    EventUtils.sendEmpty(804);
                    disMissReceivedDialog();
                    ToastUtils.toast(getString(R.string.received_comp));
                    dispose();
                    resetTempSize();
                    updateFile();
                }
                break;
        }
    }

    /**
     * 展示接收进度弹窗
     *
     * @param p 进度位置
     */
    private void showReceivedDialog(int p) {
        // Built once per transfer and reused for every progress update until disMissReceivedDialog
        // clears it. It is attached to whatever BaseActivity reports as the current activity.
        if (receivedDialog == null) {
            receivedDialog = new Dialog(BaseActivity.getCurrentActivity());
            receivedDialog.setContentView(R.layout.progress_view);
            if (BaseActivity.getCurrentActivity() != null && !BaseActivity.getCurrentActivity().isFinishing()) {
                receivedDialog.show();
                receivedDialog.setCancelable(false);
                Window window = receivedDialog.getWindow();
                window.setBackgroundDrawableResource(R.drawable.shape_progress);
            }

        }
        TextView info = receivedDialog.findViewById(R.id.tv_info);
        info.setText(R.string.receiveing);
        CustomCircleProgressBar progressBar = receivedDialog.findViewById(R.id.am_progressbar_three);
        progressBar.setProgress(p);
        // A dialog built while the current activity was finishing was not shown at creation; a
        // later update shows it here.
        if (!receivedDialog.isShowing() && !BaseActivity.getCurrentActivity().isFinishing()) {
            receivedDialog.show();
        }
        // At 100 the same teardown as flag 806 runs. Example: updates 0, 40 and 100 open the
        // dialog, move the bar to 40, then close it, stop the stall timer, zero the counters and
        // schedule the page refresh.
        if (p == 100) {
            EventUtils.sendEmpty(804);
            disMissReceivedDialog();
            ToastUtils.toast(getString(R.string.received_comp));
            dispose();
            resetTempSize();
            updateFile();
        }

    }

    /**
     * Worked timing: a transfer must report a new size within each 15-second window. If the size
     * stops at 1000 bytes right after arming, tick one stores 1000 and tick two finds it unchanged
     * and fails the transfer, 30 seconds after arming.
     */
    public void checkTransfer() {
        if (observer == null) {
            observer = new DisposableObserver<Long>() {
                @Override
                public void onNext(@NonNull Long o) {
                    // This runs every 15 seconds, with the first tick after 15 seconds. If the
                    // stored size equals tempReceivedOrSendSize, the transfer is treated as
                    // stalled: the dialog closes, a failure toast shows and the timer stops. Only
                    // case 250 writes tempReceivedOrSendSize; otherwise the current size is stored
                    // in checkedReceivedOrSendSize for the next tick.
                    if (checkedReceivedOrSendSize == tempReceivedOrSendSize) {
                        disMissReceivedDialog();
                        ToastUtils.toast(getString(R.string.trans_fail));
                        dispose();
                        resetTempSize();
                    } else {
                        checkedReceivedOrSendSize = tempReceivedOrSendSize;
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    dispose();
                    resetTempSize();
                }

                @Override
                public void onComplete() {
                    dispose();
                    resetTempSize();
                }
            };
            // interval ticks on RxJava's computation scheduler; observeOn moves onNext to the main
            // thread so it can close the dialog and show the toast.
            Observable.interval(15, 15, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        }

    }

    /**
     * Clearing the field after disposing lets the next size update arm a fresh check.
     */
    public void dispose() {
        if (observer != null) {
            observer.dispose();
            observer = null;
        }
    }

    /**
     * 消除传输弹窗
     */
    private void disMissReceivedDialog() {
        // Nulling the field makes showReceivedDialog build a new dialog for the next transfer.
        if (receivedDialog != null) {
            receivedDialog.dismiss();
            receivedDialog = null;
        }
    }

    /**
     * 显示接收请求弹窗
     *
     * @param params 请求参数
     */
    private void showReceivedFileDialog(String[] params) {
        // params holds the sender address at 0 and a ^-separated list at 1. Index 2 is shown in
        // the request message, index 3 is passed to the receive thread, and index 4 is the total
        // size in bytes.
        if (receivedFileDialog == null) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(BaseActivity.getCurrentActivity());
            dialog.setCancelable(false);
            dialog.setMessage(getString(R.string.request_info, params[2]));
            long tempSize = Long.parseLong(params[4]);
            dialog.setPositiveButton(R.string.accept, (dialogInterface, i) -> {
                // If free internal storage is smaller than the announced total, the request is
                // refused back to the sender. For example, 500 MB free against a 600 MB request is
                // refused.
                if (PhoneInfoHelper.getAvailableInternalMemorySize() < tempSize) {
                    ToastUtils.toast(getString(R.string.no_storge));
                    refuse(params[0]);
                    return;
                }
                // The receive runs on its own thread, and the progress dialog opens at 0 right
                // away instead of waiting for the first update.
                new Thread(new NetTcpFileReceiveThread(params[3], params[0], params[1].split("\\^"), Long.parseLong(params[4]))).start();
                showReceivedDialog(0);
            });
            dialog.setNegativeButton(R.string.refuse, (dialogInterface, i) -> refuse(params[0]));
            receivedFileDialog = dialog.create();
            if (!receivedFileDialog.isShowing()) {
                receivedFileDialog.show();
            }
        } else {
            // The open dialog is dismissed and the method calls itself once with the field null,
            // so the newer request replaces the older one.
            receivedFileDialog.dismiss();
            receivedFileDialog = null;
            showReceivedFileDialog(params);
        }
    }

    /**
     * Needs at least five entries with the first five non-null, and a size at index 4 that parses
     * as a long. This keeps the parseLong calls in showReceivedFileDialog from throwing. Example:
     * a size of "12x" is rejected.
     */
    private boolean isTransferRequest(String[] params) {
        if (params == null || params.length < 5) {
            return false;
        }
        for (int i = 0; i < 5; i++) {
            if (params[i] == null) {
                return false;
            }
        }
        try {
            Long.parseLong(params[4]);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Replies to the requester with a UDP message built by IpMessageProtocol. If the address can't
     * be resolved, fips stays null and is still passed to sendUdpData.
     */
    private void refuse(String ip) {
        IpMessageProtocol ipMessageProtocol = new IpMessageProtocol();
        ipMessageProtocol.setVersion("1");
        int commandNo = 97;
        ipMessageProtocol.setCommandNo(commandNo);
        ipMessageProtocol.setSenderName(App.getDeviceName());
        ipMessageProtocol.setSenderHost("127.0.0.1");
        String s = ipMessageProtocol.getProtocolString();
        InetAddress fips = null;
        try {
            fips = InetAddress.getByName(ip);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        NetThreadHelper.newInstance().sendUdpData(s, fips, 2419);
    }

    /**
     * 刷新本地所有文件
     */
    private void updateFile() {
        // Posted on the pager's view, so the four refresh events go out on the main thread one
        // second after completion.
        vpMain.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventUtils.sendEmpty(800);
                EventUtils.sendEmpty(801);
                EventUtils.sendEmpty(803);
                EventUtils.sendEmpty(802);
            }
        }, 1000);
    }

    private void resetTempSize() {
        tempReceivedOrSendSize = 0;
        checkedReceivedOrSendSize = 0;
    }

    /**
     * Reads the whole file into one string with line breaks dropped, passes it to
     * ContactUtils.priseContact, then deletes the file. Any exception is printed and the file is
     * left in place. Runs on the worker thread started for flag 253.
     */
    private void writeCalOrCon(String s) {
        File f = new File(s);
        if (f.isFile() && f.exists()) {
            try {
                FileInputStream fileInputStream = new FileInputStream(f);
                InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                StringBuffer stringBuffer = new StringBuffer();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuffer.append(line);
                }
                fileInputStream.close();
                inputStreamReader.close();
                bufferedReader.close();
                ContactUtils.priseContact(this, stringBuffer.toString());
                f.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onDestroy() {
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        // The peers are told this device is going offline before the socket closes. Reversing the
        // two calls would send the notice on a closed socket. Without consent the network never
        // started.
        if (netThreadHelper != null) {
            netThreadHelper.noticeOffline();
            netThreadHelper.disconnectSocket();
        }
        // Unregistering first stops further events from reaching this activity. The progress
        // dialog and stall timer are then cleared so neither outlives it.
        EventBus.getDefault().unregister(this);
        disMissReceivedDialog();
        dispose();
        super.onDestroy();
    }

    /**
     * Only the switch to WIFI_STATE_DISABLED shows the warning. Enabling and the other states are
     * ignored, as are intents without extras.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                    switch (state) {
                        case WifiManager.WIFI_STATE_DISABLED://WIFI网卡不可以用
                            showWifiErrorDialog();
                            break;
                    }
                }
            }
        }
    };

    private void registerBroadCast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Each Wi-Fi-off broadcast replaces any open warning with a fresh one, so toggling Wi-Fi
     * repeatedly leaves a single dialog.
     */
    private void showWifiErrorDialog() {
        if (wifiAlertDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.getCurrentActivity(), R.style.Alerts);
            builder.setCancelable(false);
            builder.setTitle(R.string.warning);
            builder.setMessage(R.string.connect_tip);
            builder.setPositiveButton(R.string.known, null);
            wifiAlertDialog = builder.create();
            if (!wifiAlertDialog.isShowing()) {
                wifiAlertDialog.show();
            }
        } else {
            wifiAlertDialog.dismiss();
            wifiAlertDialog = null;
            showWifiErrorDialog();
        }

    }

    private void crashInJava() {
        String s = null;
        s.equals("");
    }

    /**
     * Runs on every return to the activity, so the ad containers follow the latest launch result:
     * shown on the first callback, hidden on the second.
     */
    @Override
    public void onResume() {
        super.onResume();
        Mem.Companion.launch(this, () -> {
            banneradsview.setVisibility(View.VISIBLE);
           ababa.setVisibility(View.VISIBLE);//广告容器显示
            return null;
        }, () -> {
            banneradsview.setVisibility(View.GONE);
          ababa.setVisibility(View.GONE);//广告容器隐藏
            return null;
        });
    }

    /**
     * Starts a chronometer and, on the first tick more than 15 seconds after its base, stops it
     * and asks goStayAd for an interstitial. The result is stored in stayadflag, which blocks
     * later timers once it is true.
     */
    private void downTime() {
        timing = findViewById(R.id.timing);
        if (!stayadflag) {
            timing.setBase(SystemClock.elapsedRealtime());
            timing.start();
            timing.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer chronometer) {
                    if (SystemClock.elapsedRealtime() - timing.getBase() > 15000) {
                        timing.stop();
                        stayadflag = goStayAd(MainActivity.this, MainActivity.this, stayadflag);
                    }
                }
            });
        }
    }

    /**
     * agree stores true with a synchronous commit before starting networking, so the next onCreate
     * skips the dialog. refuse stores false, so consent is asked again on the next start.
     */
    private void showPrivateDialog() {
        PrivateDialog attachmentDialog = new PrivateDialog(this);
        attachmentDialog.setSelectListener(new PrivateDialog.SelectListener() {
            @Override
            public void agree() {
                App.editor.putBoolean("flag", true);
                App.editor.commit();
                Log.e("devlog", "agree23: 11");
                PrivacyTipsHelperOnConfirm.INSTANCE.invoke();
                startAfterConsent();
            }

            @Override
            public void refuse() {
                App.editor.putBoolean("flag", false);
                App.editor.commit();
                Log.e("devlog", "refuse23: 11");
            }
        });
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from any Context, including one that is not an
     * activity.
     */
    public static void toSelfSetting(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));

        context.startActivity(localIntent);
           resumeflag = true;

    }

    /**
     * 跳转到应用在应用市场的页面
     *
     * @param activity       上下文对象
     * @param packname       需要跳转的应用包名
     * @param onlyHuaweiShow 是否只在华为市场能浏览到 true:是
     */
    private void toGrade(Activity activity, String packname, boolean onlyHuaweiShow) {
        if (activity != null) {
            Uri uri = Uri.parse("market://details?id=" + packname);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                //只在华为应用市场显示的应用指定华为应用市场打开
                if (onlyHuaweiShow) {
                    intent.setPackage("com.huawei.appmarket");
                }
                activity.startActivity(intent);
            } catch (Exception e) {
                activity.startActivity(intent);
            }
        }
    }


    /**
     * 停留广告
     *
     * @return 已标记或本次展示了插屏广告时为 true
     */
    public boolean goStayAd(Context context, Activity activity, boolean advertisingsigntaion) {
        // Returns true at once if already flagged. Otherwise it checks the staytimes count: below
        // downtimenubmer it requests an interstitial, adds one to the count and returns true; at
        // or above it, it returns false. Example: stored counts 0, 1 and 2 each lead to a request,
        // and at 3 nothing is requested.
        Log.e("停留次数", activity + ":现在次数为: " + App.preference.getInt("staytimes", 0) + "    " + advertisingsigntaion);
        if (advertisingsigntaion) return true;


        if (App.preference.getInt("staytimes", 0) >= MainActivity.downtimenubmer && !advertisingsigntaion) {

        } else {
            goInsertAd();
            App.editor.putInt("staytimes",
                    App.preference.getInt("staytimes", 0) + 1);
            App.editor.commit();
            return true;
        }
        return false;
    }


    //查询手机中是否有能处理 market 链接的应用市场
    public boolean hasAnyMarketInstalled() {
        Intent intent = new Intent();
        intent.setData(Uri.parse("market://details?id=android.browser"));

        List<ResolveInfo> infos = App.getApp().getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);

        return infos.size()!=0;
    }

    /**
     * After any permission result, the full set for this Android version is checked again, not
     * just the permissions in the result. Only when all are held does it set the load flag, start
     * a new MainActivity and finish this one, so the new instance runs onCreate with the
     * permissions granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull @NotNull String[] permissions, @NonNull @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("wocaoo", "权限回调 ");
        String[] per = new String[0];
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) {
            per=perms33;

        }else {
            per=perms;

        }
        boolean b = EasyPermissions.hasPermissions(this, per);
        if (b){
            App.setLoadAppFlag(true);
            startActivity(new Intent(MainActivity.this,MainActivity.class));
            finish();
        }
    }


}
