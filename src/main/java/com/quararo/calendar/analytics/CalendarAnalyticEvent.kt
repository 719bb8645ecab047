/*
 * Lists the calendar screen's analytics events, each paired with the name string exposed through
 * BaseAnalyticEvent. Each string is "calendar_", then an optional lowercase item type (call, meet,
 * event or show), then an uppercase action. Outcomes of create, done, cancel, edit and delete come
 * as SUCCESS/ERROR pairs. Only the string reaches analytics, so renaming a constant leaves the
 * reported events unchanged, while editing a string changes what is reported.
 */
package com.quararo.calendar.analytics

import com.talmetec.BaseAnalyticEvent

/**
 * eventName overrides the interface property, so any code that reads a BaseAnalyticEvent gets
 * these strings.
 */
enum class CalendarAnalyticEvent(override val eventName: String) : BaseAnalyticEvent {
    /**
     * Screen-level actions carry no item type between the prefix and the action.
     */
    CALENDAR_SCROLL_DOWN("calendar_SCROLL_DOWN"),
    CALENDAR_SEARCH("calendar_SEARCH"),
    CALENDAR_FILTER("calendar_FILTER"),
    CALENDAR_FILTER_APPLY("calendar_FILTER_APPLY"),
    CALENDAR_FILTER_CANCEL("calendar_FILTER_CANCEL"),
    CALENDAR_ADD("calendar_ADD"),
    CALENDAR_ADD_CALL("calendar_ADD_CALL"),
    /**
     * Creation results carry the item type, unlike the ADD_* entries that start each flow.
     */
    CALENDAR_CALL_CREATE_SUCCESS("calendar_call_CREATE_SUCCESS"),
    CALENDAR_CALL_CREATE_ERROR("calendar_call_CREATE_ERROR"),
    CALENDAR_ADD_MEET("calendar_ADD_MEET"),
    CALENDAR_MEET_CREATE_SUCCESS("calendar_meet_CREATE_SUCCESS"),
    CALENDAR_MEET_CREATE_ERROR("calendar_meet_CREATE_ERROR"),
    CALENDAR_ADD_EVENT("calendar_ADD_EVENT"),
    CALENDAR_EVENT_CREATE_SUCCESS("calendar_event_CREATE_SUCCESS"),
    CALENDAR_EVENT_CREATE_ERROR("calendar_event_CREATE_ERROR"),
    /**
     * Opening an item is screen-level, while what follows inside it (opening the client, done,
     * cancel, edit) is prefixed by the item type.
     */
    CALENDAR_OPEN_CALL("calendar_OPEN_CALL"),
    CALENDAR_CALL_OPEN_CLIENT("calendar_call_OPEN_CLIENT"),
    CALENDAR_CALL_DONE_SUCCESS("calendar_call_DONE_SUCCESS"),
    CALENDAR_CALL_DONE_ERROR("calendar_call_DONE_ERROR"),
    CALENDAR_CALL_CANCEL_SUCCESS("calendar_call_CANCEL_SUCCESS"),
    CALENDAR_CALL_CANCEL_ERROR("calendar_call_CANCEL_ERROR"),
    CALENDAR_CALL_EDIT("calendar_call_EDIT"),
    CALENDAR_CALL_EDIT_SUCCESS("calendar_call_EDIT_SUCCESS"),
    CALENDAR_CALL_EDIT_ERROR("calendar_call_EDIT_ERROR"),
    CALENDAR_OPEN_MEET("calendar_OPEN_MEET"),
    CALENDAR_MEET_OPEN_CLIENT("calendar_meet_OPEN_CLIENT"),
    CALENDAR_MEET_DONE_SUCCESS("calendar_meet_DONE_SUCCESS"),
    CALENDAR_MEET_DONE_ERROR("calendar_meet_DONE_ERROR"),
    CALENDAR_MEET_CANCEL_SUCCESS("calendar_meet_CANCEL_SUCCESS"),
    CALENDAR_MEET_CANCEL_ERROR("calendar_meet_CANCEL_ERROR"),
    CALENDAR_MEET_EDIT("calendar_meet_EDIT"),
    CALENDAR_MEET_EDIT_SUCCESS("calendar_meet_EDIT_SUCCESS"),
    CALENDAR_MEET_EDIT_ERROR("calendar_meet_EDIT_ERROR"),
    CALENDAR_OPEN_EVENT("calendar_OPEN_EVENT"),
    CALENDAR_EVENT_OPEN_CLIENT("calendar_event_OPEN_CLIENT"),
    /**
     * Events have DELETE actions instead of the done/cancel pairs used for calls, meetings and
     * shows.
     */
    CALENDAR_EVENT_DELETE("calendar_event_DELETE"),
    CALENDAR_EVENT_DELETE_SUCCESS("calendar_event_DELETE_SUCCESS"),
    CALENDAR_EVENT_DELETE_ERROR("calendar_event_DELETE_ERROR"),
    CALENDAR_EVENT_EDIT("calendar_event_EDIT"),
    CALENDAR_EVENT_EDIT_SUCCESS("calendar_event_EDIT_SUCCESS"),
    CALENDAR_EVENT_EDIT_ERROR("calendar_event_EDIT_ERROR"),
    CALENDAR_OPEN_SHOW("calendar_OPEN_SHOW"),
    CALENDAR_SHOW_OPEN_CLIENT("calendar_show_OPEN_CLIENT"),
    /**
     * The three map-open entries differ only by their suffix, which must stay as written.
     */
    CALENDAR_SHOW_MAPS("calendar_show_MAPS"),
    CALENDAR_SHOW_OPEN_MAP_Y("calendar_show_OPEN_MAP_Y"),
    CALENDAR_SHOW_OPEN_MAP_GIS("calendar_show_OPEN_MAP_GIS"),
    CALENDAR_SHOW_OPEN_MAP_G("calendar_show_OPEN_MAP_G"),
    CALENDAR_SHOW_DONE_SUCCESS("calendar_show_DONE_SUCCESS"),
    CALENDAR_SHOW_DONE_ERROR("calendar_show_DONE_ERROR"),
    CALENDAR_SHOW_CANCEL_SUCCESS("calendar_show_CANCEL_SUCCESS"),
    CALENDAR_SHOW_CANCEL_ERROR("calendar_show_CANCEL_ERROR"),
    CALENDAR_SHOW_EDIT("calendar_show_EDIT"),
    CALENDAR_SHOW_EDIT_SUCCESS("calendar_show_EDIT_SUCCESS"),
    CALENDAR_SHOW_EDIT_ERROR("calendar_show_EDIT_ERROR"),
    /**
     * Last entry, following the screen-level pattern without an item type.
     */
    CALENDAR_OPEN_PUSH("calendar_OPEN_PUSH")
}
