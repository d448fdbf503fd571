package video.player;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import xyz.doikki.videoplayer.player.VideoView;

import java.lang.ref.WeakReference;

public final class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {
    public AudioManager audioManager;
    public int focusState = 0;
    public boolean focusPending = false;
    public boolean pausedByFocus = false;
    /**
     * Held weakly so the helper does not keep the view alive; handleFocusChange returns early once
     * it is gone.
     */
    public WeakReference<VideoView> viewRef;
    /**
     * Focus callbacks are re-posted to the main looper before the view is touched.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public AudioFocusHelper(VideoView videoView) {
        this.viewRef = new WeakReference<>(videoView);
        this.audioManager = (AudioManager) videoView.getContext().getApplicationContext().getSystemService("audio");
    }

    public final void handleFocusChange(int focusChange) {
        VideoView videoView = this.viewRef.get();
        if (videoView == null) {
            return;
        }
        // -3 is transient loss that allows ducking, -2 transient loss, -1 loss, 1 gain, 2
        // transient gain. Other codes are ignored.
        if (focusChange != -3) {
            if (focusChange == -2 || focusChange == -1) {
                if (videoView.isPlaying()) {
                    this.pausedByFocus = true;
                    videoView.pause();
                    return;
                }
                return;
            } else if (focusChange != 1 && focusChange != 2) {
                return;
            }
        } else if (!videoView.isPlaying() || videoView.isMute()) {
            return;
        } else {
            videoView.setVolume(0.1f, 0.1f);
            return;
        }
        // On gain, start() runs if an earlier request was refused or a loss ran pause(); both flags are
        // then cleared.
        if (this.focusPending || this.pausedByFocus) {
            videoView.start();
            this.focusPending = false;
            this.pausedByFocus = false;
        }
        if (videoView.isMute()) {
            return;
        }
        videoView.setVolume(1.0f, 1.0f);
    }

    public void release() {
        AudioManager audioManager = this.audioManager;
        if (audioManager == null) {
            return;
        }
        this.focusPending = false;
        audioManager.abandonAudioFocus(this);
        this.focusState = 0;
    }

    public void requestFocus() {
        if (this.focusState == 1 || this.audioManager == null) {
            return;
        }
        // Stream 3 is STREAM_MUSIC and 1 is AUDIOFOCUS_GAIN; a result of 1 means granted. A
        // refused request sets focusPending for the next gain.
        if (1 == this.audioManager.requestAudioFocus(this, 3, 1)) {
            this.focusState = 1;
        } else {
            this.focusPending = true;
        }
    }

    @Override
    public void onAudioFocusChange(final int focusChange) {
        int currentState = this.focusState;
        // focusState holds the last code seen, so a repeated code posts nothing.
        if (currentState == focusChange) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                AudioFocusHelper.this.handleFocusChange(focusChange);
            }
        });
        this.focusState = focusChange;
    }
}
