/*
 * Reports internal storage capacity and use, the space taken by apps, pictures and videos, the
 * Wi-Fi IP address, and connection state. Storage figures come from StatFs on the data directory.
 * The category sizes sum getSize over the lists ShareUtils returns. The network checks ask
 * ConnectivityManager about one network type each.
 */
package com.soldadex.pclone.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import com.soldadex.pclone.model.FileInfoBean;

import java.io.File;

public class PhoneInfoHelper {
    /**
     * 获取手机内部总内存
     */
    public static long getTotalInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long totalBlocks = stat.getBlockCountLong();
        // Block count times block size gives bytes, e.g. 1,000,000 blocks of 4096 bytes is
        // 4,096,000,000; the available-size method uses the same formula with the available block
        // count.
        return totalBlocks * blockSize;
    }

    /**
     * 获取手机内部可用内存
     */
    public static long getAvailableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        return availableBlocks * blockSize;
    }

    /**
     * 获取手机内部已用内存
     */
    public static long getUsedInternalMemorySize() {
        // The two sizes come from separate StatFs reads, so the difference can shift if storage
        // changes between them.
        return getTotalInternalMemorySize() - getAvailableInternalMemorySize();
    }

    //获取软件占用空间
    public static long getAppSize() {
        // Sums bytes over the items ShareUtils currently returns; an empty list gives 0, and the
        // picture and video sums below work the same way.
        long size = 0;
        for (FileInfoBean infoBean : ShareUtils.getAppData()) {
            size += infoBean.getSize();
        }
        return size;
    }
    //获取图片占用空间
    public static long getPicSize() {
        long size = 0;
        for (FileInfoBean infoBean : ShareUtils.getPicData()) {
            size += infoBean.getSize();
        }
        return size;
    }
    //获取视频占用空间
    public static long getVideoSize() {
        long size = 0;
        for (FileInfoBean infoBean : ShareUtils.getVideoData()) {
            size += infoBean.getSize();
        }
        return size;
    }

    //获取当前Wifi ip地址
    public static String getWifiIP(Context context) {

        // 获取wifi服务
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        String ip = Formatter.formatIpAddress(ipAddress);
        return ip;
    }

    //移动网络ip地址，返回空字符串
    public static String getMobileIpAddress() {

        // Always returns the empty string.
        return "";
    }
    /** 判断是否有网络连接 */
    public static boolean isNetContected(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Checks only the mobile network type, so a Wi-Fi-only connection returns false, as does a
        // device with no mobile network info.
        NetworkInfo mNetworkInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mNetworkInfo != null) {
            return mNetworkInfo.isConnected();
        }
        return false;

    }
    /** 判断是否有wifi连接 */
    public static boolean isWifiContected(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The same check, for the Wi-Fi network type.
        NetworkInfo mNetworkInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (mNetworkInfo != null) {
            return mNetworkInfo.isConnected();
        }
        return false;

    }


}
