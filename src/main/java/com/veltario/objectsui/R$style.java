/*
 * Holds int constants that identify style and theme resources. They are passed to view
 * constructors or theme setup to apply a set of attribute values, and the values rise down the
 * list.
 */
package com.veltario.objectsui;

public final class R$style {
    public static final int Body = 2132017480;
    public static final int CardFlatSmallStyle = 2132017559;
    public static final int CellV2Common = 2132017583;
    public static final int CellV2ItemRules = 2132017585;
    public static final int CellV2OneTextUnit_Subhead = 2132017598;
    public static final int CellV2OneTextUnit_Subhead_RightChevron = 2132017602;
    public static final int CellV2OneTextUnit_Subhead_Secondary = 2132017603;
    public static final int CellV2TwoTextUnits = 2132017610;
    public static final int CellV2TwoTextUnits_SubheadBody_RightChevron = 2132017617;
    public static final int CellV2TwoTextUnits_TinySubhead = 2132017622;
    public static final int CellV2TwoTextUnits_TinySubhead_RightChevron = 2132017623;
    public static final int ModalTheme = 2132017830;
    /**
     * ModalThemeV2 is a separate id from ModalTheme, 2132017835 against 2132017830, so switching
     * between them means naming the other constant.
     */
    public static final int ModalThemeV2 = 2132017835;
    public static final int OtherDesc = 2132017899;
    public static final int Subhead = 2132018073;
    public static final int Subhead_Secondary = 2132018078;
    public static final int TrainingScreenDark = 2132018551;
}
