/*
 * Maps each string resource name to an integer ID; code passes these IDs to calls such as
 * getString to get the localized text, so the numbers themselves never reach the user. The names
 * cluster by prefix, mainly calendar_ and shared_, with a few standalone entries between and after
 * those blocks.
 */
package com.dorroro.calendar;

/**
 * Entries sit in name order and their IDs rise in that same order; the ordering carries no
 * meaning, so code must look entries up by name and never compare or compute IDs.
 */
public final class R$string {
    public static final int added_from_google_calendar = 2131951678;
    /**
     * The calendar_ block starts here and runs in name order through
     * calendar_you_really_want_to_delete_mass_event, 22 entries in all.
     */
    public static final int calendar_all_day = 2131952057;
    public static final int calendar_call_canceled = 2131952058;
    public static final int calendar_call_created = 2131952059;
    public static final int calendar_call_finished = 2131952060;
    public static final int calendar_created_only_from_objects_tab = 2131952062;
    public static final int calendar_date_range = 2131952063;
    public static final int calendar_did_you_like_calendar = 2131952064;
    public static final int calendar_edit_call = 2131952065;
    public static final int calendar_edit_mass_event = 2131952066;
    public static final int calendar_edit_meeting = 2131952067;
    public static final int calendar_edit_show = 2131952068;
    public static final int calendar_event_date_time = 2131952069;
    public static final int calendar_events_did_not_load = 2131952071;
    public static final int calendar_mass_event_created = 2131952072;
    public static final int calendar_mass_event_deleted = 2131952073;
    public static final int calendar_meeting_canceled = 2131952074;
    public static final int calendar_meeting_created = 2131952075;
    public static final int calendar_meeting_finished = 2131952076;
    public static final int calendar_meeting_name = 2131952077;
    public static final int calendar_meeting_with_client_accusative_case = 2131952078;
    public static final int calendar_ticket_info = 2131952081;
    public static final int calendar_you_really_want_to_delete_mass_event = 2131952082;
    /**
     * The entries from here up to shared_add use unrelated prefixes and sit here only because of
     * alphabetical order.
     */
    public static final int events_deleted = 2131953010;
    public static final int google_synchronization = 2131953210;
    public static final int google_unsynchronization = 2131953211;
    public static final int lawyer_ticket_date = 2131953420;
    public static final int lawyer_ticket_time = 2131953448;
    public static final int objects_view_on_maps = 2131954039;
    public static final int profile_changes_saved = 2131954193;
    /**
     * The shared_ block runs from here through shared_two_item and holds 22 of the 55 entries, as
     * many as the calendar_ block.
     */
    public static final int shared_add = 2131954557;
    public static final int shared_call_with_client = 2131954756;
    public static final int shared_cancel = 2131954757;
    public static final int shared_client_ticket = 2131954838;
    public static final int shared_contacts = 2131954900;
    public static final int shared_create = 2131954934;
    public static final int shared_delete = 2131954978;
    public static final int shared_description = 2131954994;
    public static final int shared_ending = 2131955071;
    public static final int shared_event = 2131955106;
    public static final int shared_meeting_location = 2131955468;
    public static final int shared_meeting_with_client = 2131955469;
    public static final int shared_nothing_planned = 2131955607;
    public static final int shared_object_number = 2131955634;
    public static final int shared_perform_reset = 2131955732;
    public static final int shared_select_map = 2131955987;
    public static final int shared_showing = 2131956076;
    public static final int shared_start = 2131956136;
    public static final int shared_status = 2131956139;
    public static final int shared_thank_for_rating = 2131956190;
    public static final int shared_title = 2131956218;
    public static final int shared_two_item = 2131956255;
    /**
     * The last three entries follow the shared_ block because shows_ sorts after shared_, with a
     * coming before o in the third letter.
     */
    public static final int shows_canceled = 2131956429;
    public static final int shows_finish_success = 2131956472;
    public static final int tickets_search_hint = 2131957173;
}
