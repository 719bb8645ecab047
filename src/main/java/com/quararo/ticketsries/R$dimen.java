/*
 * Holds integer identifiers for dimension resources. Code passes one to Android Resources calls
 * such as getDimensionPixelSize to read the real size, because the int itself is not a
 * measurement.
 */
package com.quararo.ticketsries;

/** Dimension values */
public final class R$dimen {
    public static final int bottom_tab_height = 0x7f070069;
    public static final int item_height_36 = 0x7f070120;
    public static final int item_height_xxh = 0x7f070134;
    public static final int offset_12 = 0x7f0703d9;
    public static final int offset_7 = 0x7f070408;
    public static final int spacing_empty = 0x7f07043b;
    public static final int spacing_h = 0x7f07043c;
    public static final int spacing_l = 0x7f07043d;
    public static final int spacing_m = 0x7f07043e;
    public static final int spacing_xh = 0x7f07043f;
    public static final int spacing_xm = 0x7f070441;
}
