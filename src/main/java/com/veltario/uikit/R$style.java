/*
 * Holds the integer IDs of this module's style resources. These are applied through calls such as
 * TextView.setTextAppearance, a view constructor's defStyleRes argument, or a ContextThemeWrapper.
 * Android turns each dot in a style name into an underscore in the field name, so Banner_Action
 * stands for the style Banner.Action. The class holds only constants, and each value must match
 * the packaged resource table.
 */
package com.veltario.uikit;

/**
 * The class is final with no methods. Every field is a compile-time constant that javac inlines
 * into callers, so a changed value needs those callers recompiled.
 */
public final class R$style {
    /**
     * ID order follows the dotted resource names, not the order of these fields. Banner is
     * 2132017192 and Banner_Action is 2132017193, but BannerAdditional_Error, listed earlier, is
     * 2132017196.
     */
    public static final int Banner = 2132017192;
    public static final int BannerAdditional_Error = 2132017196;
    public static final int BannerAdditional_Info = 2132017197;
    public static final int BannerAdditional_Success = 2132017198;
    public static final int BannerAdditional_Warning = 2132017199;
    public static final int Banner_Action = 2132017193;
    public static final int Banner_Alert = 2132017194;
    /**
     * The same rule spreads this group out. Body is 2132017480, Body_Secondary (Body.Secondary) is
     * 2132017485, and BodyBold comes later at 2132017489, even though BodyBold is listed first.
     */
    public static final int Body = 2132017480;
    public static final int BodyBold = 2132017489;
    public static final int BodyBold_Secondary = 2132017494;
    public static final int Body_Secondary = 2132017485;
    /**
     * The ButtonIcon styles, at 2132017530 and 2132017531, follow every Button_ style, which run
     * from 2132017499 to 2132017522, because "Button." sorts before "ButtonIcon".
     */
    public static final int ButtonIcon_H32_R8_Error = 2132017530;
    public static final int ButtonIcon_H32_R8_Info = 2132017531;
    public static final int Button_ExtraSmall = 2132017499;
    public static final int Button_Outline = 2132017500;
    public static final int Button_Primary = 2132017502;
    public static final int Button_Secondary = 2132017504;
    public static final int Button_Secondary_LightGray = 2132017505;
    public static final int Button_SmallOutline = 2132017507;
    public static final int Button_SmallOutline_Icon = 2132017508;
    public static final int Button_SmallOutline_Square = 2132017511;
    public static final int Button_Text = 2132017514;
    public static final int Button_Text_Accent = 2132017515;
    public static final int Button_Text_Icon = 2132017516;
    public static final int Button_Text_Square = 2132017520;
    public static final int Button_Toggle = 2132017521;
    public static final int Button_Toggle_Icon = 2132017522;
    public static final int CalendarEvent = 2132017544;
    public static final int CardObjectMini = 2132017563;
    public static final int CardRequest = 2132017571;
    public static final int CellV2TwoTextUnits_HeadlineBody = 2132017612;
    public static final int Control_CheckBox = 2132017629;
    public static final int Control_RadioButton = 2132017631;
    public static final int Counter_Normal24 = 2132017633;
    public static final int Counter_Normal24_Accent = 2132017634;
    public static final int Counter_Normal24_NoBg = 2132017635;
    /**
     * The padding variants have their own IDs. Applying DividerHorizontal (2132017650) in place of
     * DividerHorizontal_PaddingH16 (2132017653) silently drops whatever the variant adds.
     */
    public static final int DividerHorizontal = 2132017650;
    public static final int DividerHorizontal_PaddingH16 = 2132017653;
    public static final int DividerVertical_PaddingV8 = 2132017659;
    public static final int EditTextTheme = 2132017664;
    public static final int Headline = 2132017721;
    public static final int Headline_White = 2132017728;
    public static final int LabelRound_Small = 2132017741;
    public static final int MessageMediaBox_RadiusH = 2132017808;
    public static final int Message_Received = 2132017803;
    public static final int Message_Sent = 2132017804;
    public static final int Micro = 2132017824;
    public static final int Micro_Disable = 2132017825;
    public static final int Micro_Secondary = 2132017827;
    public static final int ObjectButton = 2132017853;
    public static final int ProgressBar = 2132017930;
    public static final int PromoBanner7 = 2132017940;
    public static final int ShadowIcon = 2132017984;
    public static final int Stages = 2132018068;
    public static final int Subhead = 2132018073;
    public static final int Subhead_Secondary = 2132018078;
    public static final int Subhead_White = 2132018082;
    public static final int TableTextItem_GravityLeft = 2132018101;
    /**
     * The Tag variants run from 2132018110 for Tag to 2132018136 for Tag_Warning, each a distinct
     * style. Choosing a variant means choosing its field, not combining values.
     */
    public static final int Tag = 2132018110;
    public static final int Tag_Error = 2132018113;
    public static final int Tag_Gray = 2132018114;
    public static final int Tag_Gray50 = 2132018115;
    public static final int Tag_Inactive = 2132018116;
    public static final int Tag_Info = 2132018117;
    public static final int Tag_LightGray = 2132018118;
    public static final int Tag_Success = 2132018133;
    public static final int Tag_Warning = 2132018136;
    public static final int Tiny_Bold_Secondary = 2132018504;
    public static final int Tiny_Secondary = 2132018509;
    public static final int Tiny_White = 2132018513;
    public static final int Title1 = 2132018514;
    public static final int Title2_White = 2132018522;
    public static final int Title3_Disable = 2132018524;
    /**
     * Toolbar, at 2132018533, is the highest style ID here. Like every field it is a bare int, so
     * passing a layout or string ID where a style is expected compiles and fails only at runtime.
     */
    public static final int Toolbar = 2132018533;
}
