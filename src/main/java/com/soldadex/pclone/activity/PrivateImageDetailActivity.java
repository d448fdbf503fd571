/*
 * Shows one private image, whose file path comes from the "path" intent extra. Delete asks for
 * confirmation through DialogCreateUtils, removes the file and finishes with result code 189.
 * Download copies the file into the public picture folder with a .jpg extension and then posts
 * event 800 through EventUtils.
 */
package com.soldadex.pclone.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.soldadex.pclone.R;
import com.soldadex.pclone.trans.eventbus.EventUtils;
import com.soldadex.pclone.utils.FileScanUtils;
import com.soldadex.pclone.utils.ImageLoadUtils;
import com.soldadex.pclone.utils.PrivateFileUtils;
import com.soldadex.pclone.utils.ToastUtils;
import com.soldadex.pclone.view.DialogCreateUtils;

import java.io.File;

public class PrivateImageDetailActivity extends BaseActivity implements View.OnClickListener {
    private AppCompatImageView ivMain;
    private LinearLayoutCompat llDownload;
    private String path;

    private void initData() {
        // If the extra is missing, path is null.
        this.path = getIntent().getStringExtra("path");
        ImageLoadUtils.loadImage(this.path, this.ivMain);
    }

    private void initView() {
        findViewById(R.id.ib_back).setOnClickListener(this);
        this.ivMain = findViewById(R.id.iv_main);
        AppCompatTextView tvDelete = findViewById(R.id.tv_delete);
        this.llDownload = findViewById(R.id.ll_download);
        tvDelete.setOnClickListener(this);
        this.llDownload.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ib_back) {
            onBackPressed();
        } else if (id == R.id.tv_delete) {
            // The file is deleted only after the user confirms in the dialog.
            DialogCreateUtils.show(this, () -> {
                File imageFile = new File(path);
                if (imageFile.exists()) {
                    imageFile.delete();
                    // The result code is set only when the file existed. If it was already gone,
                    // no result is set and the screen stays open.
                    setResult(189);
                    finish();
                }
            });
        } else if (id == R.id.ll_download) {
            // The copy runs synchronously on the UI thread. The button is disabled for the whole
            // copy and re-enabled once it returns.
            llDownload.setEnabled(false);
            PrivateFileUtils.copyFileAndName(new File(this.path), FileScanUtils.PIC_FILE_PATH, ".jpg");
            ToastUtils.toast(getString(R.string.download_success));
            llDownload.setEnabled(true);
            EventUtils.sendEmpty(800);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.private_image_detail_layout);
        // initView must run before initData, because initData loads the image into ivMain, which
        // stays null until initView looks it up.
        initView();
        initData();
    }
}
