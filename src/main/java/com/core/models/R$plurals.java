/*
 * Holds int constants naming plural text entries; each is a static final compile-time constant, so
 * code that uses one copies its value in rather than reading it from this class.
 */
package com.core.models;

/**
 * Being final with only static fields, the class works purely as a namespace and cannot be
 * subclassed.
 */
public final class R$plurals {
    public static final int plural_left_x_days = 2131820562;
    public static final int plural_show_x_complexes = 2131820570;
    public static final int plural_show_x_flats_in_x_jk = 2131820573;
    public static final int plural_show_x_objects = 2131820574;
    public static final int plural_show_x_villages = 2131820577;
    public static final int plural_x_areas = 2131820580;
    public static final int plural_x_complexes = 2131820581;
    public static final int plural_x_complexes_short = 2131820582;
    public static final int plural_x_days = 2131820584;
    public static final int plural_x_flats = 2131820587;
    public static final int plural_x_flats_in_x_jk = 2131820588;
    public static final int plural_x_floors = 2131820590;
    public static final int plural_x_months = 2131820593;
    public static final int plural_x_objects = 2131820596;
    public static final int plural_x_villages = 2131820605;
}
