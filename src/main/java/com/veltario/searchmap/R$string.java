/*
 * Holds integer identifiers for string resources, which callers resolve into text through
 * Android's Resources or Context lookups. Each field is a static final int, so it can serve as a
 * switch case label. Callers copy its value into their own code, so a changed value only reaches
 * code built against it again.
 */
package com.veltario.searchmap;

public final class R$string {
    public static final int coordinates_inaccurate_and_correspond_coordinates_center_districts = 2131952288;
    public static final int map_paint = 2131953508;
    public static final int search_map_amount_million = 2131954463;
    public static final int search_map_amount_thousands = 2131954464;
    public static final int search_map_coordinates_not_available = 2131954465;
    /**
     * search_map_is_not_exist and search_map_is_not_exist_new are distinct resources with distinct
     * identifiers, so which text appears depends on which constant the caller passes.
     */
    public static final int search_map_is_not_exist = 2131954466;
    public static final int search_map_is_not_exist_new = 2131954467;
    public static final int search_map_objects_location_is_in_center = 2131954469;
    public static final int select_objects_complex_with_param = 2131954493;
    public static final int select_objects_flat_with_param = 2131954495;
    public static final int select_objects_villages_with_param = 2131954498;
    public static final int shared_change_search_params = 2131954785;
    public static final int shared_cottage_village = 2131954924;
    public static final int shared_from = 2131955208;
    public static final int shared_map_unavailable = 2131955452;
    public static final int shared_new_complex = 2131955544;
    public static final int shared_nothing_found = 2131955606;
    public static final int shared_select_action_common = 2131955979;
}
