/*
 * Gives indexes into the AdBannerView attribute array. Each entry of that array equals the R$attr
 * identifier of the same name.
 */
package com.belroro.ads;

public final class R$styleable {
    /**
     * Each index is a position in the AdBannerView array below. For example, index 1 reads
     * aspectRatio from a TypedArray obtained with that array, so reordering the array would shift
     * every attribute read.
     */
    public static final int AdBannerView_adTag = 0x00000000;
    public static final int AdBannerView_aspectRatio = 0x00000001;
    public static final int AdBannerView_customTag = 0x00000002;
    public static final int AdBannerView_isInitSize = 0x00000003;
    public static final int AdBannerView_isPreLoadPlaceholder = 0x00000004;
    public static final int AdBannerView_isUseInitSize = 0x00000005;
    public static final int AdBannerView_placeholderLayout = 0x00000006;
    public static final int[] AdBannerView = {2130968627, 2130968649, 2130968993, 2130969273, 2130969278, 2130969279, 2130969786};

    private R$styleable() {}
}
