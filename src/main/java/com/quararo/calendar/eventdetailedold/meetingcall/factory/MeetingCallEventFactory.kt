/*
 * Chooses which rows a meeting or call event shows, in what order, and hands each key to
 * MeetingCallEventScreenFactory to build. Optional keys come from takeIf, which yields null when
 * its condition fails. listOfNotNull then drops those nulls, so conditional rows simply vanish.
 */
package com.quararo.calendar.eventdetailedold.meetingcall.factory

import android.content.Context
import com.core.models.data.calendar.detailedevent.EventInfo
import com.core.models.mnemonics.calendar.CalendarEventType
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.ClientKey
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.DateTimeKey
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.DescriptionKey
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.DividerKey
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.LocationKey
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.SpacingKey
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.WhiteSpacingKey
import com.dorroro.calendar.R

class MeetingCallEventFactory(
    context: Context,
    eventInfo: EventInfo.MeetingCallEventInfo
) : ScreenFactory() {

    override val factory: ScreenElementFactory =
        MeetingCallEventScreenFactory(context, eventInfo)

    /**
     * List order is display order, and SpacingKey may repeat. Example: with a description and a
     * client but no location, the list is Spacing, Description, Divider, DateTime, Spacing,
     * Client, Spacing.
     */
    override val screenElements: MutableList<ScreenElementKey> = listOfNotNull(
        SpacingKey,
        DescriptionKey,
        // extra white spacing only when the description is missing
        WhiteSpacingKey(R.dimen.spacing_xm).takeIf {
            eventInfo.description.isNullOrEmpty()
        },
        DividerKey,
        DateTimeKey,
        SpacingKey.takeIf { eventInfo.clientInfo != null },
        ClientKey.takeIf { eventInfo.clientInfo != null },
        SpacingKey,
        LocationKey.takeIf {
            // Location is omitted for every CALL event even when a location is set. For other
            // event types it is omitted when the location is null or empty.
            eventInfo.eventType != CalendarEventType.CALL
                    && eventInfo.location.isNotNullOrEmpty()
        }
    ).toMutableList()

}
