/*
 * Lists the booking analytic events as enum constants, each passing its string to eventName for
 * BaseAnalyticEvent, so callers pass a constant rather than a raw string.
 */
package com.veltario.objectsui.analytics

import com.talmetec.BaseAnalyticEvent

enum class BookingAnalyticEvent(override val eventName: String) : BaseAnalyticEvent {
    OBJECTS_VIEW_JK_FLAT_BOOKING("objects_view_jk_flat_BOOKING"),
    JK_FLAT_BOOKING_SUCCESS("jk_flat_BOOKING_SUCCESS"),
    JK_FLAT_BOOKING_SUCCESS_P("jk_flat_BOOKING_SUCCESS_p"),
    JK_FLAT_BOOKING_ERROR("jk_flat_BOOKING_ERROR"),

    /**
     * From here on the strings use the booking_ prefix instead of the jk_flat forms above.
     */
    BOOKING_OPEN("booking_OPEN"),
    BOOKING_CLOSE("booking_CLOSE"),
    BOOKING_DETAILS("booking_DETAILS"),
    BOOKING_LK_ERROR("booking_LK_ERROR"),
    BOOKING_OMNI_ERROR("booking_OMNI_ERROR"),
    BOOKING_SUCCESS("booking_SUCCESS"),
    BOOKING_COTTAGES_SUCCESS("booking_cottages_SUCCESS"),
    BOOKING_FLATS_SUCCESS("booking_flats_SUCCESS"),
    BOOKING_ERROR("booking_ERROR"),
}
