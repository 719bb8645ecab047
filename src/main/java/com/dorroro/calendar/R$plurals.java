/*
 * Holds one plurals resource ID, for text whose wording varies with a count.
 */
package com.dorroro.calendar;

public final class R$plurals {
    public static final int calendar_x_guests = 2131820544;
}
