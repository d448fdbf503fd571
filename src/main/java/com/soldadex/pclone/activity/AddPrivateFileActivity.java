/*
 * Lets the user pick pictures, videos, contacts and music across four pager pages and move the
 * picks into private storage. Each page fragment keeps its own selection. The activity sums the
 * selections into the add button label and, once the user confirms, gathers them and packs all
 * picked contacts into one JSON entry of type 2. A background thread then copies files into
 * per-type private folders, stores the contacts and deletes them from the phone, and removes the
 * moved entries from the lists kept by ShareUtils. Finally the UI thread closes the screen with
 * result 189.
 */
package com.soldadex.pclone.activity;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.soldadex.pclone.R;
import com.soldadex.pclone.fragment.BaseTransFragment;
import com.soldadex.pclone.fragment.TransDataConPage;
import com.soldadex.pclone.fragment.TransDataMusicPage;
import com.soldadex.pclone.fragment.TransDataPicPage;
import com.soldadex.pclone.fragment.TransDataVideoPage;
import com.soldadex.pclone.model.FileInfoBean;
import com.soldadex.pclone.trans.eventbus.EventUtils;
import com.soldadex.pclone.utils.FileScanUtils;
import com.soldadex.pclone.utils.PrivateFileUtils;
import com.soldadex.pclone.utils.ShareUtils;
import com.soldadex.pclone.utils.ToastUtils;
import com.soldadex.pclone.view.CostomViewPager;
import com.soldadex.pclone.view.DialogCreateUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class AddPrivateFileActivity extends BaseActivity implements View.OnClickListener{
    private AppCompatImageView ivPic,ivVideo,ivCon,ivMusic;
    private AppCompatImageView ivPicSele,ivVideoSele,ivConSele,ivMusicSele;
    private CostomViewPager vpMain;
    private AppCompatTextView tvAdd;
    /**
     * Built in onCreate. showDialog and dismissDialog still check it for null before use.
     */
    private KProgressHUD kProgressHUD;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_private_file_layout);
        initView();
        initProgressDialog();
    }
    private void initProgressDialog() {
        // The spinner is not cancellable, so the back key cannot dismiss it while the background
        // copy is running.
        kProgressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setLabel(getString(R.string.add_private_ing))
                .setAnimationSpeed(1)
                .setDimAmount(0.2f);
    }

    private void initView() {
        ivPic = findViewById(R.id.iv_pic);
        ivPicSele = findViewById(R.id.iv_pic_sele);
        ivVideo = findViewById(R.id.iv_video);
        ivVideoSele = findViewById(R.id.iv_video_sele);
        ivCon = findViewById(R.id.iv_con);
        ivConSele= findViewById(R.id.iv_con_sele);
        ivMusic = findViewById(R.id.iv_music);
        ivMusicSele = findViewById(R.id.iv_music_sele);
        tvAdd = findViewById(R.id.tv_add);
        vpMain = findViewById(R.id.vp_main);
        findViewById(R.id.ib_back).setOnClickListener(this);
        ivPic.setOnClickListener(this);
        ivVideo.setOnClickListener(this);
        ivCon.setOnClickListener(this);
        ivMusic.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        vpMain.setNoScroll(true);
        // There are four pages, so a limit of 4 keeps every page created and attached. That way
        // getFragments() lists all of them when selections are totalled in setTotal and collected
        // in addPrivateFile.
        vpMain.setOffscreenPageLimit(4);
        MyAdapter myAdapter = new MyAdapter(getSupportFragmentManager());
        vpMain.setAdapter(myAdapter);
        // BasePrivateActivity passes its getType() here, so the page index doubles as the type
        // code: 0 pictures, 1 videos, 2 contacts, 3 music. Any other value highlights no tab.
        int pos = getIntent().getIntExtra("pos",0);
        vpMain.setCurrentItem(pos);
        switch (pos){
            case 0:
                ivPic.setSelected(true);
                break;
            case 1:
                ivVideo.setSelected(true);
                break;
            case 2:
                ivCon.setSelected(true);
                break;
            case 3:
                ivMusic.setSelected(true);
                break;
        }
        // The label starts at a count of zero. setTotal rewrites it with the same format whenever
        // a page calls showSelect.
        tvAdd.setText(String.format(getString(R.string.add_private_value),0));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ib_back:
                onBackPressed();
                break;
            // Each tab clears the other three highlights and jumps to its page without animation.
            // The page indexes must match the order built in MyAdapter.
            case R.id.iv_video:
                ivPic.setSelected(false);
                ivVideo.setSelected(true);
                ivCon.setSelected(false);
                ivMusic.setSelected(false);
                vpMain.setCurrentItem(1,false);
                break;
            case R.id.iv_pic:
                ivPic.setSelected(true);
                ivVideo.setSelected(false);
                ivCon.setSelected(false);
                ivMusic.setSelected(false);
                vpMain.setCurrentItem(0,false);
                break;
            case R.id.iv_con:
                ivPic.setSelected(false);
                ivVideo.setSelected(false);
                ivCon.setSelected(true);
                ivMusic.setSelected(false);
                vpMain.setCurrentItem(2,false);
                break;
            case R.id.iv_music:
                ivPic.setSelected(false);
                ivVideo.setSelected(false);
                ivCon.setSelected(false);
                ivMusic.setSelected(true);
                vpMain.setCurrentItem(3,false);
                break;
            case R.id.tv_add:
                // The check looks for the literal zero count "（0）" in the label, so it relies on
                // how R.string.add_private_value formats the total.
                if(tvAdd.getText().toString().contains("（0）")){
                    ToastUtils.toast(getString(R.string.select_private_empty));
                    return;
                }
                // addPrivateFile runs only from the confirm callback of this dialog.
                showDeleteDialog();
                break;
        }
    }

    /**
     * Recomputes the total first, then shows or hides the marker on tab pos. For example,
     * showSelect(2, false) refreshes the count and hides the contacts marker.
     */
    public void showSelect(int pos , boolean show){
        setTotal();
        switch (pos){
            case 0:
                ivPicSele.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                break;
            case 1:
                ivVideoSele.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                break;
            case 2:
                ivConSele.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                break;
            case 3:
                ivMusicSele.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                break;
        }
    }

    private void setTotal(){
        int total = 0;
        // Every fragment attached to this manager must be a BaseTransFragment, or the cast below
        // throws. For example, pages reporting 3, 0, 2 and 1 selected items give a total of 6 for
        // the label.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments){
            BaseTransFragment baseTransFragment = ((BaseTransFragment) fragment);
            total = total + baseTransFragment.getSelectValue();
        }
        tvAdd.setText(String.format(getString(R.string.add_private_value),total));
    }
    private void showDeleteDialog() {
        DialogCreateUtils.showDeleteDialog(this, () -> addPrivateFile());
    }
    private void addPrivateFile(){

        // The add button is disabled so a second tap cannot start another run while the thread
        // works. The activity finishes at the end, so the button is never re-enabled.
        showDialog();
        tvAdd.setEnabled(false);
        ArrayList<FileInfoBean> fileDatas = new ArrayList<>();
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        TransDataConPage conPageFragment = null;
        // If several contact pages were attached, the last one found wins.
        for (Fragment fragment : fragments){
            if(fragment instanceof TransDataConPage){
                conPageFragment = (TransDataConPage) fragment;
            }
        }
        List<FileInfoBean> conData = new ArrayList<>();
        if(conPageFragment != null){
            // Taking the contacts page out of the list keeps its entries out of the loop below.
            // Its items are packed into a single entry instead of being added one by one.
            fragments.remove(conPageFragment);
            conData = conPageFragment.getSelectData();
        }
        for (Fragment fragment : fragments){
            BaseTransFragment baseTransFragment = ((BaseTransFragment) fragment);
            fileDatas.addAll(baseTransFragment.getSelectData());
        }
        // All chosen contacts become one type-2 bean whose content is their JSON list. copyFile
        // routes that bean to addContact, and deleteContact and deleteCacheData parse the list
        // back.
        if(conData.size() > 0){
            String conStr = new Gson().toJson(conData);
            FileInfoBean conFileInfoBean = new FileInfoBean();
            conFileInfoBean.setContent(conStr);
            conFileInfoBean.setType(2);
            fileDatas.add(conFileInfoBean);
        }
        ArrayList<FileInfoBean> finalFileDatas = fileDatas;
        // Copying runs before cache pruning, so cached entries are dropped only after their copy
        // was attempted. The UI work is posted back because the dialog, toast and finish must run
        // on the main thread.
        new Thread(()->{
            copyFile(finalFileDatas);
            deleteCacheData(finalFileDatas);
            runOnUiThread(()->{
                dismissDialog();
                updateFile();
                ToastUtils.toast(getString(R.string.complete));
                // Result 189 makes BasePrivateActivity reload its list when this screen returns.
                setResult(189);
                finish();
            });
        }).start();
    }
    private void updateFile(){
        // Sends empty events with codes 800, 801, 802 and 804. Code 803 is sent separately by
        // addContact, once per contact bundle.
        EventUtils.sendEmpty(800);
        EventUtils.sendEmpty(801);
        EventUtils.sendEmpty(802);
        EventUtils.sendEmpty(804);
    }
    private void copyFile(ArrayList<FileInfoBean> finalFileDatas){
        for (FileInfoBean fileInfoBean : finalFileDatas){
            // Type 2 holds the JSON contact bundle rather than a file path, so it skips the file
            // copy.
            if(fileInfoBean.getType() == 2){
                addContact(fileInfoBean);
                continue;
            }
            // Types 0, 1 and 3 pick their private folder. Any other type falls back to the picture
            // folder.
            String path = FileScanUtils.PRIVATE_PIC_FILE_PATH;
            switch (fileInfoBean.getType()){
                case 0:
                    path = FileScanUtils.PRIVATE_PIC_FILE_PATH;
                    break;
                case 1:
                    path = FileScanUtils.PRIVATE_VIDEO_FILE_PATH;
                    break;
                case 3:
                    path = FileScanUtils.PRIVATE_MP3_FILE_PATH;
                    break;
            }
            PrivateFileUtils.copyFile(new File(fileInfoBean.getPath()),path);
        }
    }
    /**
     * If the private contact file exists, the new entries are appended to its JSON array; if not,
     * the file is created with this JSON. The source contacts are then deleted from the phone,
     * unless the existing file could not be read, parsed or rewritten.
     */
    private void addContact(FileInfoBean fileInfoBean) {
        String path = FileScanUtils.PRIVATE_CONTACT_FILE_PATH;
        File file = new File(path);
        if(file.exists()){
            if (!readAndWrite(file,fileInfoBean)) {
                return;
            }
        }else{
            try {
                file.createNewFile();
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(fileInfoBean.getContent().getBytes());
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Phone contacts are removed only after the private file was written or extended; a failed
        // merge returns before this point.
        deleteContact(fileInfoBean);
        EventUtils.sendEmpty(803);
    }

    private void deleteContact(FileInfoBean fileInfoBean) {
        String content = fileInfoBean.getContent();
        Gson gson = new Gson();
        // The content is the JSON list built in addPrivateFile. Each entry's name is passed on as
        // the display name to match.
        ArrayList<FileInfoBean> fileInfoBeans = gson.fromJson(content, new TypeToken<List<FileInfoBean>>() {
        }.getType());
        if(fileInfoBeans.size() > 0){
            for (FileInfoBean fileInfo : fileInfoBeans){
                deleteContactPhoneNumber(fileInfo.getName());
            }
        }
    }

    private void deleteContactPhoneNumber(String phoneNumber) {

        // Finds raw contacts whose display name equals the argument and keeps the first row's id.
        // It deletes all raw contacts with that name, then deletes the Data rows whose
        // RAW_CONTACT_ID equals the kept id. If no row matches, nothing is deleted.
        Uri uri = ContactsContract.RawContacts.CONTENT_URI;
        ContentResolver contentResolver = getContentResolver();
        String where = ContactsContract.Data.DISPLAY_NAME + "=?";
        Cursor cursor = contentResolver.query(uri, new String[]{ContactsContract.Data._ID}, where, new String[]{phoneNumber}, null);
        if (cursor.moveToFirst()) {
            int id = cursor.getInt(0);
            contentResolver.delete(uri, ContactsContract.Data.DISPLAY_NAME + "=?", new String[]{phoneNumber});
            uri = ContactsContract.Data.CONTENT_URI;
            contentResolver.delete(uri, ContactsContract.Data.RAW_CONTACT_ID + "=?", new String[]{id + ""});
        }
        cursor.close();
    }

    /**
     * Splits the moved items by type and removes them from the matching lists kept by ShareUtils.
     * Contact bundles are parsed back into their individual entries first.
     */
    private void deleteCacheData(ArrayList<FileInfoBean> finalFileDatas) {
        ArrayList<FileInfoBean> picData = new ArrayList<>();
        ArrayList<FileInfoBean> videoData = new ArrayList<>();
        ArrayList<FileInfoBean> musicData = new ArrayList<>();
        for (FileInfoBean fileInfoBean : finalFileDatas){
            if(fileInfoBean.getType() == 2){
                String content = fileInfoBean.getContent();
                Gson gson = new Gson();
                ArrayList<FileInfoBean> fileInfoBeans = gson.fromJson(content, new TypeToken<List<FileInfoBean>>() {
                }.getType());
                ArrayList<FileInfoBean> conData = ShareUtils.getConData();
                // removeAll matches entries with FileInfoBean.equals, so cached entries must
                // compare equal to the ones the pages returned.
                conData.removeAll(fileInfoBeans);
                ShareUtils.setConData(conData);
            }else{
                if(fileInfoBean.getType() == 0){
                    picData.add(fileInfoBean);
                }else if(fileInfoBean.getType() == 1){
                    videoData.add(fileInfoBean);
                }else  if(fileInfoBean.getType() == 3){
                    musicData.add(fileInfoBean);
                }
            }
        }
        // Each cache list is read, trimmed and saved back even when nothing of that type was
        // moved.
        ArrayList<FileInfoBean> picCacheData = ShareUtils.getPicData();
        picCacheData.removeAll(picData);
        ShareUtils.setPicData(picCacheData);
        ArrayList<FileInfoBean> videoCacheData = ShareUtils.getVideoData();
        videoCacheData.removeAll(videoData);
        ShareUtils.setVideoData(videoCacheData);
        ArrayList<FileInfoBean> musicCacheData = ShareUtils.getMusicData();
        musicCacheData.removeAll(musicData);
        ShareUtils.setMusicData(musicCacheData);
    }

    /**
     * Reads the whole file as one JSON array and appends the new contacts. Lines are joined
     * without separators, which JSON allows. The file is then rewritten from scratch. Returns false
     * when the file could not be read, parsed or rewritten.
     */
    private boolean readAndWrite(File file , FileInfoBean conBen){

        // 读取
        try {
            FileInputStream fis=new FileInputStream(file);
            InputStreamReader isr=new InputStreamReader(fis);
            BufferedReader br=new BufferedReader(isr);
            StringBuffer sb=new StringBuffer();
            String line=null;
            while((line=br.readLine())!=null){
                sb.append(line);
            }
            fis.close();
            isr.close();
            br.close();
            Gson gson = new Gson();
            ArrayList<FileInfoBean> fileInfoBeans = gson.fromJson(sb.toString(), new TypeToken<List<FileInfoBean>>() {
            }.getType());
            ArrayList<FileInfoBean> fileInfoBeansCu = gson.fromJson(conBen.getContent(), new TypeToken<List<FileInfoBean>>() {
            }.getType());
            // Existing contacts stay first and the new ones are appended. Duplicates are not
            // filtered out.
            fileInfoBeans.addAll(fileInfoBeansCu);
            // 写入
            // The list is written to a temporary file that then replaces the old one, so a failed
            // write keeps the stored contacts.
            File tmpFile = new File(file.getPath() + ".tmp");
            try {
                FileOutputStream fos = new FileOutputStream(tmpFile);
                fos.write(new Gson().toJson(fileInfoBeans).getBytes());
                fos.flush();
                fos.close();
                if (!tmpFile.renameTo(file)) {
                    throw new IOException("rename failed");
                }
            } catch (IOException e) {
                // The partial temp file is removed and the error is rethrown to the outer catch,
                // which turns it into a false result.
                tmpFile.delete();
                throw e;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;


    }
    /**
     * The guard skips showing the dialog while the activity is finishing or when it is already
     * visible.
     */
    public void showDialog() {
        if (kProgressHUD != null) {
            if (!isFinishing() && !kProgressHUD.isShowing()) {
                kProgressHUD.show();
            }
        }
    }

    public void dismissDialog() {
        if (kProgressHUD != null) {
            kProgressHUD.dismiss();
        }
    }
    /**
     * Creates the four pages once, in this order: pictures, videos, contacts, music. These
     * positions are the indexes used by onClick, showSelect and the incoming "pos".
     */
    public static class MyAdapter extends FragmentPagerAdapter {

        List<BaseTransFragment> fragments;
        public MyAdapter(@NonNull FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            TransDataPicPage fragment1 = new TransDataPicPage();
            TransDataVideoPage fragment2 = new TransDataVideoPage();
            TransDataConPage fragment3 = new TransDataConPage();
            TransDataMusicPage fragment4 = new TransDataMusicPage();
            fragments.add(fragment1);
            fragments.add(fragment2);
            fragments.add(fragment3);
            fragments.add(fragment4);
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
