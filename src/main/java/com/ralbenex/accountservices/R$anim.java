/*
 * Holds the integer IDs of the app's animation resources, one public static final int per
 * resource, for calls such as AnimationUtils.loadAnimation(context, id). Each value follows the
 * Android resource ID layout 0xPPTTEEEE: package byte 0x7f for the app's own resources, type byte
 * 0x01 shared by every field here, and a 16-bit entry index. For example, abc_fade_in = 0x7f010000
 * is entry 0, or 2130771968 in decimal. Because the fields are compile-time constants, Java copies
 * their values into each class that reads them, so a changed value reaches those classes only when
 * they are recompiled.
 */
package com.ralbenex.accountservices;

public final class R$anim {
  public static final int abc_fade_in=0x7f010000;
  public static final int abc_fade_out=0x7f010001;
  public static final int abc_grow_fade_in_from_bottom=0x7f010002;
  public static final int abc_popup_enter=0x7f010003;
  public static final int abc_popup_exit=0x7f010004;
  public static final int abc_shrink_fade_out_from_bottom=0x7f010005;
  public static final int abc_slide_in_bottom=0x7f010006;
  public static final int abc_slide_in_top=0x7f010007;
  public static final int abc_slide_out_bottom=0x7f010008;
  public static final int abc_slide_out_top=0x7f010009;
  public static final int abc_tooltip_enter=0x7f01000a;
  public static final int abc_tooltip_exit=0x7f01000b;
  /**
   * The entry index jumps from 0x000b to 0x000f here, and again from 0x001a to 0x0028, from 0x002b
   * to 0x003f and from 0x003f to 0x0042. An ID therefore cannot be found by adding an offset to
   * another field; each one has to be read by name.
   */
  public static final int btn_checkbox_to_checked_box_inner_merged_animation=0x7f01000f;
  public static final int btn_checkbox_to_checked_box_outer_merged_animation=0x7f010010;
  public static final int btn_checkbox_to_checked_icon_null_animation=0x7f010011;
  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=0x7f010012;
  public static final int btn_checkbox_to_unchecked_check_path_merged_animation=0x7f010013;
  public static final int btn_checkbox_to_unchecked_icon_null_animation=0x7f010014;
  public static final int btn_radio_to_off_mtrl_dot_group_animation=0x7f010015;
  public static final int btn_radio_to_off_mtrl_ring_outer_animation=0x7f010016;
  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation=0x7f010017;
  public static final int btn_radio_to_on_mtrl_dot_group_animation=0x7f010018;
  public static final int btn_radio_to_on_mtrl_ring_outer_animation=0x7f010019;
  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation=0x7f01001a;
  public static final int design_bottom_sheet_slide_in=0x7f010028;
  public static final int design_bottom_sheet_slide_out=0x7f010029;
  public static final int design_snackbar_in=0x7f01002a;
  public static final int design_snackbar_out=0x7f01002b;
  public static final int fragment_fast_out_extra_slow_in=0x7f01003f;
  public static final int linear_indeterminate_line1_head_interpolator=0x7f010042;
  public static final int linear_indeterminate_line1_tail_interpolator=0x7f010043;
  public static final int linear_indeterminate_line2_head_interpolator=0x7f010044;
  public static final int linear_indeterminate_line2_tail_interpolator=0x7f010045;
  public static final int m3_bottom_sheet_slide_in=0x7f010046;
  public static final int m3_bottom_sheet_slide_out=0x7f010047;
  public static final int m3_motion_fade_enter=0x7f010048;
  public static final int m3_motion_fade_exit=0x7f010049;
  public static final int m3_side_sheet_enter_from_left=0x7f01004a;
  public static final int m3_side_sheet_enter_from_right=0x7f01004b;
  public static final int m3_side_sheet_exit_to_left=0x7f01004c;
  public static final int m3_side_sheet_exit_to_right=0x7f01004d;
  public static final int mtrl_bottom_sheet_slide_in=0x7f01004e;
  public static final int mtrl_bottom_sheet_slide_out=0x7f01004f;
  public static final int mtrl_card_lowers_interpolator=0x7f010050;

  /**
   * The private, empty constructor stops code outside the class from creating instances, so the
   * class only carries its static constants.
   */
  private R$anim() {
  }
}
