/*
 * Maps dimension names to integer Android resource IDs, which code turns into sizes through a
 * Resources lookup at runtime.
 */
package com.veltario.filter;

public final class R$dimen {
    /**
     * These are compile-time constants, so each reader keeps its own copy of the value and must be
     * recompiled when it changes.
     */
    public static final int item_height_xxh = 2131165492;
    public static final int item_height_xxxh = 2131165494;
    public static final int spacing_empty = 2131166267;
    public static final int spacing_h = 2131166268;
    public static final int spacing_m = 2131166270;
    public static final int spacing_xl = 2131166272;
    public static final int spacing_xm = 2131166273;
    public static final int spacing_xxxh = 2131166276;
    public static final int spacing_xxxxh = 2131166277;
    public static final int two_line_item_height_l = 2131166336;
}
