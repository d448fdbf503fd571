/*
 * Plays one private video, whose path comes from the "path" intent extra, in a looping VideoView,
 * with a cover image and a play/pause button. Delete confirms through a dialog, removes the file
 * and finishes with result code 189. Download copies the file into the public video folder as .mp4
 * while a progress HUD is shown, and posts event 801 through EventUtils when the copy succeeds.
 * The player follows the activity lifecycle: it pauses in onPause, resumes in onResume and is
 * released in onDestroy.
 */
package com.soldadex.pclone.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import xyz.doikki.videoplayer.player.VideoView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.soldadex.pclone.R;
import com.soldadex.pclone.trans.eventbus.EventUtils;
import com.soldadex.pclone.utils.FileScanUtils;
import com.soldadex.pclone.utils.ImageLoadUtils;
import com.soldadex.pclone.utils.PrivateFileUtils;
import com.soldadex.pclone.utils.ToastUtils;
import com.soldadex.pclone.view.DialogCreateUtils;

import java.io.File;

public class PrivateVideoDetailActivity extends BaseActivity implements View.OnClickListener {
    private AppCompatImageView ivCache;
    private AppCompatImageView ivPlay;
    private KProgressHUD kProgressHUD;
    private LinearLayoutCompat llDownload;
    private String path;
    private VideoView videoView;

    private void initData() {
        this.path = getIntent().getStringExtra("path");
        ImageLoadUtils.loadImage(this.path, this.ivCache);
        this.videoView.setScreenScaleType(5);
        // A source is set only for a non-empty path, so a missing extra leaves the player with
        // nothing to play while the cover image load is still attempted.
        if (!TextUtils.isEmpty(this.path)) {
            this.videoView.setUrl(this.path);
            this.videoView.setLooping(true);
        }
    }

    private void initProgressDialog() {
        // The HUD cannot be cancelled by the user, so it stays up until dismissDialog runs after
        // the copy.
        this.kProgressHUD = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(false).setLabel(getString(R.string.add_private_ing)).setAnimationSpeed(1).setDimAmount(0.2f);
    }

    private void initView() {
        findViewById(R.id.ib_back).setOnClickListener(this);
        AppCompatTextView tvTitle = findViewById(R.id.tv_title);
        this.videoView = findViewById(R.id.video_view);
        AppCompatTextView tvDelete = findViewById(R.id.tv_delete);
        this.llDownload = findViewById(R.id.ll_download);
        this.ivCache = findViewById(R.id.iv_cache);
        tvDelete.setOnClickListener(this);
        this.llDownload.setOnClickListener(this);
        tvTitle.setText(R.string.video);
        this.ivPlay = findViewById(R.id.iv_play);
        this.ivPlay.setOnClickListener(this);
    }

    /**
     * The null check covers a call made before initProgressDialog has run.
     */
    public void dismissDialog() {
        KProgressHUD progressHUD = this.kProgressHUD;
        if (progressHUD != null) {
            progressHUD.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // The player handles back first. The activity closes only when VideoView.onBackPressed
        // returns false.
        if (!this.videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ib_back) {
            onBackPressed();
        } else if (id == R.id.tv_delete) {
            // Deletion runs only after the user confirms in the dialog.
            DialogCreateUtils.show(this, () -> {
                File videoFile = new File(path);
                if (videoFile.exists()) {
                    videoFile.delete();
                    // Result 189 is set only when the file existed. If it was already gone, the
                    // screen stays open and no result is set.
                    setResult(189);
                    finish();
                }
            });
        } else if (id == R.id.ll_download) {
            // The dialog is dismissed and the button re-enabled whether or not the copy succeeds.
            showDialog();
            this.llDownload.setEnabled(false);
            // The copy runs on the UI thread. The toast and event 801 depend on its boolean
            // result.
            boolean copyFileAndName = PrivateFileUtils.copyFileAndName(new File(this.path), FileScanUtils.VIDEO_FILE_PATH, ".mp4");
            if (copyFileAndName) {
                ToastUtils.toast(getString(R.string.download_success));
                EventUtils.sendEmpty(801);
            }
            this.llDownload.setEnabled(true);
            dismissDialog();
        } else if (id == R.id.iv_play) {
            // The button shows the play icon while the video is paused and the pause icon while it
            // is playing.
            if (this.videoView.isPlaying()) {
                this.ivPlay.setBackgroundResource(R.drawable.ic_play_icon);
                this.videoView.pause();
            } else {
                this.videoView.start();
                this.ivPlay.setBackgroundResource(R.drawable.ic_pause_icon);
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.private_video_detail_layout);
        initView();
        initData();
        // The HUD is built last, after the views; showDialog and dismissDialog null-check it.
        initProgressDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player when the activity is destroyed.
        this.videoView.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.videoView.resume();
    }

    public void showDialog() {
        KProgressHUD progressHUD = this.kProgressHUD;
        // The guards skip showing the HUD when it was never built, when the activity is finishing,
        // or when it is already on screen.
        if (progressHUD != null && !isFinishing() && !this.kProgressHUD.isShowing()) {
            this.kProgressHUD.show();
        }
    }
}
