/*
 * Holds integer IDs for seven styles, which code passes wherever Android takes a style resource;
 * the numbers only identify the style.
 */
package com.dorroro.calendar;

public final class R$style {
    public static final int Body = 2132017480;
    public static final int Body_Secondary = 2132017485;
    public static final int CalendarEvent_Event = 2132017545;
    public static final int CalendarEvent_Showing = 2132017546;
    public static final int Title3 = 2132018523;
    public static final int Title3_Primary = 2132018525;
    public static final int Title3_Secondary = 2132018526;
}
