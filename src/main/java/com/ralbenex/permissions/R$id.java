/*
 * Constant int view IDs for the permission dialog layouts: title, content, two buttons, the top
 * card and two dividers. The class holds only constants.
 */
package com.ralbenex.permissions;

public final class R$id {
    private R$id() {
    }
    public static final int btn_permission_negative = 2131296787;
    public static final int btn_permission_positive = 2131296788;
    public static final int card_permission_top_view = 2131296807;
    public static final int horizontal_dividing = 2131296992;
    public static final int tv_permission_content = 2131298520;
    public static final int tv_permission_title = 2131298521;
    public static final int vertical_dividing = 2131298582;

}
