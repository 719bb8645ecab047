/*
 * Int constants identifying style resources; field order does not follow value order, since
 * Body_Secondary holds a smaller value than BodyBold listed above it.
 */
package com.fenritro;

public final class R$style {
    public static final int Body = 2132017480;
    public static final int BodyBold = 2132017489;
    public static final int Body_Secondary = 2132017485;
    public static final int CellV2OneTextUnit_Subhead = 2132017598;
    public static final int Headline = 2132017721;
    public static final int ModalTheme = 2132017830;
    public static final int ModalThemeV2_Right = 2132017838;
    public static final int ModalTheme_Right = 2132017833;
    public static final int Subhead = 2132018073;
    public static final int Tiny_Secondary = 2132018509;
}
