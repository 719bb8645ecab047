/*
 * Holds the integer IDs the Android resource system assigns to this module's layout files, one
 * constant per layout name, for passing to inflation calls such as LayoutInflater.inflate or
 * setContentView. There are no methods and no mutable state; code reads these fields directly.
 * Each value must equal the entry in the packaged resource table, or inflation either loads a
 * different layout or throws Resources.NotFoundException.
 */
package com.veltario.uikit;

/**
 * The class is final, has no methods, and only its static fields matter. Each field is a
 * compile-time constant, so javac copies the value into every class that reads it. A changed value
 * therefore reaches callers only after they are recompiled.
 */
public final class R$layout {
    /**
     * Values rise in the same order as the field names sort: cell_estate_object_characteristic is
     * 2131558439, fragment_bottom_sheet_support_phone is 2131558537, and view_two_line ends at
     * 2131559155. All of them sit below the string IDs, which start at 2131951803, and the style
     * IDs, which start at 2132017192, so no layout ID collides with an ID in the sibling classes.
     */
    public static final int cell_estate_object_characteristic = 2131558439;
    public static final int fragment_bottom_sheet_support_phone = 2131558537;
    public static final int item_chat_member = 2131558848;
    public static final int item_message_compilation = 2131558873;
    public static final int item_message_file = 2131558874;
    public static final int item_message_geo = 2131558875;
    public static final int item_object_compare_slider = 2131558884;
    public static final int item_photo_slider = 2131558891;
    public static final int row_bank_interest = 2131559016;
    /**
     * snackbar and view_snackbar are separate layouts with separate IDs, 2131559026 and
     * 2131559133. Inflating the wrong one compiles fine but builds a different view tree.
     */
    public static final int snackbar = 2131559026;
    public static final int view_action_progress_button = 2131559029;
    public static final int view_alert = 2131559031;
    public static final int view_anchor_progress_button = 2131559032;
    public static final int view_banner = 2131559033;
    public static final int view_banner_additional = 2131559034;
    public static final int view_bottom_sheet_member = 2131559036;
    public static final int view_calendar_event = 2131559039;
    public static final int view_card_action = 2131559040;
    public static final int view_card_ad = 2131559041;
    public static final int view_card_comment = 2131559042;
    public static final int view_card_flat_small = 2131559043;
    public static final int view_card_more_text = 2131559044;
    public static final int view_card_news = 2131559045;
    public static final int view_card_object_app_bar_layout = 2131559047;
    public static final int view_card_object_compare = 2131559048;
    public static final int view_card_object_mini = 2131559049;
    public static final int view_card_people = 2131559050;
    public static final int view_card_people_box = 2131559051;
    public static final int view_card_people_small = 2131559052;
    public static final int view_card_rating = 2131559053;
    /**
     * Each field is a plain int, so passing a string or style ID here instead of a layout ID still
     * compiles. The mistake shows up only at runtime, when the resource lookup fails.
     */
    public static final int view_card_request_v2 = 2131559055;
    public static final int view_card_showing = 2131559056;
    public static final int view_card_ticket = 2131559057;
    public static final int view_catalog = 2131559059;
    public static final int view_chip = 2131559061;
    public static final int view_counter_button = 2131559066;
    public static final int view_double_filter_button = 2131559073;
    public static final int view_editable_banner = 2131559079;
    public static final int view_filter_button = 2131559084;
    public static final int view_legend_row = 2131559088;
    public static final int view_loading_card = 2131559089;
    public static final int view_message_action = 2131559092;
    public static final int view_message_bar = 2131559093;
    public static final int view_message_bubble = 2131559094;
    public static final int view_message_card = 2131559095;
    public static final int view_object_button = 2131559098;
    public static final int view_object_compare = 2131559099;
    public static final int view_object_stories = 2131559100;
    public static final int view_other_desc = 2131559104;
    public static final int view_placeholder = 2131559109;
    public static final int view_price_bar = 2131559110;
    public static final int view_primary_progress_button = 2131559111;
    public static final int view_promo_banner = 2131559112;
    public static final int view_range_v2 = 2131559113;
    public static final int view_search_for_duplicates_header = 2131559124;
    public static final int view_select_objects = 2131559127;
    public static final int view_server_status = 2131559128;
    /**
     * view_single_line (2131559129) and view_two_line (2131559155) are unrelated entries. Their
     * numeric gap follows name order, not any link between the two layouts.
     */
    public static final int view_single_line = 2131559129;
    public static final int view_slider_object_button = 2131559131;
    public static final int view_slider_stages = 2131559132;
    public static final int view_snackbar = 2131559133;
    public static final int view_stages = 2131559135;
    public static final int view_story = 2131559139;
    public static final int view_stub = 2131559140;
    public static final int view_stub_fashion = 2131559141;
    public static final int view_tab_layout = 2131559144;
    public static final int view_tag = 2131559146;
    public static final int view_text_field = 2131559149;
    public static final int view_titled_read_more = 2131559153;
    public static final int view_top_bar = 2131559154;
    public static final int view_two_line = 2131559155;
}
