/*
 * Holds one shared PlayerConfig: the first initInstance call stores its argument, or a
 * default-built config when that argument is null, and later calls and getInstance leave it
 * unchanged.
 */
package video.player;

public abstract class PlayerConfigHolder {

    public static PlayerConfig instance = null;

    public static PlayerConfig getInstance() {
        initInstance(null);
        return instance;
    }

    public static void initInstance(PlayerConfig playerConfig) {
        if (instance == null) {
            synchronized (PlayerConfig.class) {
                if (instance == null) {
                    instance = playerConfig == null ? PlayerConfig.builder().build() : playerConfig;
                }
            }
        }
    }
}
