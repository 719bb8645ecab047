/*
 * Holds plural string IDs for Resources.getQuantityString, which picks a form from the count and
 * the locale's rules. To show the number in the text, the count must also be passed as a format
 * argument.
 */
package com.quararo.ticketsries;

/** Plural string resources */
public final class R$plurals {
    public static final int plural_show_x_objects = 0x7f12001e;
    public static final int plural_show_x_tickets = 0x7f120020;
    public static final int plural_x_days = 0x7f120028;
    public static final int plural_x_districts = 0x7f120029;
    public static final int plural_x_new_buildings = 0x7f120033;
    public static final int plural_x_objects = 0x7f120034;
    public static final int plural_x_years = 0x7f12003e;
}
