/*
 * Runs the unlock screen for the private area, where the user draws a pattern on a
 * LockPatternView. getPsdString turns the drawn cells into a string, and that string is compared
 * with the stored password from ShareUtils. A match opens PrivateZoomActivity and closes this
 * screen. A pattern of fewer than four cells, or one that does not match, goes through
 * updateStatus, which sets the hint text and colour from Status and shows the pattern as an error.
 * A wrong pattern is then cleared after DELAYTIME, unless the user starts drawing again first.
 */
package com.soldadex.pclone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralbenex.accountservices.logic.Mem;
import com.soldadex.pclone.R;
import com.soldadex.pclone.utils.ShareUtils;
import com.soldadex.pclone.widget.LockPatternView;

import java.util.List;

public class OpenPassActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Milliseconds a wrong pattern stays drawn in the error style before the runnable posted in
     * updateStatus clears it.
     */
    private static final long DELAYTIME = 600L;
    private static boolean isopen;
    LockPatternView lockPatternView;
    private AppCompatTextView tvIntro;

    /**
     * Appends each cell's index in the order the cells were drawn, so cells with indices 0, 1, 2
     * and 5 give "0125". An empty list gives "", and the same cells drawn in another order give a
     * different string.
     */
    static String getPsdString(List<LockPatternView.Cell> list) {
        StringBuilder builder = new StringBuilder();
        for (LockPatternView.Cell cell : list) {
            builder.append(cell.getIndex());
        }
        return builder.toString();
    }

    private void goNumberInsertAd() {
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.set_psd_layout);
        tvIntro = findViewById(R.id.tv_intro);
        Mem.Companion.launch(this, () -> {
            initAd();
            return null;
        }, () -> null);
        findViewById(R.id.ib_back).setOnClickListener(this);
        lockPatternView = findViewById(R.id.lockPatternView);
        lockPatternView.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternComplete(List<LockPatternView.Cell> list) {
                // The length check comes before the password check, so a short pattern always
                // shows LESSERROR, even if the stored password is that short.
                if (list.size() >= 4) {
                    if (ShareUtils.getPassWord().equals(getPsdString(list))) {
                        // finish() takes the lock screen off the back stack, so pressing back from
                        // the private area does not return to it.
                        startActivity(new Intent(OpenPassActivity.this, PrivateZoomActivity.class));
                        finish();
                        return;
                    }
                    updateStatus(Status.PSDERROR);
                    return;
                }
                updateStatus(Status.LESSERROR);
            }

            @Override
            public void onPatternStart() {
                // Cancels a clear still pending from an earlier wrong attempt, so the new pattern
                // is not wiped partway through drawing.
                lockPatternView.removePostClearPatternRunnable();
            }
        });
        tvIntro.setText(R.string.draw_psd);
    }

    private void initAd() {
        if (!isopen) {
            goNumberInsertAd();
            isopen = false;
        }
    }

    @Override
    public void onClick(View view) {
        onBackPressed();
    }

    /**
     * Chooses the view mode by enum ordinal: 0 (DEFAULT) and 1 (LESSERROR) reset the view to
     * DEFAULT mode, and 2 (PSDERROR) shows ERROR mode and schedules a clear. Reordering the Status
     * constants would change this mapping.
     */
    private void updateStatus(Status status) {
        tvIntro.setTextColor(getResources().getColor(Status.getColorId(status)));
        tvIntro.setText(Status.getStrId(status));
        int ordinal = status.ordinal();
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                return;
            }
            lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
            lockPatternView.postClearPatternRunnable(DELAYTIME);
            return;
        }
        lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
    }

    /**
     * Each constant pairs the hint string resource with the text colour resource that updateStatus
     * applies to tvIntro.
     */
    public enum Status {
        DEFAULT(R.string.draw_psd, R.color._de000000),
        LESSERROR(R.string.create_gesture_less_error, R.color.red_f3323b),
        PSDERROR(R.string.draw_error, R.color.red_f3323b);
        private final int colorId;
        private final int strId;

        /**
         * The string id comes first and the colour id second, which matches the argument order in
         * the constant declarations above.
         */
        Status(int strId, int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }

        public static int getColorId(Status status) {
            return status.colorId;
        }

        public static int getStrId(Status status) {
            return status.strId;
        }
    }
}
