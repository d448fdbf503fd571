/*
 * Maps animator resource names to the integer IDs that the platform's resource lookup expects,
 * with the same layout as the other ID classes: package byte 0x7f, then type byte 0x02 for every
 * constant here, then a 16-bit entry index. The constants are compile-time values, so any edit
 * must be followed by recompiling every class that refers to them.
 */
package com.ralbenex.accountservices.remote;

public final class R$animator {

    /**
     * No instances are needed or allowed; only the static fields are read.
     */
    private R$animator() {
    }

    /**
     * Worked split: 0x7f020000 is package 0x7f, type 0x02 and entry 0x0000, so this is entry 0 of
     * its type, and the next constant, 0x7f020001, is entry 1.
     */
    public static final int chevron_checked_unchecked = 0x7f020000;

    public static final int chevron_unchecked_checked = 0x7f020001;

    public static final int design_appbar_state_list_animator = 0x7f020002;

    public static final int design_fab_hide_motion_spec = 0x7f020003;

    public static final int design_fab_show_motion_spec = 0x7f020004;

    public static final int fragment_close_enter = 0x7f020005;

    public static final int fragment_close_exit = 0x7f020006;

    public static final int fragment_fade_enter = 0x7f020007;

    public static final int fragment_fade_exit = 0x7f020008;

    public static final int fragment_open_enter = 0x7f020009;

    public static final int fragment_open_exit = 0x7f02000a;

    /**
     * The step from 0x7f02000a to 0x7f02000c leaves entry 0x000b without a name in this class; the
     * values come from the resource table, so the gap must stay as it is.
     */
    public static final int m3_appbar_state_list_animator = 0x7f02000c;

    public static final int m3_btn_elevated_btn_state_list_anim = 0x7f02000d;

    public static final int m3_btn_state_list_anim = 0x7f02000e;

    public static final int m3_card_elevated_state_list_anim = 0x7f02000f;

    public static final int m3_card_state_list_anim = 0x7f020010;

    public static final int m3_chip_state_list_anim = 0x7f020011;

    public static final int m3_elevated_chip_state_list_anim = 0x7f020012;

    public static final int m3_extended_fab_change_size_collapse_motion_spec = 0x7f020013;

    public static final int m3_extended_fab_change_size_expand_motion_spec = 0x7f020014;

    public static final int m3_extended_fab_hide_motion_spec = 0x7f020015;

    public static final int m3_extended_fab_show_motion_spec = 0x7f020016;

    public static final int m3_extended_fab_state_list_animator = 0x7f020017;

    public static final int m3_fab_state_list_animator = 0x7f020018;

    public static final int m3_split_button_chevron_overshoot_interpolator = 0x7f020019;

    public static final int m3_split_button_chevron_reverse_rotation = 0x7f02001a;

    public static final int m3_split_button_chevron_rotation = 0x7f02001b;

    public static final int mtrl_btn_state_list_anim = 0x7f02001c;

    public static final int mtrl_btn_unelevated_state_list_anim = 0x7f02001d;

    public static final int mtrl_card_state_list_anim = 0x7f02001e;

    public static final int mtrl_chip_state_list_anim = 0x7f02001f;

    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f020020;

    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 0x7f020021;

    public static final int mtrl_extended_fab_hide_motion_spec = 0x7f020022;

    public static final int mtrl_extended_fab_show_motion_spec = 0x7f020023;

    public static final int mtrl_extended_fab_state_list_animator = 0x7f020024;

    public static final int mtrl_fab_hide_motion_spec = 0x7f020025;

    public static final int mtrl_fab_show_motion_spec = 0x7f020026;

    public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020027;

    public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f020028;
}
