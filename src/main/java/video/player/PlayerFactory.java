package video.player;

import android.content.Context;

public abstract class PlayerFactory {
    public abstract com.dueeeke.videoplayer.player.a_2 createPlayer(Context context);
}
