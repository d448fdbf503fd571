/*
 * Gives the integer IDs of boolean resources, each resolved by passing it to the platform's
 * resource lookup.
 */
package com.ralbenex.accountservices.remote;

public final class R$bool {

    private R$bool() {
    }

    public static final int abc_action_bar_embed_tabs = 0x7f050000;

    public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;

    public static final int mtrl_btn_textappearance_all_caps = 0x7f050005;
}
