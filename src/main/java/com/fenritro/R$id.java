/*
 * Int constants identifying views that code finds by ID inside inflated layouts; each field holds
 * a distinct value, so a lookup with one constant never matches a view tagged with another.
 */
package com.fenritro;

public final class R$id {
    /**
     * These are compile-time constants, so classes using them inline the number and must be
     * recompiled if a value changes.
     */
    public static final int alert = 2131361921;
    public static final int apply = 2131361976;
    public static final int applyBtn = 2131361977;
    public static final int auctionCancel = 2131361990;
    public static final int betCounter = 2131362061;
    public static final int betDescription = 2131362062;
    public static final int building = 2131362146;
    public static final int city = 2131362323;
    public static final int complex = 2131362389;
    public static final int container = 2131362415;
    public static final int content = 2131362427;
    public static final int corpus = 2131362450;
    /**
     * corpus and corpusNumber are distinct IDs, as are house and houseNumber; each must match the
     * ID declared on the view being looked up.
     */
    public static final int corpusNumber = 2131362451;
    public static final int dateEnd = 2131362548;
    public static final int dateStart = 2131362557;
    public static final int decreaseBetBtn = 2131362577;
    public static final int direction = 2131362624;
    public static final int district = 2131362634;
    /**
     * done, doneButton, done_action and done_button are four separate IDs with four values; a
     * lookup must use the one the layout declares, or it finds nothing.
     */
    public static final int done = 2131362662;
    public static final int doneButton = 2131362664;
    public static final int done_action = 2131362665;
    public static final int done_button = 2131362666;
    public static final int house = 2131362945;
    public static final int houseContainer = 2131362946;
    public static final int houseContainerTitle = 2131362947;
    public static final int houseNumber = 2131362948;
    public static final int houseShortContainer = 2131362950;
    public static final int increaseBetBtn = 2131362972;
    public static final int landNumber = 2131363032;
    public static final int landNumberContainer = 2131363033;
    public static final int landNumberContainerTitle = 2131363034;
    public static final int landmark = 2131363035;
    public static final int letter = 2131363073;
    public static final int loader = 2131363096;
    public static final int locality = 2131363107;
    public static final int microDistrict = 2131363253;
    public static final int number = 2131363392;
    public static final int office = 2131363516;
    public static final int placeholder = 2131363651;
    public static final int progress = 2131363726;
    public static final int quarter = 2131363750;
    public static final int recycler = 2131363797;
    public static final int scroll = 2131363886;
    public static final int search_item = 2131363914;
    public static final int selectorChips = 2131363967;
    public static final int selectorRecycler = 2131363968;
    public static final int selectorToolbar = 2131363969;
    public static final int shortCorpusSpace = 2131363998;
    public static final int spaceBetweenColumns = 2131364047;
    public static final int spaceBetweenRows = 2131364048;
    public static final int specifyPromotion = 2131364067;
    public static final int specifyPromotionField = 2131364069;
    public static final int street = 2131364117;
    public static final int switcher = 2131364149;
    /**
     * toolbar, topBar, topbar and selectorToolbar each have their own value, so a screen's bar is
     * found only through the exact ID its layout assigns.
     */
    public static final int toolbar = 2131364291;
    public static final int topBar = 2131364295;
    /**
     * topBar and topbar differ only in case, which Java treats as two different fields with two
     * different values, so mixing them up looks for the wrong view.
     */
    public static final int topbar = 2131364312;
    public static final int totalCost = 2131364313;
    public static final int tract = 2131364316;
}
