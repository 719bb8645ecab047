/*
 * Holds integer view identifiers that both binding classes pass to ViewBindings.findChildViewById
 * to locate each required child view. When a lookup fails, the binding turns the same identifier
 * back into a resource name for its error message.
 */
package com.veltario.searchmap;

public final class R$id {
    /**
     * FragmentBaseMapBinding looks up alert, while FragmentSearchMapBinding looks up the separate
     * identifier alertView.
     */
    public static final int alert = 2131361921;
    public static final int alertView = 2131361926;
    public static final int baseMapContainerConstraint = 2131362054;
    public static final int bottomSheet = 2131362093;
    public static final int btnLocation = 2131362118;
    public static final int btnZoomIn = 2131362126;
    public static final int btnZoomOut = 2131362127;
    /**
     * FragmentSearchMapBinding stores the view found under this identifier in its constraintLayout
     * field, so the field name differs from the identifier name.
     */
    public static final int constraint_layout = 2131362399;
    public static final int currentLocation = 2131362536;
    public static final int disabledMapPlaceholder = 2131362629;
    public static final int drawButton = 2131362675;
    public static final int emptyCoordinatesStub = 2131362705;
    /**
     * Both bindings use estateListButton, map, mapInfoBannerView and searchMapBottomSliderLayout,
     * so one constant serves the same-named view in each layout.
     */
    public static final int estateListButton = 2131362738;
    public static final int map = 2131363132;
    public static final int mapFilterButton = 2131363134;
    public static final int mapInfoBannerView = 2131363136;
    public static final int mapToolbar = 2131363138;
    public static final int oldFilterButton = 2131363518;
    public static final int page_error_retry = 2131363565;
    public static final int placeholderView = 2131363661;
    public static final int searchMapBottomSliderLayout = 2131363903;
    public static final int searchMapBottomSliderView = 2131363904;
    public static final int searchMapSelectObjectsView = 2131363905;
    public static final int topBar = 2131364295;
    public static final int zoomInButton = 2131364468;
    public static final int zoomOutButton = 2131364470;
}
