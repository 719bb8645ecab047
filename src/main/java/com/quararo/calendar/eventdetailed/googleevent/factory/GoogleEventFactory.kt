/*
 * Builds the ordered list of keys for a Google calendar event's detail screen and pairs it with
 * GoogleEventScreenFactory, which turns each key into a screen element. The list is computed once,
 * when the object is constructed, from the given event info. It holds the description, the date
 * and time, an optional location, a guests header, and one entry per guest with dividers between
 * guests. Conditional entries start as null and are dropped before the guest entries are appended.
 */
package com.quararo.calendar.eventdetailed.googleevent.factory

import android.content.Context
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.veltario.models.data.calendar.detailedevent.EventInfo
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.BigSpacingKey
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.DateTimeKey
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.DescriptionKey
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.DividerKey
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.GuestKey
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.GuestsHeader
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.LocationKey
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.SpacingKey
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.WhiteSpacingKey
import com.dorroro.calendar.R

class GoogleEventFactory(context: Context, eventInfo: EventInfo.GoogleEventInfo) : ScreenFactory() {

    override val factory: ScreenElementFactory = GoogleEventScreenFactory(context, eventInfo)

    /**
     * Optional entries are written inline as null and removed by filterNotNull, so only keys that
     * apply remain before the list becomes mutable for the guest loop.
     */
    override val screenElements: List<ScreenElementKey> =
        listOf(
            SpacingKey,
            DescriptionKey,
            if (eventInfo.description.isNullOrEmpty()) WhiteSpacingKey(R.dimen.spacing_xm) else null,
            DividerKey,
            DateTimeKey,
            if (eventInfo.location.isNotNullOrEmpty()) SpacingKey else null,
            if (eventInfo.location.isNotNullOrEmpty()) LocationKey else null,
            SpacingKey,
            GuestsHeader,
        )
            .filterNotNull()
            .toMutableList()
            .apply {
                // GuestKey carries only the email, so the screen factory looks the guest up by
                // email. For example, three guests give Guest, Divider, Guest, Divider, Guest. No
                // guests add nothing after GuestsHeader.
                eventInfo.guests.forEachIndexed { index, eventGuestInfo ->
                    add(GuestKey(eventGuestInfo.email))
                    // The last index is skipped, so no divider follows the final guest.
                    if (index != eventInfo.guests.lastIndex) {
                        add(DividerKey)
                    }
                }
                // Appended after the guest loop, so BigSpacingKey is always the last key, even
                // when there are no guests.
                add(BigSpacingKey)
            }
}
