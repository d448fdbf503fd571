/*
 * Player settings read once from a Builder: the constructor copies each option through the
 * Builder's static getters. It substitutes DefaultPlayerFactory and TextureRenderViewFactory when
 * the builder left those factories null. The resulting fields are final, so changing the builder
 * after build() does not touch an existing config.
 */
package video.player;

import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderViewFactory;

public class PlayerConfig {

    public final boolean enableAudioFocus;

    public final boolean enableOrientation;

    public final boolean enableLooping;

    public final boolean enableProgressUpdates;

    /**
     * Copied without checks; no range is enforced here.
     */
    public final int playerType;

    public final PlayerFactory playerFactory;

    public final RenderViewFactory renderFactory;

    public final boolean enableSeekPreview;

    public PlayerConfig(Builder builder) {
        this.enableAudioFocus = Builder.getEnableAudioFocus(builder);
        this.enableOrientation = Builder.getEnableOrientation(builder);
        this.enableLooping = Builder.getEnableLooping(builder);
        this.enableProgressUpdates = Builder.getEnableProgressUpdates(builder);
        Builder.getPlayerOptions(builder);
        this.playerType = Builder.getPlayerType(builder);
        // A null factory selects a newly created default, so each config built without a factory
        // gets its own factory object.
        this.playerFactory = Builder.getPlayerFactory(builder) == null ? DefaultPlayerFactory.create() : Builder.getPlayerFactory(builder);
        this.renderFactory = Builder.getRenderFactory(builder) == null ? TextureRenderViewFactory.create() : Builder.getRenderFactory(builder);
        this.enableSeekPreview = Builder.getEnableSeekPreview(builder);
    }

    /**
     * Fields are public and are set directly; build() hands this builder to the PlayerConfig
     * constructor, which copies the values.
     */
    public static final class Builder {

        public boolean enableAudioFocus;

        public boolean enableLooping;

        /**
         * Progress updates and seek preview default to true; the other booleans start false,
         * playerType at 0 and the factories at null.
         */
        public boolean enableProgressUpdates = true;

        public int playerType;

        public PlayerFactory playerFactory;

        public RenderViewFactory renderFactory;

        public boolean enableSeekPreview = true;

        public static boolean getEnableAudioFocus(Builder builder) {
            return builder.enableAudioFocus;
        }

        public static boolean getEnableLooping(Builder builder) {
            return builder.enableLooping;
        }

        public static boolean getEnableOrientation(Builder builder) {
            return builder.enableOrientation;
        }

        public static boolean getEnableProgressUpdates(Builder builder) {
            return builder.enableProgressUpdates;
        }

        public static PlayerOptionsBase getPlayerOptions(Builder builder) {
            return null;
        }

        public static int getPlayerType(Builder builder) {
            return builder.playerType;
        }

        public static PlayerFactory getPlayerFactory(Builder builder) {
            return builder.playerFactory;
        }

        public static RenderViewFactory getRenderFactory(Builder builder) {
            return builder.renderFactory;
        }

        public static boolean getEnableSeekPreview(Builder builder) {
            return builder.enableSeekPreview;
        }

        public boolean enableOrientation;

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }

    /**
     * Each call returns a fresh Builder holding the default values.
     */
    public static Builder builder() {
        return new Builder();
    }
}
