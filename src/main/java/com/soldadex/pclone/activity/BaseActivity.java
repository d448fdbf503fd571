/*
 * Common base activity. On create it applies a light white status bar and keeps the screen on, and
 * it records itself as the current activity on create and on restart.
 */
package com.soldadex.pclone.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.soldadex.pclone.utils.StatusBarUtil;

public class BaseActivity extends AppCompatActivity{
    /**
     * Static and set from onCreate and onRestart, so it holds the most recently created or
     * restarted activity, not necessarily the one in front.
     */
    static AppCompatActivity currentActivity;

    public static AppCompatActivity getCurrentActivity() {
        return currentActivity;
    }

    private void setCurrentActivity(AppCompatActivity currentActivity) {
        BaseActivity.currentActivity = currentActivity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE,0);
        setCurrentActivity(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    @Override
    public void onRestart() {
        super.onRestart();
        // Returning to a stopped activity makes it current again after others overwrote the field.
        setCurrentActivity(this);

    }
}
