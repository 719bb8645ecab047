/*
 * Holds int constants that identify layout resources. Each is the key a caller passes to an
 * inflation or content-view call to build the view tree that layout describes. The values rise
 * down the list from 2131558430 to 2131559137, and no two share a value.
 */
package com.veltario.objectsui;

public final class R$layout {
    public static final int app_bar_estate_photos = 2131558430;
    public static final int dialog_actions_genplan_training = 2131558467;
    public static final int fragment_action_discount = 2131558484;
    public static final int fragment_builder_info = 2131558539;
    public static final int fragment_builder_projects = 2131558541;
    public static final int fragment_cottage_village = 2131558569;
    public static final int fragment_cottage_village_lands = 2131558570;
    public static final int fragment_cottage_village_offers = 2131558571;
    /**
     * fragment_cottage_village_old (2131558572) has its own value, apart from
     * fragment_cottage_village (2131558569). The constants carry no link to each other, so
     * choosing between the two is up to the caller.
     */
    public static final int fragment_cottage_village_old = 2131558572;
    public static final int fragment_estate_map = 2131558640;
    public static final int fragment_features_list = 2131558646;
    /**
     * fragment_features_list_old sits one above fragment_features_list, at 2131558647 against
     * 2131558646.
     */
    public static final int fragment_features_list_old = 2131558647;
    public static final int fragment_genplan = 2131558659;
    public static final int fragment_group_detailed_flat = 2131558662;
    public static final int fragment_mini_flat_list = 2131558696;
    public static final int fragment_new_complex_map = 2131558708;
    public static final int fragment_newcomplex = 2131558709;
    public static final int fragment_newcomplex_flats_list = 2131558710;
    public static final int fragment_newcomplex_old = 2131558711;
    public static final int fragment_object_stories_choose_preview = 2131558723;
    public static final int fragment_object_stories_create = 2131558724;
    public static final int fragment_object_story = 2131558725;
    public static final int fragment_offers = 2131558726;
    public static final int fragment_offers_list = 2131558727;
    public static final int fragment_project_declaration = 2131558745;
    public static final int fragment_queue = 2131558746;
    public static final int fragment_queue_old = 2131558747;
    public static final int fragment_room_filter = 2131558754;
    public static final int fragment_video = 2131558826;
    public static final int fragment_video_list = 2131558827;
    public static final int full_graph_view = 2131558830;
    /**
     * full_graph_view_hidden (2131558831) is a separate layout id from full_graph_view
     * (2131558830), not a flag applied to it.
     */
    public static final int full_graph_view_hidden = 2131558831;
    public static final int item_actions_discount_block = 2131558833;
    public static final int item_compare_object = 2131558852;
    public static final int item_land = 2131558867;
    public static final int item_mini_photo = 2131558877;
    /**
     * item_mini_photo_selected differs from item_mini_photo by one (2131558878 against
     * 2131558877), and neither constant holds any state.
     */
    public static final int item_mini_photo_selected = 2131558878;
    public static final int item_object_mini_photo = 2131558885;
    public static final int item_offers = 2131558886;
    public static final int metro_stations_with_distance = 2131558964;
    public static final int view_object_story_video = 2131559101;
    public static final int view_statistics_block = 2131559137;
}
