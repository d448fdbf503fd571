/*
 * Abstract factory whose subclasses create an AbstractPlayer for a given Context.
 */
package video.player;

import android.content.Context;

import xyz.doikki.videoplayer.player.AbstractPlayer;

public abstract class PlayerFactory {
    public abstract AbstractPlayer createPlayer(Context context);
}
