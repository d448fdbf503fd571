package video.player;

import android.content.Context;

public class DefaultPlayerFactory extends PlayerFactory {
    public static DefaultPlayerFactory create() {
        return new DefaultPlayerFactory();
    }

    @Override
    public com.dueeeke.videoplayer.player.b_2 createPlayer(Context context) {
        return new com.dueeeke.videoplayer.player.b_2(context);
    }
}
