/*
 * Int style resource ID for the app theme. No instances are allowed.
 */
package com.ralbenex.toponads;

public final class R$style {
    private R$style() {
    }
    public static final int Theme_RalbenexSDK = 2131952318;

}
