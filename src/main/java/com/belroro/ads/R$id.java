/*
 * Holds integer identifiers for views of the ads package, so code can find each view by id in an
 * inflated layout.
 */
package com.belroro.ads;

public final class R$id {
    public static final int closeText = 2131296834;
    public static final int guideLine = 2131296979;
    public static final int iv_app_icon = 2131297023;
    public static final int ll_logo_area = 2131297781;
    public static final int logo_area = 2131297804;
    public static final int splash_container = 2131298358;
    /**
     * The eleven tag ids rise in alphabetical order of their names, not word order: tagTwo has the
     * largest value, and tagOne sits between tagNine and tagSeven.
     */
    public static final int tagDefault = 2131298393;
    public static final int tagEight = 2131298394;
    public static final int tagFives = 2131298395;
    public static final int tagFour = 2131298396;
    public static final int tagNine = 2131298397;
    public static final int tagOne = 2131298398;
    public static final int tagSeven = 2131298399;
    public static final int tagSix = 2131298400;
    public static final int tagTen = 2131298401;
    public static final int tagThree = 2131298402;
    public static final int tagTwo = 2131298403;
    public static final int tv_app_copyright = 2131298494;
    public static final int tv_app_name = 2131298495;

    private R$id() {}
}
