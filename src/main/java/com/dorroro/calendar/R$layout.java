/*
 * Holds integer IDs for fifteen layout resources, the values that Android inflation calls take to
 * build a view hierarchy.
 */
package com.dorroro.calendar;

/**
 * Most names come in pairs, one plain and one with an _old suffix, and each member of a pair has
 * its own ID, so code picks one or the other only by which constant it passes.
 */
public final class R$layout {
    public static final int fragment_calendar = 2131558542;
    public static final int fragment_calendar_old = 2131558543;
    public static final int fragment_calendar_settings = 2131558544;
    public static final int fragment_create_event = 2131558581;
    public static final int fragment_create_event_old = 2131558582;
    public static final int fragment_edit_event = 2131558621;
    public static final int fragment_edit_event_old = 2131558622;
    public static final int fragment_google_event = 2131558661;
    public static final int fragment_mass_event = 2131558689;
    public static final int fragment_mass_event_old = 2131558690;
    public static final int fragment_meeting_call_event_detailed = 2131558692;
    public static final int fragment_meeting_call_event_detailed_old = 2131558693;
    public static final int fragment_show_event_detailed = 2131558778;
    public static final int fragment_show_event_detailed_old = 2131558779;
    public static final int view_screen_map_block = 2131559120;
}
