/*
 * Ties a VideoView's playback to Android audio focus. requestFocus asks AudioManager for permanent
 * focus on the music stream, and release abandons it. Focus callbacks arrive at
 * onAudioFocusChange, which filters out repeats and posts each new code to the main thread. There
 * handleFocusChange pauses, ducks, restarts or restores the volume of the view. focusPending and
 * pausedByFocus carry a refused request or a focus-driven pause forward to the next gain.
 */
package video.player;

import android.content.Context;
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
    public WeakReference<VideoView> viewRef;
    /**
     * Main-looper handler, so view calls run on the UI thread whichever thread delivers the
     * callback.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public AudioFocusHelper(VideoView videoView) {
        this.viewRef = new WeakReference<>(videoView);
        this.audioManager = (AudioManager) videoView.getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public final void handleFocusChange(int focusChange) {
        VideoView videoView = this.viewRef.get();
        // A view that has already been garbage-collected turns the event into a no-op.
        if (videoView == null) {
            return;
        }
        // Other codes are ignored.
        if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            // Only a playing view is paused and marked, so a view that was already paused is not
            // marked for restart.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                if (videoView.isPlaying()) {
                    this.pausedByFocus = true;
                    videoView.pause();
                    return;
                }
                return;
            } else if (focusChange != AudioManager.AUDIOFOCUS_GAIN && focusChange != AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) {
                return;
            }
        } else if (!videoView.isPlaying() || videoView.isMute()) {
            return;
        } else {
            // Ducking lowers both channels to 10% while the view plays unmuted; the next gain sets
            // them back to 1.0.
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
        // Reset to AUDIOFOCUS_NONE so that the next requestFocus asks again instead of returning
        // early.
        this.focusState = AudioManager.AUDIOFOCUS_NONE;
    }

    public void requestFocus() {
        if (this.focusState == AudioManager.AUDIOFOCUS_GAIN || this.audioManager == null) {
            return;
        }
        // A refused request sets focusPending for the next gain.
        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == this.audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)) {
            this.focusState = AudioManager.AUDIOFOCUS_GAIN;
        } else {
            this.focusPending = true;
        }
    }

    @Override
    public void onAudioFocusChange(final int focusChange) {
        int currentState = this.focusState;
        // Repeated codes are dropped: a second AUDIOFOCUS_LOSS in a row posts nothing.
        if (currentState == focusChange) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                AudioFocusHelper.this.handleFocusChange(focusChange);
            }
        });
        // Recorded right away, before the posted task runs, so the repeat check compares against
        // the newest code.
        this.focusState = focusChange;
    }
}
