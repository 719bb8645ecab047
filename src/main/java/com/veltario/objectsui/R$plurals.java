/*
 * Holds int constants for quantity strings. Each is looked up together with a count, which picks
 * the grammatical form. The values are distinct and rise from 2131820559 to 2131820589.
 */
package com.veltario.objectsui;

public final class R$plurals {
    public static final int plural_by_x_projects = 2131820559;
    public static final int plural_matched_x_flats = 2131820563;
    public static final int plural_matched_x_objects = 2131820564;
    public static final int plural_selected_x_lands = 2131820568;
    public static final int plural_show_x_flats = 2131820572;
    public static final int plural_x_areas = 2131820580;
    public static final int plural_x_flats = 2131820587;
    public static final int plural_x_flats_studios = 2131820589;
}
