/*
 * Builds the ordered list of screen keys for a mass event's detail screen and pairs it with
 * MassEventScreenFactory, which turns each key into an element. Optional rows appear as nulls that
 * filterNotNull drops. One GuestKey per guest is then appended, so the list is fixed once, at
 * construction, from the given eventInfo.
 */
package com.quararo.calendar.eventdetailedold.massevent.factory

import android.content.Context
import com.core.models.data.calendar.detailedevent.EventInfo
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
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

internal class MassEventFactory(
    context: Context,
    eventInfo: EventInfo.MassEventInfo
) : ScreenFactory() {

    override val factory: ScreenElementFactory = MassEventScreenFactory(context, eventInfo)

    /**
     * Order here is display order. Null entries mark rows skipped for this event and are removed
     * before the guests are added.
     */
    override val screenElements: List<ScreenElementKey> =
        listOf<ScreenElementKey?>(
            SpacingKey,
            DescriptionKey,
            if (eventInfo.description.isNullOrEmpty()) WhiteSpacingKey(R.dimen.spacing_xm) else null,
            DividerKey,
            DateTimeKey,
            if (eventInfo.location.isNotNullOrEmpty()) SpacingKey else null,
            if (eventInfo.location.isNotNullOrEmpty()) LocationKey else null,
            SpacingKey,
            GuestsHeader,
        ).filterNotNull()
            .toMutableList()
            .apply {
                // Dividers go only between guests. With three guests the tail is Guest, Divider,
                // Guest, Divider, Guest, BigSpacing; with no guests it is just BigSpacing after
                // the header.
                eventInfo.guests.forEachIndexed { index, guest ->
                    add(GuestKey(guest.email))
                    if (index != eventInfo.guests.lastIndex) add(DividerKey)
                }
                add(BigSpacingKey)
            }
}
