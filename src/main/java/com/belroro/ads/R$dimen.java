/*
 * Holds integer resource identifiers for two dimension values used by the ads package.
 */
package com.belroro.ads;

public final class R$dimen {
    public static final int banner_height = 2131165302;
    public static final int dp_1 = 2131165373;

    private R$dimen() {}
}
