/*
 * Maps each text name to an integer Android resource ID that code passes to Context.getString or
 * TextView.setText to get the text for the current locale. Only the IDs live here and the wording
 * sits in the string resources, so a name proves nothing about the text it returns. Values rise in
 * declaration order from 2131952319 to 2131956689. That puts them above every dimen, drawable, id,
 * layout and plural ID and below every style ID in this package, so no ID here equals one in a
 * sibling class.
 */
package com.veltario.filter;

/**
 * The class is final and holds only static constants with no state, so its members can be read
 * from any thread and in any order without setup.
 */
public final class R$string {
    /**
     * Each field is a compile-time constant, so its number is copied into every class that reads
     * it, and a changed value here leaves old copies in callers until they are recompiled.
     */
    public static final int cottage_village_heading = 2131952319;
    public static final int deal_my_object = 2131952425;
    public static final int districts_selector = 2131952475;
    /**
     * The compiler sees only an int, so the type does not stop a dimension or layout ID from going
     * where a string ID is expected; text IDs have to come from this class.
     */
    public static final int errors_server_please_retry = 2131952643;
    public static final int estate_class_cottage_villages = 2131952755;
    /**
     * Names that look alike in different groups are different resources: filter_area_selected is
     * 2131953091 while shared_area_selected is 2131954639, so swapping them changes which text is
     * shown.
     */
    public static final int filter_area_selected = 2131953091;
    public static final int filter_building = 2131953092;
    public static final int filter_by_amenity = 2131953094;
    public static final int filter_by_escrow = 2131953095;
    public static final int filter_by_estate_cadastral_number_helper_text = 2131953096;
    public static final int filter_by_estate_code_helper = 2131953097;
    public static final int filter_by_has_balcony = 2131953099;
    public static final int filter_by_has_discount = 2131953100;
    public static final int filter_by_land = 2131953101;
    public static final int filter_by_line_title = 2131953102;
    public static final int filter_by_object_status = 2131953103;
    public static final int filter_by_placement_title = 2131953104;
    public static final int filter_by_realtor_code = 2131953105;
    public static final int filter_by_streets = 2131953106;
    public static final int filter_corpus = 2131953112;
    public static final int filter_distance_kilometer = 2131953114;
    public static final int filter_distance_to_center = 2131953115;
    /**
     * Paired names have no fixed numeric offset: filter_from_date_value is 2131953118 and
     * filter_to_date_value is 2131953132, a gap of 14, so each constant must be named directly
     * rather than computed from its partner.
     */
    public static final int filter_from_date_value = 2131953118;
    public static final int filter_from_value = 2131953119;
    public static final int filter_gas = 2131953120;
    public static final int filter_square_area = 2131953128;
    public static final int filter_square_kitchen = 2131953129;
    public static final int filter_square_meter = 2131953130;
    public static final int filter_start_sale = 2131953131;
    public static final int filter_to_date_value = 2131953132;
    public static final int filter_to_value = 2131953133;
    /**
     * The year pair happens to be one apart, 2131953135 and 2131953136, but the date pair above
     * shows this is not a rule to rely on.
     */
    public static final int filter_year_from_value = 2131953135;
    public static final int filter_year_to_value = 2131953136;
    public static final int flat_from_contractor = 2131953147;
    public static final int flat_layout_kitchen_living = 2131953151;
    public static final int map_location_not_found = 2131953507;
    public static final int mnemonic_flats = 2131953553;
    public static final int objects_estate_characteristic_balcony = 2131953964;
    public static final int objects_estate_characteristic_furniture = 2131953969;
    public static final int objects_estate_characteristic_has_renter = 2131953971;
    public static final int objects_estate_characteristic_house_square = 2131953972;
    public static final int objects_estate_characteristic_in_border_city = 2131953973;
    public static final int objects_estate_characteristic_land_square = 2131953977;
    public static final int objects_estate_characteristic_multilevel = 2131953978;
    public static final int objects_estate_characteristic_plumbing = 2131953980;
    public static final int objects_estate_characteristic_sewerage = 2131953982;
    public static final int objects_estate_characteristic_short_period = 2131953983;
    public static final int objects_estate_characteristic_survey = 2131953984;
    public static final int objects_estate_characteristic_with_animals = 2131953985;
    public static final int objects_estate_characteristic_with_children = 2131953986;
    public static final int objects_estate_liquidity = 2131953992;
    public static final int objects_estate_square_land = 2131953995;
    public static final int objects_estate_windows = 2131953997;
    public static final int objects_unfinished = 2131954038;
    /**
     * search_sort_by_date_created_desc (2131954475) and search_sort_by_date_creation_desc
     * (2131954476) are separate resources despite their similar names, so choosing one over the
     * other selects different text.
     */
    public static final int search_sort_by_date_created_asc = 2131954474;
    public static final int search_sort_by_date_created_desc = 2131954475;
    public static final int search_sort_by_date_creation_desc = 2131954476;
    public static final int search_sort_by_date_rise = 2131954477;
    public static final int search_sort_by_default = 2131954478;
    /**
     * Each ascending and descending sort name is one apart, for example 2131954479 and 2131954480
     * for price, and all values are distinct, so these constants can serve as case labels in one
     * switch.
     */
    public static final int search_sort_by_price_asc = 2131954479;
    public static final int search_sort_by_price_desc = 2131954480;
    public static final int search_sort_by_price_per_square_asc = 2131954481;
    public static final int search_sort_by_price_per_square_desc = 2131954482;
    public static final int search_sort_by_square_flat_asc = 2131954483;
    public static final int search_sort_by_square_flat_desc = 2131954484;
    public static final int search_sort_by_square_house_asc = 2131954485;
    public static final int search_sort_by_square_house_desc = 2131954486;
    public static final int search_sort_by_square_land_asc = 2131954487;
    public static final int search_sort_by_square_land_desc = 2131954488;
    public static final int shared_address = 2131954578;
    public static final int shared_all_but_first = 2131954599;
    public static final int shared_all_but_last = 2131954600;
    public static final int shared_all_day_security = 2131954601;
    public static final int shared_area = 2131954635;
    public static final int shared_area_selected = 2131954639;
    public static final int shared_build_year = 2131954712;
    public static final int shared_builder = 2131954713;
    public static final int shared_by_class = 2131954730;
    /**
     * The shared_by_ sort labels are a separate set from search_sort_by_: shared_by_square_land is
     * 2131954739 while search_sort_by_square_land_asc is 2131954487.
     */
    public static final int shared_by_date_create = 2131954732;
    public static final int shared_by_date_deal = 2131954733;
    public static final int shared_by_date_rising = 2131954734;
    public static final int shared_by_date_update = 2131954735;
    public static final int shared_by_square_house = 2131954738;
    public static final int shared_by_square_land = 2131954739;
    public static final int shared_cadastral_number = 2131954744;
    public static final int shared_category = 2131954770;
    public static final int shared_cellar = 2131954775;
    public static final int shared_city_simple = 2131954824;
    public static final int shared_clear = 2131954830;
    public static final int shared_complex_simple = 2131954873;
    public static final int shared_date_create = 2131954962;
    public static final int shared_deadline = 2131954968;
    /**
     * A name and its _simple variant are two resources: shared_deadline is 2131954968 and
     * shared_deadline_simple is 2131954969.
     */
    public static final int shared_deadline_simple = 2131954969;
    public static final int shared_deal_type = 2131954974;
    public static final int shared_default_with_recommendations = 2131954977;
    public static final int shared_direction = 2131955007;
    public static final int shared_distance_from_metro = 2131955013;
    public static final int shared_distance_to_center = 2131955014;
    public static final int shared_district = 2131955016;
    public static final int shared_electricity = 2131955053;
    /**
     * shared_error_internet_connection (2131955087) and errors_server_please_retry (2131952643)
     * are separate texts, so a caller has to pick the one that matches the failure it handles.
     */
    public static final int shared_error_internet_connection = 2131955087;
    public static final int shared_estate_type = 2131955099;
    public static final int shared_exchangeable = 2131955108;
    public static final int shared_extra_building = 2131955120;
    /**
     * shared_first_price_asc (2131955158) has no link to search_sort_by_price_asc (2131954479),
     * and each set is reached only through its own constant.
     */
    public static final int shared_first_new_desc = 2131955157;
    public static final int shared_first_price_asc = 2131955158;
    public static final int shared_first_price_desc = 2131955159;
    public static final int shared_first_square_asc = 2131955161;
    public static final int shared_first_square_desc = 2131955162;
    public static final int shared_first_with_risk_of_loss = 2131955163;
    public static final int shared_floor_simple = 2131955185;
    public static final int shared_for_by_price = 2131955188;
    public static final int shared_for_by_square = 2131955189;
    public static final int shared_from_contractor = 2131955210;
    public static final int shared_from_developer = 2131955211;
    public static final int shared_from_shareholder = 2131955213;
    public static final int shared_gp = 2131955245;
    public static final int shared_has_layouts = 2131955254;
    public static final int shared_has_photos = 2131955256;
    public static final int shared_heating = 2131955260;
    public static final int shared_house_is_ready = 2131955281;
    public static final int shared_house_simple = 2131955286;
    public static final int shared_in_cottage_village = 2131955301;
    public static final int shared_inspection_pit = 2131955327;
    public static final int shared_installment_possible = 2131955328;
    public static final int shared_kitchen_square = 2131955369;
    public static final int shared_locality = 2131955426;
    public static final int shared_metro = 2131955478;
    public static final int shared_microdistrict = 2131955480;
    public static final int shared_my_objects = 2131955518;
    public static final int shared_near_object_meters = 2131955526;
    public static final int shared_near_specified_radius = 2131955527;
    public static final int shared_near_with_me = 2131955528;
    /**
     * shared_need_permissions (2131955535) and system_need_location_permissions (2131956689) are
     * distinct strings, so the constant passed decides which one a permission prompt shows.
     */
    public static final int shared_need_permissions = 2131955535;
    public static final int shared_new_complex = 2131955544;
    public static final int shared_new_complex_name = 2131955546;
    public static final int shared_number_of_levels = 2131955618;
    /**
     * shared_object_code and shared_object_codes are two plain strings, 2131955625 and 2131955626,
     * not one plural resource; wording that changes with a count comes from R$plurals through
     * getQuantityString.
     */
    public static final int shared_object_code = 2131955625;
    public static final int shared_object_codes = 2131955626;
    public static final int shared_offer_from_builder = 2131955644;
    public static final int shared_office = 2131955645;
    public static final int shared_parking = 2131955711;
    public static final int shared_plot_area = 2131955773;
    public static final int shared_price = 2131955792;
    public static final int shared_price_per_meter = 2131955798;
    public static final int shared_purpose = 2131955820;
    public static final int shared_quarter_simple = 2131955824;
    public static final int shared_realtor = 2131955847;
    public static final int shared_recommendations = 2131955860;
    public static final int shared_rent_date = 2131955883;
    public static final int shared_rental_period = 2131955891;
    public static final int shared_repair = 2131955900;
    public static final int shared_roads = 2131955938;
    public static final int shared_rooms_count = 2131955942;
    public static final int shared_rural_mortgage = 2131955948;
    public static final int shared_select_area_on_map = 2131955982;
    /**
     * shared_selected_item is a fixed string, whereas plural_selected_x in R$plurals changes with
     * a count, so the two cannot replace each other.
     */
    public static final int shared_selected_item = 2131955997;
    public static final int shared_series = 2131956027;
    public static final int shared_sold_date = 2131956108;
    public static final int shared_square = 2131956132;
    public static final int shared_square_heading = 2131956133;
    public static final int shared_storeys = 2131956152;
    public static final int shared_street_simple = 2131956156;
    public static final int shared_studio = 2131956161;
    public static final int shared_tract = 2131956233;
    public static final int shared_tracts_simple = 2131956236;
    public static final int shared_type_flat = 2131956263;
    public static final int shared_ventilation = 2131956307;
    public static final int shared_wall_material = 2131956319;
    public static final int shared_water_supply = 2131956330;
    public static final int shared_yes = 2131956368;
    /**
     * The last and largest value, 2131956689, is still below the first style ID, 2132017594, which
     * keeps the string and style ranges apart.
     */
    public static final int system_need_location_permissions = 2131956689;
}
