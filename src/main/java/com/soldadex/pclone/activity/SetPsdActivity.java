/*
 * Collects a gesture pattern twice and saves it when both drawings match, then opens
 * PrivateZoomActivity and finishes. firstPsd holds the first drawing between the two rounds.
 * Errors show in red, and the pattern clears itself after 600 ms.
 */
package com.soldadex.pclone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.soldadex.pclone.R;
import com.soldadex.pclone.utils.ShareUtils;
import com.soldadex.pclone.utils.ToastUtils;
import com.soldadex.pclone.widget.LockPatternView;

import java.util.List;

/**
 * Creates the gesture password: the pattern is drawn twice and stored as its cell indexes through
 * ShareUtils.setPassWord, then the private area opens.
 */
public class SetPsdActivity extends BaseActivity implements View.OnClickListener {
    private static final long DELAYTIME = 600L;
    LockPatternView lockPatternView;
    private AppCompatTextView tvIntro;
    // The first drawing, null until one of at least four cells was drawn.
    private String firstPsd;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.set_psd_layout);
        tvIntro = findViewById(R.id.tv_intro);
        findViewById(R.id.ib_back).setOnClickListener(this);
        lockPatternView = findViewById(R.id.lockPatternView);
        lockPatternView.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternComplete(List<LockPatternView.Cell> list) {
                // A drawing that is too short leaves firstPsd as it was, so the current round is
                // simply repeated.
                if (list.size() < 4) {
                    showError(R.string.create_gesture_less_error);
                    return;
                }
                // Encoded with OpenPassActivity's helper, which turns a list of drawn cells into
                // the stored string.
                String psd = OpenPassActivity.getPsdString(list);
                if (firstPsd == null) {
                    firstPsd = psd;
                    tvIntro.setTextColor(getResources().getColor(R.color._de000000));
                    tvIntro.setText(R.string.set_psd_again);
                    lockPatternView.clearPattern();
                } else if (firstPsd.equals(psd)) {
                    tvIntro.setTextColor(getResources().getColor(R.color._de000000));
                    tvIntro.setText(R.string.create_gesture_confirm_correct);
                    ShareUtils.setPassWord(psd);
                    ToastUtils.toast(getString(R.string.draw_success));
                    startActivity(new Intent(SetPsdActivity.this, PrivateZoomActivity.class));
                    finish();
                } else {
                    showError(R.string.create_gesture_confirm_error);
                }
            }

            @Override
            public void onPatternStart() {
                // Cancels a pending clear from showError, so it does not wipe a pattern the user
                // has just started.
                lockPatternView.removePostClearPatternRunnable();
            }
        });
        tvIntro.setText(R.string.set_psd);
    }

    private void showError(int strId) {
        tvIntro.setTextColor(getResources().getColor(R.color.red_f3323b));
        tvIntro.setText(strId);
        lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
        // Clears the red pattern after DELAYTIME (600 ms), unless a new drawing starts first.
        lockPatternView.postClearPatternRunnable(DELAYTIME);
    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener.
        onBackPressed();
    }
}
