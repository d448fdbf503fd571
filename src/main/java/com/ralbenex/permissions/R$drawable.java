/*
 * Int resource ID for one drawable. The class cannot be instantiated.
 */
package com.ralbenex.permissions;

public final class R$drawable {
    private R$drawable() {
    }
    public static final int bgls_dialog_top_bg = 2131231057;

}
