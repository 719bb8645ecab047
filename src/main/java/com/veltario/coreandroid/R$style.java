/*
 * Lists this module's style resource identifiers as public static final int compile-time
 * constants, which Java inlines into each class that reads them. Fields are in name order, but
 * here the values do not always follow that order, so no field's id can be derived from a
 * neighbour's.
 */
package com.veltario.coreandroid;

public final class R$style {
  public static final int AppBottomSheetDialogTheme = 2132017173;

  public static final int BodyBold_White = 2132017496;

  /**
   * Declared after BodyBold_White, yet its value 2132017485 is lower than that field's 2132017496,
   * one case where name order and id order differ.
   */
  public static final int Body_Secondary = 2132017485;

  public static final int ButtonTheme = 2132017543;

  public static final int CardPeopleBox = 2132017567;

  /**
   * Same pattern as above: CardPeople_Wide is 2132017566, one below CardPeopleBox, which is
   * declared before it.
   */
  public static final int CardPeople_Wide = 2132017566;

  public static final int Catalog = 2132017580;

  public static final int CellV2Common = 2132017583;

  public static final int CellV2OneTextUnit = 2132017589;

  public static final int CellV2OneTextUnit_Body = 2132017590;

  public static final int CellV2OneTextUnit_Headline = 2132017593;

  public static final int CellV2OneTextUnit_Headline_Accent = 2132017594;

  public static final int CellV2OneTextUnit_Subhead = 2132017598;

  public static final int CellV2OneTextUnit_Subhead_RightChevron = 2132017602;

  public static final int CellV2OneTextUnit_Subhead_Secondary = 2132017603;

  public static final int CellV2TwoTextUnits_TinySubhead = 2132017622;

  public static final int CustomAlertDialog = 2132017640;

  public static final int CustomDialogView = 2132017641;

  public static final int DocumentDetailDialog = 2132017661;

  public static final int Headline = 2132017721;

  public static final int LoaderOverlayWhite = 2132017761;

  public static final int MessageCardStyle = 2132017806;

  public static final int ModalThemeV2 = 2132017835;

  public static final int ModalThemeV2_Right = 2132017838;

  /**
   * ModalTheme_Fade, 2132017831, comes after the two ModalThemeV2 entries by name but sits below
   * both by value.
   */
  public static final int ModalTheme_Fade = 2132017831;

  public static final int SquareBox = 2132018060;

  public static final int SquareBox80x80 = 2132018065;

  public static final int Subhead = 2132018073;

  public static final int Subhead_Secondary = 2132018078;

  public static final int Subhead_White = 2132018082;

  public static final int TableTextItem = 2132018095;

  public static final int Tag_Main = 2132018119;

  public static final int Tag_RuralMortgage = 2132018128;

  public static final int Tag_StartSale = 2132018131;

  public static final int Tag_Stock = 2132018132;

  public static final int Tag_TrenchMortgage = 2132018134;

  public static final int Tag_WithoutDownPayment = 2132018137;

  /**
   * Tiny and its three variants run from 2132018500 to 2132018513 with gaps between them, so their
   * ids do not form a contiguous block.
   */
  public static final int Tiny = 2132018500;

  public static final int Tiny_Secondary = 2132018509;

  public static final int Tiny_SecondaryWhite = 2132018510;

  public static final int Tiny_White = 2132018513;

  public static final int Title2 = 2132018517;

  public static final int Title2_White = 2132018522;
}
