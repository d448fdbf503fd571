/*
 * Holds int ids for boolean resources, each with type byte 0x05; the private constructor blocks
 * instances.
 */
package com.ralbenex.accountservices.alisub;

public final class R$bool {
    public static final int abc_action_bar_embed_tabs = 0x7f050000;
    public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;
    public static final int mtrl_btn_textappearance_all_caps = 0x7f050005;

    private R$bool() {
    }
}
