/*
 * Names style and theme resources by integer ID for calls such as TextView.setTextAppearance,
 * ContextThemeWrapper or a dialog constructor that takes a theme. The constants hold no state. The
 * attributes a style sets are read from resources only when a view, dialog or context applies that
 * ID.
 */
package com.quararo.ticketsries;

/** Application themes / text appearances */
public final class R$style {
    /**
     * setTextAppearance applies only text attributes from a style, such as color, size and
     * typeface. Layout or background attributes in the same style are ignored by that call.
     */
    public static final int Body = 0x7f150148;
    public static final int BodyBold = 0x7f150151;
    public static final int BodyBold_Secondary = 0x7f150156;
    public static final int Body_Error = 0x7f15014b;
    public static final int Body_Secondary = 0x7f15014d;
    /**
     * Applying one of these as a view's default style through a constructor's defStyleRes only
     * sets defaults. Attributes written directly on the view in layout XML still take precedence.
     */
    public static final int CardCommentStyle = 0x7f150196;
    public static final int CardTicketStyle = 0x7f1501a8;
    public static final int Catalog = 0x7f1501ac;
    public static final int CellV2Common = 0x7f1501af;
    public static final int CellV2OneTextUnit_Headline = 0x7f1501b9;
    public static final int CellV2OneTextUnit_Subhead = 0x7f1501be;
    public static final int CellV2OneTextUnit_Subhead_Accent_RightChevron = 0x7f1501c0;
    public static final int CellV2OneTextUnit_Subhead_RightChevron = 0x7f1501c2;
    public static final int CellV2OneTextUnit_Subhead_Secondary = 0x7f1501c3;
    public static final int CellV2ThreeTextUnits_HeadlineBodyBody = 0x7f1501c9;
    public static final int CellV2TwoTextUnits_SubheadBody = 0x7f1501d0;
    public static final int CellV2TwoTextUnits_SubheadBody_RightChevron = 0x7f1501d1;
    public static final int CellV2TwoTextUnits_SubheadTiny = 0x7f1501d3;
    public static final int CellV2TwoTextUnits_SubheadTiny_RightChevron = 0x7f1501d4;
    public static final int CellV2TwoTextUnits_TinySubhead = 0x7f1501d6;
    public static final int CellV2TwoTextUnits_TinySubhead_RightChevron = 0x7f1501d7;
    public static final int Headline = 0x7f150239;
    public static final int Headline_Accent = 0x7f15023a;
    public static final int Headline_Disable = 0x7f15023b;
    public static final int Headline_Secondary = 0x7f15023f;
    /**
     * A theme ID passed to ContextThemeWrapper or to a dialog applies to views inflated through
     * that context afterwards. Views created before it keep their old look.
     */
    public static final int ModalTheme = 0x7f1502a6;
    public static final int ModalThemeV2 = 0x7f1502ab;
    public static final int ModalThemeV2_Camera = 0x7f1502ac;
    public static final int ModalTheme_Right = 0x7f1502a9;
    public static final int SquareBox = 0x7f15038c;
    public static final int SquareBox80x80 = 0x7f150391;
    public static final int Subhead = 0x7f150399;
    public static final int Tag_Error = 0x7f1503c1;
    public static final int Tag_Selected = 0x7f1503d1;
    public static final int Tag_Success = 0x7f1503d5;
    public static final int Tiny_Error = 0x7f15054b;
    public static final int Tiny_Secondary = 0x7f15054d;
    public static final int Tiny_Success = 0x7f15054f;
    public static final int Tiny_Warning = 0x7f150550;
    public static final int Title3 = 0x7f15055b;
}
