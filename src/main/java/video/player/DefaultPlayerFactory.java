/*
 * PlayerFactory that creates an AndroidMediaPlayer for the given Context; PlayerConfig uses it
 * when the builder sets no factory.
 */
package video.player;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;

public class DefaultPlayerFactory extends PlayerFactory {
    public static DefaultPlayerFactory create() {
        return new DefaultPlayerFactory();
    }

    @Override
    public AndroidMediaPlayer createPlayer(Context context) {
        return new AndroidMediaPlayer(context);
    }
}
