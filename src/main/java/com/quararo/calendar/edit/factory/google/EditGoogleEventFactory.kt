/*
 * Builds the ordered key list for editing a Google calendar event. The list holds fixed rows for
 * title, description, start, end and location, then one row per guest, then an add-guest row.
 * EditGoogleEventScreenFactory turns each key into an element using the same context, event info
 * and error list.
 */
package com.quararo.calendar.edit.factory.google

import android.content.Context
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.veltario.models.data.calendar.edit.EditGoogleEventInfo
import com.quararo.calendar.edit.factory.EditEventKeys
import com.dorroro.calendar.R

class EditGoogleEventFactory(
    context: Context,
    eventInfo: EditGoogleEventInfo,
    fieldsWithError: List<ScreenElementKey>
) : ScreenFactory() {

    override val factory: ScreenElementFactory = EditGoogleEventScreenFactory(context, eventInfo, fieldsWithError)

    /**
     * Spacing appears three times as the same key. The two Header keys differ only by their string
     * resource.
     */
    override val screenElements = mutableListOf<ScreenElementKey>(
        EditEventKeys.Title,
        EditEventKeys.Description,
        EditEventKeys.Spacing,
        EditEventKeys.Header(R.string.shared_start),
        EditEventKeys.DateTimeStart,
        EditEventKeys.Header(R.string.shared_ending),
        EditEventKeys.DateTimeEnd,
        EditEventKeys.Spacing,
        EditEventKeys.Location,
        EditEventKeys.Spacing,
        EditEventKeys.GuestsHeader
    ).apply {
        // Guest rows are keyed by email, so the screen factory has to find each guest again by
        // that email. Two guests give GuestsHeader, GuestKey(a), DividerKey, GuestKey(b),
        // DividerKey, AddGuest.
        eventInfo.guests.forEach {
            add(EditEventKeys.GuestKey(it.email))
            add(EditEventKeys.DividerKey)
        }
        // Added after the loop, so the add-guest row is always last, even when there are no
        // guests.
        add(EditEventKeys.AddGuest)
    }
}
