/*
 * Int mipmap IDs for the square and round launcher icons.
 */
package com.ralbenex.toponads;

public final class R$mipmap {
    private R$mipmap() {
    }
    public static final int ic_launcher = 2131689502;
    public static final int ic_launcher_round = 2131689503;

}
