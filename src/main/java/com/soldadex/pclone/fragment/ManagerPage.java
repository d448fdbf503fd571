/*
 * Displays device details: battery level, storage use split into app, picture, video, other and
 * free shares, model, Android release, boot date, uptime, and the mobile and Wi‑Fi connection
 * state with addresses. onCreateView looks up the views and registers a battery receiver on the
 * host activity; onDestroy unregisters it. The battery-changed broadcast is sticky, so the
 * receiver gets a current value right after registration and again on each change. Storage, device
 * and network values are read once in onFragmentFirstVisible, which writes into the views that
 * initView looked up, so initView must run first.
 */
package com.soldadex.pclone.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.soldadex.pclone.App;
import com.soldadex.pclone.R;
import com.soldadex.pclone.utils.CacheUtils;
import com.soldadex.pclone.utils.PhoneInfoHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ManagerPage extends BaseFragment {
    private AppCompatTextView tvBatteryResidue;
    private AppCompatTextView tvBatteryCanuse;
    private AppCompatTextView tvRunTime;
    private AppCompatTextView tvOther;
    private AppCompatTextView tvVideo;
    private AppCompatTextView tvPic;
    private AppCompatTextView tvSoft;
    private AppCompatTextView tvStorageSpace;
    private AppCompatTextView tvModel;
    private AppCompatTextView tvAndroidVersion;
    private AppCompatTextView tvMobileConnect;
    private AppCompatTextView tvMobileIp;
    private AppCompatTextView tvWifiIp;
    private AppCompatTextView tvWifiConnect;
    private AppCompatTextView tvStartTime;
    private AppCompatSeekBar sbMain;
    private LinearLayoutCompat llStorage;
    /**
     * Date-only pattern, used for the boot date.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.manager_page, container, false);
        initView(inflate);
        goad(inflate);
        registerBroadCast();
        return inflate;
    }

    private void goad(View view) {

    }

    private void initView(View view) {
        sbMain = (AppCompatSeekBar) view.findViewById(R.id.sb_main);
        tvBatteryResidue = (AppCompatTextView) view.findViewById(R.id.tv_battery_residue);
        tvBatteryCanuse = (AppCompatTextView) view.findViewById(R.id.tv_battery_canuse);
        tvStorageSpace = (AppCompatTextView) view.findViewById(R.id.tv_storage_space);
        llStorage = (LinearLayoutCompat) view.findViewById(R.id.ll_storage);
        tvSoft = (AppCompatTextView) view.findViewById(R.id.tv_soft);
        tvPic = (AppCompatTextView) view.findViewById(R.id.tv_pic);
        tvVideo = (AppCompatTextView) view.findViewById(R.id.tv_video);
        tvOther = (AppCompatTextView) view.findViewById(R.id.tv_other);
        tvAndroidVersion = (AppCompatTextView) view.findViewById(R.id.tv_android_version);
        tvModel = (AppCompatTextView) view.findViewById(R.id.tv_model);
        tvStartTime = (AppCompatTextView) view.findViewById(R.id.tv_start_time);
        tvRunTime = (AppCompatTextView) view.findViewById(R.id.tv_run_time);
        tvMobileConnect = (AppCompatTextView) view.findViewById(R.id.tv_mobile_connect);
        tvMobileIp = (AppCompatTextView) view.findViewById(R.id.tv_mobile_ip);
        tvWifiConnect = (AppCompatTextView) view.findViewById(R.id.tv_wifi_connect);
        tvWifiIp = (AppCompatTextView) view.findViewById(R.id.tv_wifi_ip);
        // The seek bar only shows the battery level; disabling it keeps the user from dragging it.
        sbMain.setEnabled(false);
    }

    /**
     * A single receiver instance held in a field, so the one registered in onCreateView is the
     * same one unregistered in onDestroy.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //电量
            int level = intent.getIntExtra("level", 0);
            // The level extra is 0 when missing. It is shown both as the seek bar progress and as
            // a percent.
            sbMain.setProgress(level);
            tvBatteryResidue.setText(level + "%");
            // Groups the level in steps of 5 to index the battery string array. Level 47 gives
            // floor(9.4) = 9, and level 100 gives 20, so the array needs at least 21 entries.
            int i = Double.valueOf(Math.floor(level / 5d)).intValue();
            tvBatteryCanuse.setText(getString(R.string.can_use) + getResources().getStringArray(R.array.battery)[i]);

        }
    };

    private void registerBroadCast() {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Without an attached activity nothing is registered and no battery values appear.
        if (getActivity() != null) {
            getActivity().registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the receiver before super.onDestroy runs, while getActivity still returns the
        // host.
        if (getActivity() != null && broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onFragmentFirstVisible() {
        // Each size is read once and used both for its label and for its share of the storage bar
        // below.
        long videoSize = PhoneInfoHelper.getVideoSize();
        long picSize = PhoneInfoHelper.getPicSize();
        long appSize = PhoneInfoHelper.getAppSize();
        tvVideo.setText(CacheUtils.getFormatSize(videoSize));
        tvPic.setText(CacheUtils.getFormatSize(picSize));
        tvSoft.setText(CacheUtils.getFormatSize(appSize));
        String format = String.format(getString(R.string.storage_space_has_used), CacheUtils.getFormatSize(PhoneInfoHelper.getUsedInternalMemorySize()), CacheUtils.getFormatSize(PhoneInfoHelper.getTotalInternalMemorySize()));
        tvStorageSpace.setText(format);
        // Other is used storage minus the three known categories. For example, 40 GB used with 10
        // GB video, 5 GB apps and 8 GB pictures leaves 17 GB.
        long otherSize = PhoneInfoHelper.getUsedInternalMemorySize() - (videoSize + appSize + picSize);
        tvOther.setText(CacheUtils.getFormatSize(otherSize));
        tvModel.setText(Build.MODEL);
        tvAndroidVersion.setText(Build.VERSION.RELEASE);
        long sinceBoot = SystemClock.elapsedRealtime();
        // The boot moment is the wall clock now minus the time since boot. elapsedRealtime also
        // counts time spent in deep sleep.
        long bootTime = System.currentTimeMillis() - sinceBoot;
        tvStartTime.setText(simpleDateFormat.format(new Date(bootTime)));
        tvRunTime.setText(geMintTimeString(sinceBoot));
        // Held as a float so each size divided by it gives a fraction of total storage.
        float totalInternalMemorySize = PhoneInfoHelper.getTotalInternalMemorySize();
        float soft = appSize / totalInternalMemorySize;
        float pic = picSize / totalInternalMemorySize;
        float video = videoSize / totalInternalMemorySize;
        float other = otherSize / totalInternalMemorySize;
        // The free share is the remainder, so the five weights add up to 1. For example, shares of
        // 0.1, 0.2, 0.15 and 0.25 leave 0.3.
        float space = 1 - soft - pic - video - other;
        float[] arr = new float[]{soft, pic, video, other, space};
        // Weights are assigned by child position. The storage layout's children must be ordered
        // app, picture, video, other, free, and there can be at most five, or arr[i] goes out of
        // range.
        for (int i = 0; i < llStorage.getChildCount(); i++) {
            View child = llStorage.getChildAt(i);
            // The cast requires each child's params to be LinearLayoutCompat params.
            LinearLayout.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) child.getLayoutParams();
            layoutParams.weight = arr[i];
            child.setLayoutParams(layoutParams);
        }

        tvMobileConnect.setText(PhoneInfoHelper.isNetContected(App.getApp()) ? R.string.connected : R.string.unconnected);
        tvWifiConnect.setText(PhoneInfoHelper.isWifiContected(App.getApp()) ? R.string.connected : R.string.unconnected);
        // An empty address leaves whatever text the view already has.
        if (PhoneInfoHelper.isNetContected(App.getApp())) {
            String mobileIpAddress = PhoneInfoHelper.getMobileIpAddress();
            if (!TextUtils.isEmpty(mobileIpAddress)) {
                tvMobileIp.setText(mobileIpAddress);
            }
        }
        if (PhoneInfoHelper.isWifiContected(App.getApp())) {
            // The Wi‑Fi address is shown only when the stored preference "flag" is true; it
            // defaults to false.
            boolean flag = App.preference.getBoolean("flag", false);
            if (flag) {
                String wifiIP = PhoneInfoHelper.getWifiIP(App.getApp());
                if (!TextUtils.isEmpty(wifiIP)) {
                    tvWifiIp.setText(wifiIP);
                }
            }
        }
    }

    //毫秒 转 天 时 分
    public String geMintTimeString(double millisec) {

        // The #0 pattern prints whole numbers without grouping or decimals; the values are floored
        // before formatting.
        NumberFormat nf = new DecimalFormat("#0");
        // These products fit in an int: 86,400,000 is the largest.
        long dayMillisecond = 1000 * 60 * 60 * 24;
        long hourMillisecond = 1000 * 60 * 60;
        long minuteMillisecond = 1000 * 60;

        // Worked example: 93,780,000 ms gives 1 day with 7,380,000 ms left, which gives 2 hours
        // with 180,000 ms left, which gives 3 minutes.
        String days = nf.format(Math.floor(millisec / dayMillisecond));
        double d = millisec % dayMillisecond;
        String hours = nf.format(Math.floor(d / hourMillisecond));
        String minute = nf.format(Math.floor(d % hourMillisecond / minuteMillisecond));
        // Needs a non-null getContext, so call it only while the fragment is attached. The unit
        // words come from string resources.
        return days + getContext().getString(R.string.tian) + hours + getContext().getString(R.string.xiaoshi) + minute + getContext().getString(R.string.fen);
    }


    private void goNumberInsertAd(View view) {

    }

}
