/*
 * Holds int constants that identify drawable resources. A caller passes one to a resource or image
 * lookup to get the drawable itself. The values rise down the list and stay within 2131231132 to
 * 2131231858, a range that no other class here overlaps. Being plain ints, they compile anywhere
 * an int is accepted, so the Java type checker will not stop one from being passed to a lookup for
 * a different resource kind.
 */
package com.veltario.objectsui;

public final class R$drawable {
    public static final int fashion_no_house_found = 2131231132;
    public static final int fashion_search_save = 2131231137;
    public static final int ic_add_task = 2131231221;
    public static final int ic_add_to_photos = 2131231222;
    public static final int ic_ads_add = 2131231224;
    public static final int ic_ads_edit = 2131231225;
    public static final int ic_ads_payments = 2131231226;
    public static final int ic_apartment = 2131231231;
    public static final int ic_barrier_filled = 2131231257;
    public static final int ic_baseline_play_arrow = 2131231272;
    public static final int ic_bus_filled = 2131231284;
    public static final int ic_cancel = 2131231296;
    public static final int ic_chevron_right = 2131231315;
    public static final int ic_circle = 2131231316;
    public static final int ic_cleaning_services = 2131231323;
    public static final int ic_color_lens = 2131231328;
    public static final int ic_delete = 2131231343;
    public static final int ic_description = 2131231345;
    public static final int ic_domain_verification = 2131231351;
    public static final int ic_done_all = 2131231353;
    public static final int ic_edit = 2131231357;
    public static final int ic_escalator_warning = 2131231364;
    public static final int ic_event = 2131231368;
    public static final int ic_expand_less = 2131231369;
    public static final int ic_expand_more = 2131231370;
    /**
     * ic_favorite (2131231375) and ic_favorite_border (2131231376) differ by one, so code that
     * swaps between them must pass the exact constant. Both are compile-time constants, so they
     * can serve as switch case labels.
     */
    public static final int ic_favorite = 2131231375;
    public static final int ic_favorite_border = 2131231376;
    public static final int ic_filter_list = 2131231379;
    public static final int ic_flash_on = 2131231380;
    public static final int ic_forest_filled = 2131231383;
    public static final int ic_health_filled = 2131231399;
    public static final int ic_house_filled = 2131231407;
    public static final int ic_image = 2131231410;
    public static final int ic_info = 2131231415;
    public static final int ic_launch = 2131231423;
    public static final int ic_local_fire_department = 2131231434;
    public static final int ic_loyalty = 2131231445;
    public static final int ic_near_me = 2131231474;
    public static final int ic_near_me_filled = 2131231475;
    public static final int ic_pause_circle_filled = 2131231496;
    public static final int ic_play_circle_filled = 2131231517;
    public static final int ic_radiator_filled = 2131231531;
    /**
     * ic_round_expand_less and ic_round_expand_more are separate from ic_expand_less and
     * ic_expand_more (2131231369 and 2131231370), and all four values differ.
     */
    public static final int ic_round_expand_less = 2131231572;
    public static final int ic_round_expand_more = 2131231573;
    public static final int ic_save_alt = 2131231603;
    public static final int ic_sewerage_filled = 2131231616;
    public static final int ic_share = 2131231617;
    public static final int ic_shop_filled = 2131231620;
    public static final int ic_signal_wifi_fiiled = 2131231631;
    public static final int ic_sort = 2131231633;
    public static final int ic_subway_logo_msk = 2131231644;
    /**
     * ic_toggle_off and ic_toggle_on are adjacent but distinct values, 2131231665 and 2131231666,
     * so comparing a stored id against either one tells them apart.
     */
    public static final int ic_toggle_off = 2131231665;
    public static final int ic_toggle_on = 2131231666;
    public static final int ic_tune = 2131231672;
    public static final int ic_water_filled = 2131231685;
    /**
     * photo_placeholder and photo_placeholder_background are distinct ids, 2131231825 and
     * 2131231826, so one cannot stand in for the other.
     */
    public static final int photo_placeholder = 2131231825;
    public static final int photo_placeholder_background = 2131231826;
    public static final int placeholder_big = 2131231835;
    public static final int scheme_placeholder_background = 2131231845;
    public static final int selectable_row_background = 2131231853;
    public static final int selectable_row_canvas_background = 2131231854;
    public static final int shape_bottom_corners_rounded = 2131231858;
}
