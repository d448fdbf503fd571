/*
 * Int color resource IDs for black, white, three purple shades and two teal shades. The class
 * holds only constants and cannot be instantiated.
 */
package com.ralbenex.toponads;

public final class R$color {
    private R$color() {
    }
    public static final int black = 2131099757;
    public static final int purple_200 = 2131100996;
    public static final int purple_500 = 2131101000;
    public static final int purple_700 = 2131101002;
    public static final int teal_200 = 2131101064;
    public static final int teal_700 = 2131101070;
    public static final int white = 2131101096;

}
