/*
 * Fixed catalog of standard calendar event kinds. Each kind pairs an icon drawable with the
 * background tint that setEventKind applies to the icon container of a CalendarEventView.
 */
package com.veltario.uikit.calendar

import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R

enum class StandardEvent(
    val iconRes: Int,
    val iconBackgroundTint: ColorDesc,
) {
    MASS_EVENT(
        iconRes = R.drawable.ic_event,
        iconBackgroundTint = ColorDesc.calendarEventEvent,
    ),
    CLIENT_CALL_EVENT(
        iconRes = R.drawable.ic_call_filled,
        iconBackgroundTint = ColorDesc.calendarEventClientCall,
    ),
    CLIENT_MEETING_EVENT(
        iconRes = R.drawable.ic_group,
        iconBackgroundTint = ColorDesc.calendarEventClientMeeting,
    )
}
