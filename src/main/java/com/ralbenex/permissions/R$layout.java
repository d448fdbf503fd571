/*
 * Int resource IDs for the two permission dialog layouts, plain and top variant.
 */
package com.ralbenex.permissions;

public final class R$layout {
    private R$layout() {
    }
    public static final int bgls_dialog_permissions = 2131493001;
    public static final int bgls_dialog_permissions_top = 2131493002;

}
