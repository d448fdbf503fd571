/*
 * Maps string resource names to int constants in the Android resource ID layout, with one static
 * final field per name that other code reads directly as a compile-time value. No field can
 * change, so there is no mutable state and no call order to respect. Fields are listed in
 * code-point order of their names, and the values rise strictly with that order, so no two fields
 * share an ID. Every value has the same high half, 0x7f12, and differs only in its low 16 bits.
 */
package com.ralbenex.accountservices.logic;

/**
 * The class is final and holds only constant ints, so Java copies each value into every class that
 * reads it at compile time. After a value here changes, callers compiled earlier keep the old
 * number until they are rebuilt too.
 */
public final class R$string {
    /**
     * As a worked example of the layout, 0x7f120002 splits into package byte 0x7f, type byte 0x12
     * and 16-bit entry 0x0002, which is 2131886082 in decimal. The top byte is below 0x80, so
     * every value in this class is a positive int that stays under Integer.MAX_VALUE.
     */
    public static final int abc_action_bar_home_description = 0x7f120002;
    public static final int abc_action_bar_up_description = 0x7f120003;
    public static final int abc_action_menu_overflow_description = 0x7f120004;
    public static final int abc_action_mode_done = 0x7f120005;
    public static final int abc_activity_chooser_view_see_all = 0x7f120006;
    public static final int abc_activitychooserview_choose_application = 0x7f120007;
    public static final int abc_capital_off = 0x7f120008;
    public static final int abc_capital_on = 0x7f120009;
    public static final int abc_menu_alt_shortcut_label = 0x7f12000a;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f12000b;
    public static final int abc_menu_delete_shortcut_label = 0x7f12000c;
    public static final int abc_menu_enter_shortcut_label = 0x7f12000d;
    public static final int abc_menu_function_shortcut_label = 0x7f12000e;
    public static final int abc_menu_meta_shortcut_label = 0x7f12000f;
    public static final int abc_menu_shift_shortcut_label = 0x7f120010;
    public static final int abc_menu_space_shortcut_label = 0x7f120011;
    public static final int abc_menu_sym_shortcut_label = 0x7f120012;
    public static final int abc_prepend_shortcut_label = 0x7f120013;
    public static final int abc_search_hint = 0x7f120014;
    public static final int abc_searchview_description_clear = 0x7f120015;
    public static final int abc_searchview_description_query = 0x7f120016;
    public static final int abc_searchview_description_search = 0x7f120017;
    public static final int abc_searchview_description_submit = 0x7f120018;
    public static final int abc_searchview_description_voice = 0x7f120019;
    public static final int abc_shareactionprovider_share_with = 0x7f12001a;
    public static final int abc_shareactionprovider_share_with_application = 0x7f12001b;
    public static final int abc_toolbar_collapse_description = 0x7f12001c;
    /**
     * Entry numbers skip here, from abc_toolbar_collapse_description at 0x001c to 0x0021. An ID
     * plus one is therefore not the ID of the next field, and code must name each field instead of
     * stepping through values.
     */
    public static final int account_services_bad_network = 0x7f120021;
    public static final int account_services_connect_error = 0x7f120022;
    public static final int account_services_connect_timeout = 0x7f120023;
    public static final int account_services_mine_nv_show_m_btn_text = 0x7f120024;
    public static final int account_services_mine_nv_show_m_title = 0x7f120025;
    public static final int account_services_mine_pv_show_m_title = 0x7f120026;
    public static final int account_services_mine_show_m_content = 0x7f120027;
    public static final int account_services_mine_v_show_m_btn_text = 0x7f120028;
    public static final int account_services_mine_v_show_m_title = 0x7f120029;
    public static final int account_services_parse_error = 0x7f12002a;
    public static final int account_services_rights_invalid = 0x7f12002b;
    public static final int account_services_unknown_error = 0x7f12002c;
    /**
     * A wider jump follows, from entry 0x002c to 0x00ae. The span of values says nothing about how
     * many fields exist: the class has 316 fields, while 0x0002 to 0x047e covers 1149 possible
     * entries.
     */
    public static final int androidx_compose_ui_autofill = 0x7f1200ae;
    public static final int androidx_startup = 0x7f1200af;
    /**
     * app_name precedes appbar_scrolling_view_behavior because underscore (0x5F) sorts below the
     * letter b (0x62), and the values follow that same order, 0x7f1200d3 then 0x7f1200d7.
     */
    public static final int app_name = 0x7f1200d3;
    public static final int appbar_scrolling_view_behavior = 0x7f1200d7;
    /**
     * A shared prefix does not give consecutive IDs. The bgas_ fields run from 0x7f1200f4 to
     * 0x7f120173 with gaps, for example from bgas_choose_pay_methon_dialog_wx at 0x0106 to
     * bgas_confirm_continue at 0x0109, so a prefix cannot be treated as a contiguous block of
     * values.
     */
    public static final int bgas_agreement_dialog_tip_content = 0x7f1200f4;
    public static final int bgas_cancel = 0x7f1200fc;
    public static final int bgas_choose_pay_methon_dialog_ali = 0x7f120101;
    public static final int bgas_choose_pay_methon_dialog_mode = 0x7f120102;
    public static final int bgas_choose_pay_methon_dialog_submit_pay = 0x7f120103;
    public static final int bgas_choose_pay_methon_dialog_tip = 0x7f120104;
    public static final int bgas_choose_pay_methon_dialog_wait_pay = 0x7f120105;
    public static final int bgas_choose_pay_methon_dialog_wx = 0x7f120106;
    public static final int bgas_confirm_continue = 0x7f120109;
    public static final int bgas_confirm_install = 0x7f12010a;
    public static final int bgas_confirm_unregister = 0x7f12010b;
    public static final int bgas_dialog_cancel = 0x7f12010c;
    public static final int bgas_dialog_confirm = 0x7f12010d;
    public static final int bgas_dialog_sikp = 0x7f12010e;
    public static final int bgas_get_verification_code = 0x7f120113;
    public static final int bgas_grade_like = 0x7f120114;
    public static final int bgas_grade_no_like = 0x7f120115;
    public static final int bgas_grade_talk_later = 0x7f120116;
    public static final int bgas_grade_title = 0x7f120117;
    public static final int bgas_hw_sync_mem_go_login = 0x7f120118;
    public static final int bgas_hw_sync_mem_not_need = 0x7f120119;
    public static final int bgas_hw_sync_mem_tip = 0x7f12011a;
    public static final int bgas_input_password = 0x7f12011b;
    public static final int bgas_input_verification_code = 0x7f12011d;
    public static final int bgas_install_content = 0x7f12011e;
    public static final int bgas_login = 0x7f120120;
    public static final int bgas_login_agreement = 0x7f120121;
    public static final int bgas_mem_btn_pay = 0x7f120129;
    public static final int bgas_mem_btn_sub = 0x7f12012a;
    public static final int bgas_mem_please_read_confirm_protocol = 0x7f12012b;
    public static final int bgas_mem_pro_ada_only_ali = 0x7f12012c;
    public static final int bgas_mem_read_confirm_protocol = 0x7f12012d;
    public static final int bgas_mem_services_desc = 0x7f12012f;
    public static final int bgas_mem_sub_desc_ali_sub = 0x7f120130;
    public static final int bgas_mem_sub_desc_google = 0x7f120131;
    public static final int bgas_mem_sub_desc_huawei = 0x7f120132;
    public static final int bgas_mem_sub_desc_xiaomi = 0x7f120133;
    public static final int bgas_mem_sub_subscribe_tip = 0x7f120134;
    public static final int bgas_mine_other_login = 0x7f120135;
    public static final int bgas_mine_other_phone_login = 0x7f120136;
    public static final int bgas_no_login = 0x7f120138;
    public static final int bgas_personal_info = 0x7f12013b;
    public static final int bgas_please_login = 0x7f12013d;
    public static final int bgas_privacypolicy = 0x7f12013f;
    public static final int bgas_register = 0x7f120140;
    public static final int bgas_require_correct_phone_number = 0x7f120142;
    public static final int bgas_restore_mem = 0x7f120144;
    public static final int bgas_restore_mem_failed = 0x7f120145;
    public static final int bgas_restore_mem_success = 0x7f120146;
    public static final int bgas_setting_privacy_policy = 0x7f120149;
    public static final int bgas_setting_user_agreement_privacy = 0x7f12014a;
    /**
     * The four period fields sort as month, quarter, week, year with entries 0x0153 to 0x0156.
     * Code that walks the periods in any other order has to pick each field explicitly rather than
     * add an offset to the first.
     */
    public static final int bgas_sub_period_month = 0x7f120153;
    public static final int bgas_sub_period_quarter = 0x7f120154;
    public static final int bgas_sub_period_week = 0x7f120155;
    public static final int bgas_sub_period_year = 0x7f120156;
    /**
     * Numeric suffixes sort by character, not by number. _10 through _15 take 0x015a to 0x015f,
     * and _7 and _9 come after them at 0x0160 and 0x0161. Code that counts 7, 9, 10 and on to 15
     * cannot map a number to an ID by arithmetic and needs an explicit table of these fields.
     */
    public static final int bgas_subscribe_explain_text_10 = 0x7f12015a;
    public static final int bgas_subscribe_explain_text_11 = 0x7f12015b;
    public static final int bgas_subscribe_explain_text_12 = 0x7f12015c;
    public static final int bgas_subscribe_explain_text_13 = 0x7f12015d;
    public static final int bgas_subscribe_explain_text_14 = 0x7f12015e;
    public static final int bgas_subscribe_explain_text_15 = 0x7f12015f;
    public static final int bgas_subscribe_explain_text_7 = 0x7f120160;
    public static final int bgas_subscribe_explain_text_9 = 0x7f120161;
    public static final int bgas_third_part_sharing = 0x7f120163;
    public static final int bgas_tips = 0x7f120164;
    public static final int bgas_to_other_app_dialog_tip_content = 0x7f120165;
    public static final int bgas_unregister = 0x7f12016c;
    public static final int bgas_unregister_content = 0x7f12016d;
    public static final int bgas_update_app_finish = 0x7f120170;
    public static final int bgas_update_app_next = 0x7f120171;
    public static final int bgas_useragree = 0x7f120173;
    /**
     * bottom_sheet_behavior (0x0175) and bottomsheet_action_collapse (0x0176) differ only by an
     * underscore. Both are plain int, so using one where the other is meant compiles without
     * warning. The same holds for passing any other int, including an R$xml constant, where a
     * string ID is expected.
     */
    public static final int bottom_sheet_behavior = 0x7f120175;
    public static final int bottomsheet_action_collapse = 0x7f120176;
    public static final int bottomsheet_action_expand = 0x7f120177;
    public static final int bottomsheet_action_expand_halfway = 0x7f120178;
    public static final int bottomsheet_drag_handle_content_description = 0x7f120179;
    /**
     * The four brvah_ fields are consecutive, 0x017a to 0x017d, and end exactly where the
     * call_notification_ fields begin at 0x017e. Adjacent values therefore do not show that two
     * fields share a prefix either.
     */
    public static final int brvah_load_complete = 0x7f12017a;
    public static final int brvah_load_end = 0x7f12017b;
    public static final int brvah_load_failed = 0x7f12017c;
    public static final int brvah_loading = 0x7f12017d;
    public static final int call_notification_answer_action = 0x7f12017e;
    public static final int call_notification_answer_video_action = 0x7f12017f;
    public static final int call_notification_decline_action = 0x7f120180;
    public static final int call_notification_hang_up_action = 0x7f120181;
    public static final int call_notification_incoming_text = 0x7f120182;
    public static final int call_notification_ongoing_text = 0x7f120183;
    public static final int call_notification_screening_text = 0x7f120184;
    /**
     * character_counter_overflowed_content_description (0x0189) sorts after
     * character_counter_content_description (0x0188) because c precedes o at the first differing
     * character; a name is never placed later merely for being longer.
     */
    public static final int character_counter_content_description = 0x7f120188;
    public static final int character_counter_overflowed_content_description = 0x7f120189;
    public static final int character_counter_pattern = 0x7f12018a;
    public static final int clear_text_end_icon_content_description = 0x7f12018c;
    public static final int close_drawer = 0x7f12018f;
    public static final int close_sheet = 0x7f120190;
    /**
     * default_error_message and default_popup_window_title take 0x01a0 and 0x01a1, sixteen entries
     * past close_sheet at 0x0190. Each constant is an independent literal, and none is derived
     * from another field.
     */
    public static final int default_error_message = 0x7f1201a0;
    public static final int default_popup_window_title = 0x7f1201a1;
    public static final int dialog_label_continue_after_accepting = 0x7f1201a8;
    public static final int dropdown_menu = 0x7f1201b3;
    public static final int error_a11y_label = 0x7f1201ba;
    public static final int error_icon_content_description = 0x7f1201bb;
    public static final int exposed_dropdown_menu_content_description = 0x7f1201be;
    public static final int fab_transformation_scrim_behavior = 0x7f1201bf;
    public static final int fab_transformation_sheet_behavior = 0x7f1201c0;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f1201cd;
    public static final int icon_content_description = 0x7f1201d2;
    public static final int in_progress = 0x7f1201d3;
    public static final int indeterminate = 0x7f1201d4;
    public static final int item_view_role_description = 0x7f1201d8;
    /**
     * From item_view_role_description at 0x01d8 to label_disagree at 0x0206 the entry number jumps
     * by 46.
     */
    public static final int label_disagree = 0x7f120206;
    public static final int login_privacy_dialog_tip = 0x7f12021a;
    /**
     * The m3_ fields form an unbroken run of seventeen entries, 0x021d to 0x022d. Each field is a
     * compile-time constant with a distinct value, so any of them can serve as a switch case
     * label, and combining them with other fields of this class never gives a duplicate label.
     */
    public static final int m3_exceed_max_badge_text_suffix = 0x7f12021d;
    public static final int m3_loading_indicator_content_description = 0x7f12021e;
    public static final int m3_ref_typeface_brand_medium = 0x7f12021f;
    public static final int m3_ref_typeface_brand_regular = 0x7f120220;
    public static final int m3_ref_typeface_plain_medium = 0x7f120221;
    public static final int m3_ref_typeface_plain_regular = 0x7f120222;
    public static final int m3_sys_motion_easing_emphasized = 0x7f120223;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f120224;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f120225;
    public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f120226;
    public static final int m3_sys_motion_easing_legacy = 0x7f120227;
    public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f120228;
    public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f120229;
    public static final int m3_sys_motion_easing_linear = 0x7f12022a;
    public static final int m3_sys_motion_easing_standard = 0x7f12022b;
    public static final int m3_sys_motion_easing_standard_accelerate = 0x7f12022c;
    public static final int m3_sys_motion_easing_standard_decelerate = 0x7f12022d;
    /**
     * Entries jump by 68 here, from 0x022d to 0x0271, where the m3_ names give way to the
     * material_ names.
     */
    public static final int material_clock_display_divider = 0x7f120271;
    public static final int material_clock_toggle_content_description = 0x7f120272;
    /**
     * Digits sort before letters, so material_hour_24h_suffix (0x0273) comes before
     * material_hour_selection (0x0274); 2 is 0x32 and s is 0x73.
     */
    public static final int material_hour_24h_suffix = 0x7f120273;
    public static final int material_hour_selection = 0x7f120274;
    public static final int material_hour_suffix = 0x7f120275;
    public static final int material_minute_selection = 0x7f120276;
    public static final int material_minute_suffix = 0x7f120277;
    public static final int material_motion_easing_accelerated = 0x7f120278;
    public static final int material_motion_easing_decelerated = 0x7f120279;
    public static final int material_motion_easing_emphasized = 0x7f12027a;
    public static final int material_motion_easing_linear = 0x7f12027b;
    public static final int material_motion_easing_standard = 0x7f12027c;
    public static final int material_slider_range_end = 0x7f12027d;
    public static final int material_slider_range_start = 0x7f12027e;
    public static final int material_slider_value = 0x7f12027f;
    public static final int material_timepicker_am = 0x7f120280;
    public static final int material_timepicker_clock_mode_description = 0x7f120281;
    public static final int material_timepicker_hour = 0x7f120282;
    public static final int material_timepicker_minute = 0x7f120283;
    public static final int material_timepicker_pm = 0x7f120284;
    public static final int material_timepicker_select_time = 0x7f120285;
    public static final int material_timepicker_text_input_mode_description = 0x7f120286;
    /**
     * The mtrl_ fields are the longest unbroken run, 66 consecutive entries from 0x028d to 0x02ce.
     * The run stops before nav_rail_collapsed_a11y_label at 0x02d1, so the first value plus 66,
     * 0x028d + 0x42 = 0x02cf, is not a field.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f12028d;
    public static final int mtrl_button_collapsed_content_description = 0x7f12028e;
    public static final int mtrl_button_expanded_content_description = 0x7f12028f;
    public static final int mtrl_checkbox_button_icon_path_checked = 0x7f120290;
    public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f120291;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f120292;
    public static final int mtrl_checkbox_button_icon_path_name = 0x7f120293;
    public static final int mtrl_checkbox_button_path_checked = 0x7f120294;
    public static final int mtrl_checkbox_button_path_group_name = 0x7f120295;
    public static final int mtrl_checkbox_button_path_name = 0x7f120296;
    public static final int mtrl_checkbox_button_path_unchecked = 0x7f120297;
    public static final int mtrl_checkbox_state_description_checked = 0x7f120298;
    public static final int mtrl_checkbox_state_description_indeterminate = 0x7f120299;
    public static final int mtrl_checkbox_state_description_unchecked = 0x7f12029a;
    public static final int mtrl_chip_close_icon_content_description = 0x7f12029b;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f12029c;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f12029d;
    /**
     * The mtrl_picker_ fields occupy 39 consecutive entries, 0x029e through 0x02c4, inside the
     * larger mtrl_ run. Nothing in the class marks a prefix as a range, so a bounds check over
     * these IDs depends on the exact values listed here.
     */
    public static final int mtrl_picker_a11y_next_month = 0x7f12029e;
    public static final int mtrl_picker_a11y_prev_month = 0x7f12029f;
    public static final int mtrl_picker_announce_current_range_selection = 0x7f1202a0;
    public static final int mtrl_picker_announce_current_selection = 0x7f1202a1;
    public static final int mtrl_picker_announce_current_selection_none = 0x7f1202a2;
    public static final int mtrl_picker_cancel = 0x7f1202a3;
    public static final int mtrl_picker_confirm = 0x7f1202a4;
    public static final int mtrl_picker_date_header_selected = 0x7f1202a5;
    public static final int mtrl_picker_date_header_title = 0x7f1202a6;
    public static final int mtrl_picker_date_header_unselected = 0x7f1202a7;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f1202a8;
    public static final int mtrl_picker_end_date_description = 0x7f1202a9;
    public static final int mtrl_picker_invalid_format = 0x7f1202aa;
    public static final int mtrl_picker_invalid_format_example = 0x7f1202ab;
    public static final int mtrl_picker_invalid_format_use = 0x7f1202ac;
    public static final int mtrl_picker_invalid_range = 0x7f1202ad;
    public static final int mtrl_picker_navigate_to_current_year_description = 0x7f1202ae;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f1202af;
    public static final int mtrl_picker_out_of_range = 0x7f1202b0;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1202b1;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f1202b2;
    public static final int mtrl_picker_range_header_selected = 0x7f1202b3;
    public static final int mtrl_picker_range_header_title = 0x7f1202b4;
    public static final int mtrl_picker_range_header_unselected = 0x7f1202b5;
    public static final int mtrl_picker_save = 0x7f1202b6;
    public static final int mtrl_picker_start_date_description = 0x7f1202b7;
    public static final int mtrl_picker_text_input_date_hint = 0x7f1202b8;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1202b9;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1202ba;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f1202bb;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f1202bc;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f1202bd;
    public static final int mtrl_picker_today_description = 0x7f1202be;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1202bf;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1202c0;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1202c1;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1202c2;
    public static final int mtrl_picker_toggled_to_day_selection = 0x7f1202c3;
    public static final int mtrl_picker_toggled_to_year_selection = 0x7f1202c4;
    public static final int mtrl_switch_thumb_group_name = 0x7f1202c5;
    public static final int mtrl_switch_thumb_path_checked = 0x7f1202c6;
    public static final int mtrl_switch_thumb_path_morphing = 0x7f1202c7;
    public static final int mtrl_switch_thumb_path_name = 0x7f1202c8;
    public static final int mtrl_switch_thumb_path_pressed = 0x7f1202c9;
    public static final int mtrl_switch_thumb_path_unchecked = 0x7f1202ca;
    public static final int mtrl_switch_track_decoration_path = 0x7f1202cb;
    public static final int mtrl_switch_track_path = 0x7f1202cc;
    public static final int mtrl_timepicker_cancel = 0x7f1202cd;
    public static final int mtrl_timepicker_confirm = 0x7f1202ce;
    public static final int nav_rail_collapsed_a11y_label = 0x7f1202d1;
    public static final int nav_rail_expanded_a11y_label = 0x7f1202d2;
    public static final int navigation_menu = 0x7f1202d3;
    /**
     * not_selected (0x02dc) and selected (0x041c) are unrelated values far apart, as are state_off
     * and state_on further down. Nothing in the class pairs a field with its opposite, so code
     * that switches between two states has to name both fields.
     */
    public static final int not_selected = 0x7f1202dc;
    public static final int password_toggle_content_description = 0x7f1202e1;
    public static final int path_password_eye = 0x7f1202e2;
    public static final int path_password_eye_mask_strike_through = 0x7f1202e3;
    public static final int path_password_eye_mask_visible = 0x7f1202e4;
    public static final int path_password_strike_through = 0x7f1202e5;
    /**
     * privacy_policy_user_agreement_content2 stands alone at 0x032e, 73 entries past
     * path_password_strike_through at 0x02e5 and 35 before range_end at 0x0351.
     */
    public static final int privacy_policy_user_agreement_content2 = 0x7f12032e;
    public static final int range_end = 0x7f120351;
    public static final int range_start = 0x7f120352;
    /**
     * The step from range_start at 0x0352 to search_menu_title at 0x0411 is 191 entries, the
     * largest between any two neighbouring fields here.
     */
    public static final int search_menu_title = 0x7f120411;
    public static final int searchbar_scrolling_view_behavior = 0x7f120412;
    public static final int searchview_clear_text_content_description = 0x7f120413;
    public static final int searchview_navigation_content_description = 0x7f120414;
    public static final int selected = 0x7f12041c;
    public static final int side_sheet_accessibility_pane_title = 0x7f120426;
    public static final int side_sheet_behavior = 0x7f120427;
    public static final int snackbar_pane_title = 0x7f12042b;
    public static final int state_empty = 0x7f12042d;
    public static final int state_off = 0x7f12042e;
    public static final int state_on = 0x7f12042f;
    public static final int status_bar_notification_info_overflow = 0x7f120431;
    public static final int switch_role = 0x7f120436;
    public static final int tab = 0x7f120438;
    public static final int template_percent = 0x7f120439;
    /**
     * The toast_purchase_state_ fields form 31 consecutive entries, 0x043d to 0x045b. Their order
     * follows the names and not any outcome code, and the class offers no mapping, so a lookup
     * from a result to one of these fields has to be written out field by field.
     */
    public static final int toast_purchase_state_again_confirming_failed_msg = 0x7f12043d;
    public static final int toast_purchase_state_again_confirming_msg = 0x7f12043e;
    public static final int toast_purchase_state_again_err_msg = 0x7f12043f;
    public static final int toast_purchase_state_already_permanent = 0x7f120440;
    public static final int toast_purchase_state_cancel_login_msg = 0x7f120441;
    public static final int toast_purchase_state_cancel_msg = 0x7f120442;
    public static final int toast_purchase_state_confirming_err_msg = 0x7f120443;
    public static final int toast_purchase_state_confirming_msg = 0x7f120444;
    public static final int toast_purchase_state_frequent_operations_msg = 0x7f120445;
    public static final int toast_purchase_state_net_err_msg = 0x7f120446;
    public static final int toast_purchase_state_no_login_msg = 0x7f120447;
    public static final int toast_purchase_state_not_install_ali_msg = 0x7f120448;
    public static final int toast_purchase_state_ord_no_null_msg = 0x7f120449;
    public static final int toast_purchase_state_ord_null_msg = 0x7f12044a;
    public static final int toast_purchase_state_pay_info_null_msg = 0x7f12044b;
    public static final int toast_purchase_state_pay_type_no_setting_msg = 0x7f12044c;
    public static final int toast_purchase_state_placeord_err_msg = 0x7f12044d;
    public static final int toast_purchase_state_product_country_not_supporte_dmsg = 0x7f12044e;
    public static final int toast_purchase_state_product_invalid_err_msg = 0x7f12044f;
    public static final int toast_purchase_state_purchase_fail_msg = 0x7f120450;
    public static final int toast_purchase_state_purchase_success_msg = 0x7f120451;
    public static final int toast_purchase_state_sub_fail_msg = 0x7f120452;
    public static final int toast_purchase_state_sub_goback_app_msg = 0x7f120453;
    public static final int toast_purchase_state_sub_sign_fail_msg = 0x7f120454;
    public static final int toast_purchase_state_sub_sign_fail_pay_success_msg = 0x7f120455;
    public static final int toast_purchase_state_sub_sign_success_msg = 0x7f120456;
    public static final int toast_purchase_state_sub_state_findre_try_fail_msg = 0x7f120457;
    public static final int toast_purchase_state_supplementary_order_purchase_success_msg = 0x7f120458;
    public static final int toast_purchase_state_tra_no_null_msg = 0x7f120459;
    public static final int toast_purchase_state_wait_msg = 0x7f12045a;
    public static final int toast_purchase_state_wechat_not_install_msg = 0x7f12045b;
    /**
     * welcome_use_app is the last field and the largest value, 0x7f12047e or 2131887230 in
     * decimal, so every ID in this class lies between 2131886082 and 2131887230 inclusive.
     */
    public static final int welcome_use_app = 0x7f12047e;

    /**
     * The only constructor is private and empty, so outside code cannot create an instance; the
     * class acts only as a namespace for fields read as R$string.name.
     */
    private R$string() {
    }
}
