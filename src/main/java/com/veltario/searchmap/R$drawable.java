/*
 * Holds integer identifiers for drawable resources: three button-icon backgrounds, six icons and
 * one map-unavailable image. Android resource lookups take these values. Each field is a
 * compile-time constant, so callers copy its value into their own code.
 */
package com.veltario.searchmap;

public final class R$drawable {
    public static final int bg_button_icon_black = 2131230966;
    public static final int bg_button_icon_danger = 2131230967;
    public static final int bg_button_icon_standard = 2131230976;
    public static final int ic_close = 2131231327;
    public static final int ic_delete = 2131231343;
    public static final int ic_near_me_filled = 2131231475;
    public static final int ic_search_off = 2131231610;
    public static final int ic_touch_app = 2131231667;
    public static final int ic_wrong_location = 2131231691;
    public static final int map_unavailable = 2131231723;
}
