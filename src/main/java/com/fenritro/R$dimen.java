/*
 * Int constants naming dimension resources; as compile-time constants, their values are inlined
 * into each class compiled against them, so changing one means recompiling its readers.
 */
package com.fenritro;

public final class R$dimen {
    public static final int item_height_xxh = 2131165492;
    public static final int offset_12 = 2131166169;
    public static final int spacing_empty = 2131166267;
    public static final int spacing_h = 2131166268;
    public static final int spacing_l = 2131166269;
    public static final int spacing_m = 2131166270;
    public static final int spacing_xm = 2131166273;
    public static final int text_size_xh = 2131166314;
}
