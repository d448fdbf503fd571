/*
 * Int string resource ID for the application name. The class cannot be instantiated.
 */
package com.ralbenex.toponads;

public final class R$string {
    private R$string() {
    }
    public static final int app_name = 2131886291;

}
