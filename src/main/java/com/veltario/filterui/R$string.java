/*
 * String resource IDs that code resolves to localized text through a Context or Resources lookup.
 * Each field is a static final int constant, so Java copies its value into any class that reads it
 * at compile time. A changed value here therefore reaches only code that is compiled again against
 * it.
 */
package com.veltario.filterui;

public final class R$string {
  /**
   * Each constant is only a key: the text it yields depends on the device locale and on the string
   * resources packaged with the app.
   */
  public static final int estate_type_apartment = 2131952923;

  public static final int filter_by_amenity = 2131953094;

  public static final int filter_by_line_title = 2131953102;

  public static final int filter_by_object_status = 2131953103;

  public static final int filter_by_placement_title = 2131953104;

  public static final int filter_extra_building_short = 2131953117;

  public static final int filter_gas = 2131953120;

  public static final int mnemonic_flats = 2131953553;

  public static final int objects_estate_characteristic_furniture = 2131953969;

  public static final int objects_estate_characteristic_plumbing = 2131953980;

  public static final int objects_estate_characteristic_sewerage = 2131953982;

  public static final int objects_estate_liquidity = 2131953992;

  public static final int objects_estate_windows = 2131953997;

  public static final int shared_category = 2131954770;

  public static final int shared_clear = 2131954830;

  public static final int shared_distance_from_metro = 2131955013;

  public static final int shared_electricity = 2131955053;

  public static final int shared_estate_type = 2131955099;

  public static final int shared_heating = 2131955260;

  public static final int shared_number_of_levels = 2131955618;

  public static final int shared_parking = 2131955711;

  public static final int shared_purpose = 2131955820;

  public static final int shared_rental_period = 2131955891;

  public static final int shared_repair = 2131955900;

  public static final int shared_roads = 2131955938;

  public static final int shared_show_cottage_village = 2131956064;

  public static final int shared_show_new_complex = 2131956069;

  public static final int shared_show_objects = 2131956070;

  public static final int shared_wall_material = 2131956319;
}
