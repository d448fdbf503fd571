/*
 * Holds the integer resource identifier of the one splash ads layout in this package.
 */
package com.belroro.ads;

public final class R$layout {
    public static final int fragment_splash_ads = 2131493033;

    private R$layout() {}
}
