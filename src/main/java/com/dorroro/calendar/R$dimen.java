/*
 * Holds integer resource IDs for nine dimension entries as public static final constants, which
 * code hands to Android resource lookups in place of raw sizes.
 */
package com.dorroro.calendar;

public final class R$dimen {
    public static final int item_height_xxh = 2131165492;
    public static final int offset_1 = 2131166160;
    public static final int offset_6 = 2131166212;
    public static final int spacing_empty = 2131166267;
    public static final int spacing_h = 2131166268;
    public static final int spacing_l = 2131166269;
    public static final int spacing_m = 2131166270;
    public static final int spacing_xh = 2131166271;
    public static final int spacing_xm = 2131166273;
}
