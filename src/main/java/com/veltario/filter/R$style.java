/*
 * Holds text style resource IDs, which are applied to views to set their text appearance through a
 * style lookup.
 */
package com.veltario.filter;

public final class R$style {
    public static final int CellV2OneTextUnit_Headline_Accent = 2132017594;
    public static final int CellV2OneTextUnit_Subhead = 2132017598;
    public static final int Headline_Accent = 2132017722;
    public static final int Subhead = 2132018073;
    public static final int Tiny_Secondary = 2132018509;
}
