/*
 * Int drawable IDs for the launcher icon's background and foreground.
 */
package com.ralbenex.toponads;

public final class R$drawable {
    private R$drawable() {
    }
    public static final int ic_launcher_background = 2131231124;
    public static final int ic_launcher_foreground = 2131231125;

}
