/*
 * Holds integer resource identifiers for the ads package's drawables, which code refers to by
 * these constant names.
 */
package com.belroro.ads;

public final class R$drawable {
    public static final int abc_jump_shape = 2131230797;
    public static final int ads_ic_banner_close = 2131230842;
    public static final int ads_ic_interaction_close = 2131230843;

    private R$drawable() {}
}
