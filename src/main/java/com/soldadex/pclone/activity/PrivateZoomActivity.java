/*
 * Hub of the private area. It shows item counts for pictures, videos, music and contacts, and
 * opens the matching list screen when a tile is tapped. onCreate binds the views and creates the
 * private media folders. onResume recounts everything each time the screen returns to the
 * foreground, so deletions made in list or detail screens show up. Folder counts are read on the
 * UI thread, while the contact count is parsed on a background thread and posted back with
 * runOnUiThread.
 */
package com.soldadex.pclone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soldadex.pclone.R;
import com.soldadex.pclone.model.ContactBean;
import com.soldadex.pclone.utils.FileScanUtils;
import com.soldadex.pclone.utils.PrivateFileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.List;

public class PrivateZoomActivity extends BaseActivity implements View.OnClickListener {
    private AppCompatTextView tvContactCount;
    private AppCompatTextView tvMusicCount;
    private AppCompatTextView tvPicCount;
    private AppCompatTextView tvVideoCount;

    /**
     * mkdirs also creates any missing parent folders. No folder is created for the contacts file,
     * which is only read later.
     */
    private void createCachePath() {
        File folder = new File(FileScanUtils.PRIVATE_FILE_PATH);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File picFolder = new File(FileScanUtils.PRIVATE_PIC_FILE_PATH);
        if (!picFolder.exists()) {
            picFolder.mkdirs();
        }
        File videoFolder = new File(FileScanUtils.PRIVATE_VIDEO_FILE_PATH);
        if (!videoFolder.exists()) {
            videoFolder.mkdirs();
        }
        File musicFolder = new File(FileScanUtils.PRIVATE_MP3_FILE_PATH);
        if (!musicFolder.exists()) {
            musicFolder.mkdirs();
        }
    }

    private void getContactLength() {
        File privateConFile = new File(FileScanUtils.PRIVATE_CONTACT_FILE_PATH);
        // isFile() is false for a missing path, so any case other than an existing regular file
        // goes to the else branch and shows "0".
        if (privateConFile.isFile() && privateConFile.exists()) {
            try {
                FileInputStream inputStream = new FileInputStream(privateConFile);
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                StringBuffer stringBuffer = new StringBuffer();
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    stringBuffer.append(line);
                }
                inputStream.close();
                inputStreamReader.close();
                bufferedReader.close();

                // Parsing happens on this worker thread, before the count is posted to the UI
                // thread. The whole file is read as one JSON list.
                List<ContactBean> contactBeans = new Gson().fromJson(stringBuffer.toString(), new TypeToken<List<ContactBean>>() {
                }.getType());
                // An empty file makes Gson return null, which counts as 0. A file holding a JSON
                // array of two contacts shows "2".
                int count = contactBeans == null ? 0 : contactBeans.size();
                runOnUiThread(() -> {
                    tvContactCount.setText(String.valueOf(count));
                });

            } catch (Exception e) {
                // Unreadable or malformed files show "0" instead of leaving the previous count.
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvContactCount.setText("0");
                    }
                });
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvContactCount.setText("0");
                }
            });
        }

    }

    /**
     * Runs on every onResume. The three folder counts are read synchronously, and each call starts
     * a new thread for the contact count.
     */
    private void initData() {
        this.tvPicCount.setText(String.valueOf(PrivateFileUtils.getSubFileLength(FileScanUtils.PRIVATE_PIC_FILE_PATH)));
        this.tvVideoCount.setText(String.valueOf(PrivateFileUtils.getSubFileLength(FileScanUtils.PRIVATE_VIDEO_FILE_PATH)));
        this.tvMusicCount.setText(String.valueOf(PrivateFileUtils.getSubFileLength(FileScanUtils.PRIVATE_MP3_FILE_PATH)));
        new Thread(() -> getContactLength()).start();
    }

    private void initView() {
        findViewById(R.id.ib_back).setOnClickListener(this);
        findViewById(R.id.ll_pic).setOnClickListener(this);
        this.tvPicCount = findViewById(R.id.tv_pic_count);
        findViewById(R.id.ll_video).setOnClickListener(this);
        this.tvVideoCount = findViewById(R.id.tv_video_count);
        findViewById(R.id.ll_con).setOnClickListener(this);
        this.tvContactCount = findViewById(R.id.tv_contact_count);
        findViewById(R.id.ll_music).setOnClickListener(this);
        this.tvMusicCount = findViewById(R.id.tv_music_count);
    }

    @Override
    public void onClick(View view) {
        // Each tile opens its list screen without extras, because every list screen loads its own
        // data source.
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                return;
            case R.id.ll_con:
                startActivity(new Intent(this, PrivateConActivity.class));
                return;
            case R.id.ll_music:
                startActivity(new Intent(this, PrivateMusicActivity.class));
                return;
            case R.id.ll_pic:
                startActivity(new Intent(this, PrivatePicActivity.class));
                return;
            case R.id.ll_video:
                startActivity(new Intent(this, PrivateVideoActivity.class));
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.private_zoom_layout);
        initView();
        createCachePath();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing in onResume rather than onCreate keeps the counts current after returning
        // from screens that add or delete files.
        initData();
    }
}
