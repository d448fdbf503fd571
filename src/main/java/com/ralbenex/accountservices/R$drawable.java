/*
 * Lists integer IDs for drawable resources, each packed as 0x7f08EEEE: 0x7f marks the app's own
 * package, 0x08 the drawable type, and the low 16 bits the entry index. These constants can be
 * passed to ContextCompat.getDrawable or used to set a view's background. Java inlines them at
 * every place that reads them, so a changed value takes effect only after those classes are
 * recompiled. The shown IDs ascend in the same order as their names sort alphabetically, but the
 * entry indices skip many values, so neither a field's position nor arithmetic on IDs can replace
 * looking it up by name.
 */
package com.ralbenex.accountservices;

public final class R$drawable {
  /**
   * The lowest shown entry is 0x0029, so entries 0 through 0x0028 of this type have no field in
   * this class. 0x7f080029 equals 2131230761 in decimal: 0x7f080000 (2131230720) plus 41.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f080029;
  public static final int abc_action_bar_item_background_material=0x7f08002a;
  public static final int abc_btn_borderless_material=0x7f08002b;
  public static final int abc_btn_check_material=0x7f08002c;
  public static final int abc_btn_check_material_anim=0x7f08002d;
  /**
   * The suffixes _000 and _015 are part of the names. These fields sit at consecutive entries
   * 0x002e and 0x002f only because no other name sorts between them.
   */
  public static final int abc_btn_check_to_on_mtrl_000=0x7f08002e;
  public static final int abc_btn_check_to_on_mtrl_015=0x7f08002f;
  public static final int abc_btn_colored_material=0x7f080030;
  public static final int abc_btn_default_mtrl_shape=0x7f080031;
  public static final int abc_btn_radio_material=0x7f080032;
  public static final int abc_btn_radio_material_anim=0x7f080033;
  public static final int abc_btn_radio_to_on_mtrl_000=0x7f080034;
  public static final int abc_btn_radio_to_on_mtrl_015=0x7f080035;
  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080036;
  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080037;
  public static final int abc_cab_background_internal_bg=0x7f080038;
  public static final int abc_cab_background_top_material=0x7f080039;
  public static final int abc_cab_background_top_mtrl_alpha=0x7f08003a;
  public static final int abc_control_background_material=0x7f08003b;
  public static final int abc_dialog_material_background=0x7f08003c;
  public static final int abc_edit_text_material=0x7f08003d;
  public static final int abc_ic_ab_back_material=0x7f08003e;
  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08003f;
  public static final int abc_ic_clear_material=0x7f080040;
  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f080041;
  public static final int abc_ic_go_search_api_material=0x7f080042;
  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080043;
  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080044;
  public static final int abc_ic_menu_overflow_material=0x7f080045;
  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080046;
  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080047;
  public static final int abc_ic_menu_share_mtrl_alpha=0x7f080048;
  public static final int abc_ic_search_api_material=0x7f080049;
  public static final int abc_ic_voice_search_api_material=0x7f08004a;
  public static final int abc_item_background_holo_dark=0x7f08004b;
  public static final int abc_item_background_holo_light=0x7f08004c;
  /**
   * Entry 0x004d lies between abc_item_background_holo_light (0x004c) and this field and has no
   * constant here, so neighbouring names do not guarantee neighbouring IDs.
   */
  public static final int abc_list_divider_material=0x7f08004e;
  public static final int abc_list_divider_mtrl_alpha=0x7f08004f;
  public static final int abc_list_focused_holo=0x7f080050;
  public static final int abc_list_longpressed_holo=0x7f080051;
  public static final int abc_list_pressed_holo_dark=0x7f080052;
  public static final int abc_list_pressed_holo_light=0x7f080053;
  public static final int abc_list_selector_background_transition_holo_dark=0x7f080054;
  public static final int abc_list_selector_background_transition_holo_light=0x7f080055;
  public static final int abc_list_selector_disabled_holo_dark=0x7f080056;
  public static final int abc_list_selector_disabled_holo_light=0x7f080057;
  public static final int abc_list_selector_holo_dark=0x7f080058;
  public static final int abc_list_selector_holo_light=0x7f080059;
  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f08005a;
  public static final int abc_popup_background_mtrl_mult=0x7f08005b;
  public static final int abc_ratingbar_indicator_material=0x7f08005c;
  public static final int abc_ratingbar_material=0x7f08005d;
  public static final int abc_ratingbar_small_material=0x7f08005e;
  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f08005f;
  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080060;
  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080061;
  public static final int abc_scrubber_primary_mtrl_alpha=0x7f080062;
  public static final int abc_scrubber_track_mtrl_alpha=0x7f080063;
  public static final int abc_seekbar_thumb_material=0x7f080064;
  public static final int abc_seekbar_tick_mark_material=0x7f080065;
  public static final int abc_seekbar_track_material=0x7f080066;
  public static final int abc_spinner_mtrl_am_alpha=0x7f080067;
  public static final int abc_spinner_textfield_background_material=0x7f080068;
  public static final int abc_star_black_48dp=0x7f080069;
  public static final int abc_star_half_black_48dp=0x7f08006a;
  public static final int abc_switch_thumb_material=0x7f08006b;
  public static final int abc_switch_track_mtrl_alpha=0x7f08006c;
  public static final int abc_tab_indicator_material=0x7f08006d;
  public static final int abc_tab_indicator_mtrl_alpha=0x7f08006e;
  public static final int abc_text_cursor_material=0x7f08006f;
  public static final int abc_text_select_handle_left_mtrl=0x7f080070;
  public static final int abc_text_select_handle_middle_mtrl=0x7f080071;
  public static final int abc_text_select_handle_right_mtrl=0x7f080072;
  public static final int abc_textfield_activated_mtrl_alpha=0x7f080073;
  public static final int abc_textfield_default_mtrl_alpha=0x7f080074;
  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080075;
  public static final int abc_textfield_search_default_mtrl_alpha=0x7f080076;
  public static final int abc_textfield_search_material=0x7f080077;
  /**
   * This is the last abc_ field, at entry 0x0078. The next shown field, avd_hide_password, is at
   * 0x00ad, a gap of 53 entries (173 - 120).
   */
  public static final int abc_vector_test=0x7f080078;
  /**
   * avd_hide_password and avd_show_password are adjacent at 0x00ad and 0x00ae, which matches their
   * alphabetical order, with h before s.
   */
  public static final int avd_hide_password=0x7f0800ad;
  public static final int avd_show_password=0x7f0800ae;
  /**
   * bgas_ic_close (0x013b, 315) and bgas_ic_star (0x013d, 317) differ by 2, so the entry between
   * them has no field here.
   */
  public static final int bgas_ic_close=0x7f08013b;
  public static final int bgas_ic_star=0x7f08013d;
  /**
   * The eight btn_ IDs fill 0x0153 through 0x015a with no gap: 0x015a - 0x0153 = 7, one less than
   * the number of fields.
   */
  public static final int btn_checkbox_checked_mtrl=0x7f080153;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f080154;
  public static final int btn_checkbox_unchecked_mtrl=0x7f080155;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f080156;
  public static final int btn_radio_off_mtrl=0x7f080157;
  public static final int btn_radio_off_to_on_mtrl_animation=0x7f080158;
  public static final int btn_radio_on_mtrl=0x7f080159;
  public static final int btn_radio_on_to_off_mtrl_animation=0x7f08015a;
  /**
   * The design_ IDs run from 0x0163 to 0x0167, after a jump of 9 entries from 0x015a.
   */
  public static final int design_fab_background=0x7f080163;
  public static final int design_ic_visibility=0x7f080164;
  public static final int design_ic_visibility_off=0x7f080165;
  public static final int design_password_eye=0x7f080166;
  public static final int design_snackbar_background=0x7f080167;
  /**
   * The ic_ fields span entries 0x0179 (377) to 0x01aa (426), which is 50 entry slots holding the
   * 23 fields listed here.
   */
  public static final int ic_arrow_back_black_24=0x7f080179;
  public static final int ic_call_answer=0x7f080180;
  public static final int ic_call_answer_low=0x7f080181;
  public static final int ic_call_answer_video=0x7f080182;
  public static final int ic_call_answer_video_low=0x7f080183;
  public static final int ic_call_decline=0x7f080184;
  public static final int ic_call_decline_low=0x7f080185;
  public static final int ic_clear_black_24=0x7f080186;
  public static final int ic_clock_black_24dp=0x7f080187;
  public static final int ic_expand_less_22px=0x7f08018f;
  public static final int ic_expand_more_22px=0x7f080190;
  public static final int ic_keyboard_black_24dp=0x7f080193;
  public static final int ic_launcher_background=0x7f080194;
  public static final int ic_launcher_foreground=0x7f080195;
  public static final int ic_m3_chip_check=0x7f080197;
  public static final int ic_m3_chip_checked_circle=0x7f080198;
  public static final int ic_m3_chip_close=0x7f080199;
  public static final int ic_mtrl_arrow_circle=0x7f08019c;
  public static final int ic_mtrl_checked_circle=0x7f08019d;
  public static final int ic_mtrl_chip_checked_black=0x7f08019e;
  public static final int ic_mtrl_chip_checked_circle=0x7f08019f;
  public static final int ic_mtrl_chip_close_circle=0x7f0801a0;
  public static final int ic_search_black_24=0x7f0801aa;
  /**
   * The m3_ block begins at 0x02be (702), a jump of 276 entries (0x0114) past ic_search_black_24
   * at 0x01aa.
   */
  public static final int m3_avd_hide_password=0x7f0802be;
  public static final int m3_avd_show_password=0x7f0802bf;
  public static final int m3_bottom_sheet_drag_handle=0x7f0802c0;
  public static final int m3_password_eye=0x7f0802c1;
  public static final int m3_popupmenu_background_overlay=0x7f0802c2;
  public static final int m3_radiobutton_ripple=0x7f0802c3;
  public static final int m3_selection_control_ripple=0x7f0802c4;
  public static final int m3_split_button_chevron_avd=0x7f0802c5;
  public static final int m3_tabs_background=0x7f0802c6;
  public static final int m3_tabs_line_indicator=0x7f0802c7;
  public static final int m3_tabs_rounded_line_indicator=0x7f0802c8;
  public static final int m3_tabs_transparent_background=0x7f0802c9;
  /**
   * The material_ entries start at 0x02cc. Entries 0x02ca and 0x02cb lie between
   * m3_tabs_transparent_background and this field and have no constants.
   */
  public static final int material_cursor_drawable=0x7f0802cc;
  public static final int material_ic_calendar_black_24dp=0x7f0802cd;
  public static final int material_ic_clear_black_24dp=0x7f0802ce;
  public static final int material_ic_edit_black_24dp=0x7f0802cf;
  public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f0802d0;
  public static final int material_ic_keyboard_arrow_next_black_24dp=0x7f0802d1;
  public static final int material_ic_keyboard_arrow_previous_black_24dp=0x7f0802d2;
  public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f0802d3;
  public static final int material_ic_menu_arrow_down_black_24dp=0x7f0802d4;
  public static final int material_ic_menu_arrow_up_black_24dp=0x7f0802d5;
  /**
   * The mtrl_ IDs run from 0x02d6 to 0x02fa with no gap: 0x02fa - 0x02d6 = 36, plus one gives the
   * 37 consecutive fields.
   */
  public static final int mtrl_bottomsheet_drag_handle=0x7f0802d6;
  public static final int mtrl_checkbox_button=0x7f0802d7;
  public static final int mtrl_checkbox_button_checked_unchecked=0x7f0802d8;
  public static final int mtrl_checkbox_button_icon=0x7f0802d9;
  public static final int mtrl_checkbox_button_icon_checked_indeterminate=0x7f0802da;
  public static final int mtrl_checkbox_button_icon_checked_unchecked=0x7f0802db;
  public static final int mtrl_checkbox_button_icon_indeterminate_checked=0x7f0802dc;
  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked=0x7f0802dd;
  public static final int mtrl_checkbox_button_icon_unchecked_checked=0x7f0802de;
  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate=0x7f0802df;
  public static final int mtrl_checkbox_button_unchecked_checked=0x7f0802e0;
  public static final int mtrl_dialog_background=0x7f0802e1;
  public static final int mtrl_dropdown_arrow=0x7f0802e2;
  public static final int mtrl_ic_arrow_drop_down=0x7f0802e3;
  public static final int mtrl_ic_arrow_drop_up=0x7f0802e4;
  public static final int mtrl_ic_cancel=0x7f0802e5;
  /**
   * mtrl_ic_check_mark (0x02e6) sorts before mtrl_ic_checkbox_checked (0x02e7) because '_' (0x5F)
   * comes before 'b' in character order. The same rule places abc_text_cursor_material ahead of
   * the abc_textfield_ fields.
   */
  public static final int mtrl_ic_check_mark=0x7f0802e6;
  public static final int mtrl_ic_checkbox_checked=0x7f0802e7;
  public static final int mtrl_ic_checkbox_unchecked=0x7f0802e8;
  public static final int mtrl_ic_error=0x7f0802e9;
  public static final int mtrl_ic_indeterminate=0x7f0802ea;
  public static final int mtrl_navigation_bar_item_background=0x7f0802eb;
  public static final int mtrl_popupmenu_background=0x7f0802ec;
  public static final int mtrl_popupmenu_background_overlay=0x7f0802ed;
  /**
   * The ten mtrl_switch_thumb IDs, 0x02ee through 0x02f7, start with the bare name. A name that is
   * a prefix of another sorts before its longer forms, so mtrl_switch_thumb_checked comes next.
   */
  public static final int mtrl_switch_thumb=0x7f0802ee;
  public static final int mtrl_switch_thumb_checked=0x7f0802ef;
  public static final int mtrl_switch_thumb_checked_pressed=0x7f0802f0;
  public static final int mtrl_switch_thumb_checked_unchecked=0x7f0802f1;
  public static final int mtrl_switch_thumb_pressed=0x7f0802f2;
  public static final int mtrl_switch_thumb_pressed_checked=0x7f0802f3;
  public static final int mtrl_switch_thumb_pressed_unchecked=0x7f0802f4;
  public static final int mtrl_switch_thumb_unchecked=0x7f0802f5;
  public static final int mtrl_switch_thumb_unchecked_checked=0x7f0802f6;
  public static final int mtrl_switch_thumb_unchecked_pressed=0x7f0802f7;
  public static final int mtrl_switch_track=0x7f0802f8;
  public static final int mtrl_switch_track_decoration=0x7f0802f9;
  public static final int mtrl_tabs_default_indicator=0x7f0802fa;
  /**
   * navigation_empty_icon at 0x02fc follows 0x02fa, skipping 0x02fb. The notification_ and notify_
   * entries after it are contiguous from 0x02fd to 0x0309, thirteen fields in all.
   */
  public static final int navigation_empty_icon=0x7f0802fc;
  public static final int notification_action_background=0x7f0802fd;
  public static final int notification_bg=0x7f0802fe;
  public static final int notification_bg_low=0x7f0802ff;
  public static final int notification_bg_low_normal=0x7f080300;
  public static final int notification_bg_low_pressed=0x7f080301;
  public static final int notification_bg_normal=0x7f080302;
  public static final int notification_bg_normal_pressed=0x7f080303;
  public static final int notification_icon_background=0x7f080304;
  public static final int notification_oversize_large_icon_bg=0x7f080305;
  public static final int notification_template_icon_bg=0x7f080306;
  public static final int notification_template_icon_low_bg=0x7f080307;
  public static final int notification_tile_bg=0x7f080308;
  public static final int notify_panel_notification_icon_bg=0x7f080309;
  /**
   * shape_white_radius15 at 0x03af (943) follows notify_panel_notification_icon_bg at 0x0309
   * (777), a jump of 166 entries.
   */
  public static final int shape_white_radius15=0x7f0803af;
  public static final int shimmer_default_bg=0x7f0803b0;
  /**
   * test_level_drawable (0x03b7) and tooltip_frame_dark (0x03b9) are two entries apart, and
   * shimmer_default_bg (0x03b0) precedes test_level_drawable by 7.
   */
  public static final int test_level_drawable=0x7f0803b7;
  public static final int tooltip_frame_dark=0x7f0803b9;
  public static final int tooltip_frame_light=0x7f0803ba;
  /**
   * utils_toast_bg has the highest shown ID, 0x7f0803d0, or 2131231696 in decimal. Every value
   * here is below 0x80000000 and is therefore a positive int.
   */
  public static final int utils_toast_bg=0x7f0803d0;

  /**
   * The constructor is private and empty, so the class only groups constants. Code inside the
   * class could still call it, but none shown here does.
   */
  private R$drawable() {
  }
}
