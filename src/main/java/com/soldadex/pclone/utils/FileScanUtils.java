/*
 * Finds transferable content on the device and hands it to registered listeners, keyed by an
 * integer type code. startScan dispatches on that code. Contacts and installed non-system apps are
 * gathered on the caller's thread. Images, audio, video and documents are queried from MediaStore
 * in a GetFileInfoListTask, whose result arrives in onPostExecute. writeTxt saves exported contact
 * text to external storage on a new thread and reports it the same way. Every path ends in
 * safeNotifyScanResult, so callers register with setOnScanResultListener on the instance from
 * getInstance before scanning, and remove themselves afterwards.
 */
package com.soldadex.pclone.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.google.gson.JsonElement;
import com.soldadex.pclone.App;
import com.soldadex.pclone.model.FileInfoBean;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class FileScanUtils {

    /**
     * Type codes passed to startScan and echoed back to listeners; the codes 1 to 6 are the ones
     * startScan receives.
     */
    public static final int IMAGE_TYPE = 1;
    public static final int VIDEO_TYPE = 2;
    public static final int MP3_TYPE = 3;//音乐
    public static final int TYPE_APP = 4;//应用

    public static final int install_APK  = 6;
    /**
     * Lazily created by getInstance; the constructor is public too, so listeners registered on a
     * separately constructed object are not reached through getInstance.
     */
    private static FileScanUtils fileScanUtils;

    /**
     * 文件扩展名
     */
    public final static String EXTEND_JPG = ".jpg";
    public final static String EXTEND_JPEG = ".jpeg";
    public final static String EXTEND_PNG = ".png";
    public final static String EXTEND_MP3 = ".mp3";
    public final static String EXTEND_M4A = ".m4a";
    public final static String EXTEND_MP4 = ".mp4";

    public final static String EXTEND_CAL = ".cal";
    public final static String EXTEND_CON = ".con";
    public final static String EXTEND_APK = ".apk";
    //文档
    public final static String EXTEND_DOC = ".doc";
    public final static String EXTEND_DOCX = ".docx";
    public final static String EXTEND_XLS = ".xls";
    public final static String EXTEND_XLSX = ".xlsx";
    public final static String EXTEND_PPT = ".ppt";
    public final static String EXTEND_PPTX = ".pptx";
    public final static String EXTEND_TXT = ".txt";
    public final static String EXTEND_PDF = ".pdf";

    public final static int CON_TYPE = 5;

    //file 存放路径
    public final static String CON_FILE_PATH = Environment.getExternalStorageDirectory() + "/phonenumber.con";
    /**
     * Receiving folder on shared external storage; the per-kind subfolder paths below are built
     * from it when the class loads.
     */
    public static final String RECEIVED_FILE_PATH = Environment.getExternalStorageDirectory() + "/phonemove";
    /**
     * Evaluated when the class is first loaded, so App.getApp() must already return the
     * application at that point.
     */
    public static final String PRIVATE_FILE_PATH = App.getApp().getExternalCacheDir() + "/phonemove";

    public static final String PIC_FILE_PATH = RECEIVED_FILE_PATH + "/" + "图片";
    public static final String VIDEO_FILE_PATH = RECEIVED_FILE_PATH + "/" + "视频";
    public static final String MP3_FILE_PATH = RECEIVED_FILE_PATH + "/" + "音频";

    public static final String DOCUMENT_FILE_PATH = RECEIVED_FILE_PATH + "/" + "软件";

    public static final String PRIVATE_PIC_FILE_PATH = PRIVATE_FILE_PATH + "/pic";
    public static final String PRIVATE_VIDEO_FILE_PATH = PRIVATE_FILE_PATH + "/video";
    public static final String PRIVATE_MP3_FILE_PATH = PRIVATE_FILE_PATH + "/mp3";
    public static final String PRIVATE_CONTACT_FILE_PATH = PRIVATE_FILE_PATH + "/calendar.cal";
    //装载结果监听器列表(支持多监听器)
    private volatile List<ScanResultListener> scanResultListeners = new ArrayList<>();

    /**
     * Document codes are negative, so they cannot collide with the positive scan codes; among them
     * doInBackground reacts only to XLSX_TYPE.
     */
    public static final int DOC_TYPE = -1;
    public static final int DOCX_TYPE = -2;
    public static final int PPT_TYPE = -3;
    public static final int PPTX_TYPE = -4;
    public static final int XLS_TYPE = -5;
    public static final int XLSX_TYPE = -6;
    public static final int APK_TYPE = -7;
    public static final int TXT_TYPE = -8;
    public static final int PDF_TYPE = -9;
    /**
     * Same value as XLSX_TYPE, so passing either code runs the combined APK and document query.
     */
    public static final int DOCUMENT_TYPE = -6;

    public FileScanUtils() {
    }
    // 提供一个安全的方法获取listener列表
    private List<ScanResultListener> getScanResultListeners() {
        return scanResultListeners;
    }
    // 提供一个安全的方法触发回调
    private void safeNotifyScanResult(int sType,List<FileInfoBean> sFileInfoList) {
        // Listeners are called in registration order on whatever thread calls this method: the
        // caller's thread for contacts and apps, the writer thread for writeTxt, and the main
        // thread after the task.
        List<ScanResultListener> listeners = getScanResultListeners();
        if (listeners == null || listeners.isEmpty()) {
            return ;
        }
        // An explicit iterator lets null entries be dropped mid-loop without a
        // ConcurrentModificationException.
        Iterator<ScanResultListener> iterator = listeners.iterator(); // 使用迭代器
        while (iterator.hasNext()) {
            ScanResultListener listener = iterator.next();
            if (listener != null) {
                // A listener that throws is logged, and the remaining listeners still receive the
                // result.
                try {
                    listener.result(sType,sFileInfoList); // 尝试回调
                } catch (Exception e) {
                    // 记录日志
                    Log.e("FileScanUtils", "回调监听器失败: " + e.getMessage());
                }
            } else {
                iterator.remove(); // 移除无效监听器
            }
        }
    }
    // 清空所有监听器
    public void clearAllScanResultListeners() {
        if (scanResultListeners != null) {
            scanResultListeners.clear();
        }
    }
    /**
     * Creation is guarded by the class lock, so concurrent first calls still produce a single
     * instance.
     */
    public static FileScanUtils getInstance() {
        synchronized (FileScanUtils.class) {
            if (fileScanUtils == null) {
                fileScanUtils = new FileScanUtils();
            }
        }
        return fileScanUtils;
    }
    /**
     * 写入保存导出的联系人
     */
    public void writeTxt(final int sType, final String mContent) {
        // The file write runs off the calling thread, and listeners are called from this new
        // thread, not the main thread.
        new Thread(() -> {
            File conF = new File(CON_FILE_PATH);
            String content = mContent;
            FileOutputStream out = null;
            try {
                // Any existing file is deleted and recreated, so the new content replaces it
                // entirely rather than being appended.
                if (!conF.exists()) {
                    conF.createNewFile();
                } else {
                    conF.delete();
                    conF.createNewFile();
                }
                out = new FileOutputStream(conF);
                // getBytes() encodes with the platform default charset.
                out.write(content.getBytes());
                out.flush();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result is reported even if writing failed; the size then reflects what is on
            // disk, which is 0 when the file does not exist.
            List<FileInfoBean> infos = new ArrayList<FileInfoBean>();
            FileInfoBean mFileInfoBean = new FileInfoBean();
            mFileInfoBean.setSize(conF.length());
            mFileInfoBean.setName(conF.getName());
            mFileInfoBean.setPath(conF.getAbsolutePath());
            mFileInfoBean.setContent(content);
            mFileInfoBean.setType(2);
            infos.add(mFileInfoBean);
            safeNotifyScanResult(sType,infos);
        }).start();

    }

    /**
     * 异步任务执行查询手机信息
     *
     */
    public class GetFileInfoListTask extends AsyncTask<String, Integer, List<FileInfoBean>> {

        /**
         * Set by the constructor and read in doInBackground; sFileInfoList also carries the result
         * over to onPostExecute.
         */
        Context sContext;
        int sType;
        List<FileInfoBean> sFileInfoList = null;

        public GetFileInfoListTask(Context context, int type) {
            this.sContext = context;
            this.sType = type;
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public List<FileInfoBean> doInBackground(String... params) {

            // A code with no branch below, such as TYPE_APP, leaves this empty list as the result.
            sFileInfoList = new ArrayList<FileInfoBean>();

            //根据不同的类型查询不同扩展名的文件
            if (sType == IMAGE_TYPE) {
                // .jpeg comes first, which makes getSpecificTypeFiles tag each result with type 0.
                sFileInfoList = getSpecificTypeFiles(sContext, new String[]{EXTEND_JPEG,EXTEND_JPG});

            } else if (sType == MP3_TYPE) {
                // .mp3 first makes each result tagged MP3_TYPE.
                sFileInfoList = getSpecificTypeFiles(sContext, new String[]{EXTEND_MP3,EXTEND_M4A});

            } else if (sType == VIDEO_TYPE) {
                // .mp4 as the first extension switches getSpecificTypeFiles to the video
                // collection and adds each video's duration.
                sFileInfoList = getSpecificTypeFiles(sContext, new String[]{EXTEND_MP4});

            } else if  (sType == XLSX_TYPE) {
                // Starts with .apk, which matches no case in the type switch of
                // getSpecificTypeFiles, so these beans get no type set there.
                sFileInfoList = getSpecificTypeFiles(sContext, new String[]{EXTEND_APK,EXTEND_TXT,EXTEND_PDF,EXTEND_DOC,EXTEND_DOCX,EXTEND_PPT,EXTEND_PPTX,EXTEND_XLS,EXTEND_XLSX});
            }


            return sFileInfoList;
        }

        @Override
        public void onPostExecute(List<FileInfoBean> fileInfoBeans) {

            Log.e("TAG", "onPostExecutexxx: " + fileInfoBeans.size()+"  "+getScanResultListeners().size()+"   sType:"+sType);
            // Passes the field rather than the parameter; both refer to the list doInBackground
            // returned. Listeners run on the main thread here.
            safeNotifyScanResult(sType,sFileInfoList);

        }
    }

    /**
     * 获取已安装的非系统应用
     * @return
     */
    public ArrayList<FileInfoBean> getAppInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        ArrayList<FileInfoBean> appList = new ArrayList<>();

        try {
            // Flags 0 request basic package info; each entry's applicationInfo supplies the flags,
            // APK path, label and icon used below.
            List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
            Log.e("TAG", "getAppInfo:走了这里没 " + packageInfoList.size());

            // Apps with FLAG_SYSTEM set are skipped, and so are apps whose APK at sourceDir no
            // longer exists.
            for (PackageInfo packagInfo : packageInfoList) {
                // 过滤系统应用
                if ((packagInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    continue;
                }

                // 检查 APK 文件路径
                String apkPath = packagInfo.applicationInfo.sourceDir;
                File apkFile = new File(apkPath);
                if (!apkFile.exists()) {
                    continue; // 文件不存在时跳过
                }
                // 创建 FileInfoBean
                FileInfoBean bean = new FileInfoBean();
                bean.setPath(apkPath);
                bean.setType(TYPE_APP);
                // Size counts only the file at sourceDir.
                bean.setSize(apkFile.length());

                // 获取应用名称
                CharSequence label = packagInfo.applicationInfo.loadLabel(pm);
                bean.setName(label != null ? label.toString() : "未知应用");

                // 获取应用图标
                Drawable drawable = packagInfo.applicationInfo.loadIcon(pm);
                if (drawable != null) {
                    bean.setDrawable(drawable);
                }

                appList.add(bean);
            }
        } catch (Exception e) {
            // An exception anywhere ends the loop, so the returned list holds only the apps added
            // before it.
            Log.e("TAG", "获取应用包信息失败: " + e.getMessage(), e);
        }
        return appList;
    }


    /**
     * 获取指定类型文件
     *
     * @param context
     * @param extends_array //扩展名数组  例如{".mp3", ".wma", ".wav"} 音频
     * @return
     */
    public List<FileInfoBean> getSpecificTypeFiles(Context context, String[] extends_array) {
        // extends_array must have at least one element; its first element decides both the
        // collection queried and the type tag.
        List<FileInfoBean> fileInfoBeanList = new ArrayList<>();

        //查询指定的文件
        Uri uriFile = MediaStore.Files.getContentUri("external");
        //指定视频库
        Uri uriVideo = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] columns = new String[]{MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.TITLE, MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.SIZE};
        StringBuilder where = new StringBuilder();
        // Builds one OR-ed LIKE clause, e.g. {".mp3", ".m4a"} gives "_data LIKE '%.mp3' OR _data
        // LIKE '%.m4a'", matching paths that end with either extension.
        for (int i = 0; i < extends_array.length; i++) {
            if (i != 0) {
                where.append(" OR ");
            }
            where.append(MediaStore.Files.FileColumns.DATA + " LIKE '%");
            where.append(extends_array[i] + "'");
        }
         // Only queries led by .mp4 go to the video collection; all others use the general files
         // collection.
         Uri uri = extends_array[0].equals(EXTEND_MP4) ? uriVideo : uriFile;
        //通过ContentProvider查询指定格式的文件
        Cursor cursor = context.getContentResolver().query(uri, columns, where.toString(), null, MediaStore.Files.FileColumns.DATE_ADDED);

        // Rows come sorted by DATE_ADDED ascending; a null cursor yields an empty list.
        if (cursor != null) {
            // Each row has its own try, so a row that throws is dropped and the scan continues.
            // Column indexes follow the columns array: 0 path, 1 title, 3 size.
            while (cursor.moveToNext()) {
                try {
                    String path = cursor.getString(0);
                    String name = cursor.getString(1);
                    long size = cursor.getLong(3);
                    //初始化文件bean 将信息添加进bean 用于返回到调用者
                    FileInfoBean fileInfoBean = new FileInfoBean();

                    // 替换文件名称中的特殊符号 ^ 和 :
                    String newname = name;
                    // Rewrites the title, e.g. "a^b:c" becomes "a++b**c".
                    if (newname.contains("^") || newname.contains(":")) {
                        newname = newname.replace("^", "++");
                        newname = newname.replace(":", "**");
                        name = newname;
                    }
                    fileInfoBean.setName(name);

                    // Only the first extension is matched; arrays starting with anything else get
                    // no type here.
                    switch (extends_array[0]) {
                        case EXTEND_JPEG:
                            fileInfoBean.setType(0);
                            break;
                        case EXTEND_MP3:
                            fileInfoBean.setType(MP3_TYPE);
                            break;
                        case EXTEND_MP4:
                            fileInfoBean.setType(IMAGE_TYPE);
                            fileInfoBean.setTime(getVideoTime(path));//获取视频的播放时间
                            break;

                    }
                    fileInfoBean.setSize(size);
                    fileInfoBean.setPath(path);
                    // A row is kept only with a positive size, a dot somewhere in the path and a
                    // file still present on disk.
                    if (size > 0 && path.contains(".") && new File(path).exists()) {
                        fileInfoBeanList.add(fileInfoBean);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
            cursor.close();
        }
        Log.e("filescan----", "getSize ===>>> " + fileInfoBeanList.size());
        // Reversing the ascending DATE_ADDED order puts the newest files first.
        Collections.reverse(fileInfoBeanList);
        return fileInfoBeanList;
    }

    /**
     * Returns the duration in milliseconds as a decimal string, e.g. "95000" for 1 minute 35
     * seconds, or null when the file has no duration.
     */
    public String getVideoTime(String path) {
        //安卓平台自带的类，直接调用即可
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        // setDataSource throws IllegalArgumentException for an unreadable path; inside
        // getSpecificTypeFiles that drops the row.
        mmr.setDataSource(path);
        String duration_s = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        return duration_s;


    }



    /**
     * 移除监听器列表中的某个listener
     *
     * @param listener listener
     */
    public void removeScanResultListener(ScanResultListener listener) {
        if (null == listener) {
            return;
        }
        List<ScanResultListener> listeners = this.scanResultListeners;
        // Removes by equals and takes out only the first match; setOnScanResultListener keeps the
        // list free of duplicates.
        if (!listeners.isEmpty() && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * 添加扫描结果监听器
     *
     * @param listener listener
     */
    public void setOnScanResultListener(ScanResultListener listener) {
        if (null == listener) {
            return;
        }
        // Duplicate registrations are ignored, so a listener receives each result once.
        if (!this.scanResultListeners.contains(listener)) {
            this.scanResultListeners.add(listener);
        }
    }

    /**
     * CON_TYPE and install_APK run on the calling thread and notify before returning; any other
     * code starts an asynchronous task and returns at once.
     */
    public void startScan(Context sContext, int sType) {
        Log.e("filescan----", "沉默中--" + " switch: " + sType);
        switch (sType) {
            case CON_TYPE:
                // Contacts are delivered as one bean whose content is the JSON text from
                // ContactUtils.getPhone, with type 2 as in writeTxt.
                ContactUtils utils = new ContactUtils(sContext);
                JsonElement contactJson = utils.getPhone();
                List<FileInfoBean> infos = new ArrayList<>();
                FileInfoBean mFileInfoBean = new FileInfoBean();
                mFileInfoBean.setContent(contactJson.toString());
                mFileInfoBean.setType(2);
                infos.add(mFileInfoBean);
                safeNotifyScanResult(sType,infos);
                break;
            case install_APK:
                // Uses the application context rather than sContext.
                List<FileInfoBean> list = getAppInfo(App.getApp());
                safeNotifyScanResult(install_APK,list);
                break;
                default:
                // Runs on App.MAIN_EXECUTOR instead of AsyncTask's default serial executor.
                new GetFileInfoListTask(sContext, sType).executeOnExecutor(App.MAIN_EXECUTOR);
                break;
        }
    }

    /**
     * Fired on local device on  finished search  APP  file
     */
    public interface ScanResultListener {
        /**
         * 执行成功的回调
         */
        void result(int sType, List<FileInfoBean> data);
    }
}
