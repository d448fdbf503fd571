/*
 * Int resource ID of the ads welcome activity layout. The class cannot be instantiated.
 */
package com.ralbenex.toponads;

public final class R$layout {
    private R$layout() {
    }
    public static final int activity_ads_welcome = 2131492892;

}
