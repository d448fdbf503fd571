/*
 * Holds integer identifiers for the custom attributes of the ads package. R$styleable's
 * AdBannerView array lists the same values in the same order.
 */
package com.belroro.ads;

public final class R$attr {
    public static final int adTag = 2130968627;
    public static final int aspectRatio = 2130968649;
    public static final int customTag = 2130968993;
    public static final int isInitSize = 2130969273;
    public static final int isPreLoadPlaceholder = 2130969278;
    public static final int isUseInitSize = 2130969279;
    public static final int placeholderLayout = 2130969786;

    private R$attr() {}
}
