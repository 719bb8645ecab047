/*
 * Builds the elements for the three keys that meeting and call events render differently from the
 * base event factory: a title-and-description card with web-link state, a client row, and a
 * location row. Every other key goes to BaseEventScreenFactory.createFromKey, which receives the
 * same context and event info.
 */
package com.quararo.calendar.eventdetailedold.meetingcall.factory

import android.content.Context
import com.core.models.data.calendar.detailedevent.EventInfo
import com.core.stuffs.string.empty
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CardMoreTextElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CardMoreTextState
import com.veltario.coreandroid.recycler.screensconstructor.element.CardType
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RightItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.quararo.calendar.eventdetailedold.basefactory.BaseEventScreenFactory
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.ClientKey
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.DescriptionKey
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.LocationKey
import com.dorroro.calendar.R

internal class MeetingCallEventScreenFactory(
    private val context: Context,
    private val eventInfo: EventInfo.MeetingCallEventInfo
) : BaseEventScreenFactory(context, eventInfo) {

    override fun createFromKey(key: ScreenElementKey): ScreenElement {
        return when (key) {
            DescriptionKey -> CardMoreTextElement(
                key = key,
                title = eventInfo.title,
                description = eventInfo.description,
                state = CardMoreTextState.WITH_WEB_LINK,
            )

            ClientKey -> {
                // The client row uses a fixed id of 0, no avatar and an always-present chevron. A
                // null client gives empty text, although MeetingCallEventFactory adds ClientKey
                // only when clientInfo is non-null. The first right icon is CONTACTS when the
                // phone list is non-null and non-empty; otherwise it is NONE.
                PeopleCellElement(
                    key = key,
                    id = 0L,
                    text = eventInfo.clientInfo?.fio.orEmpty(),
                    position = String.empty(),
                    avatarUrl = null,
                    rightItemSecondType = RightItemType.CHEVRON,
                    cardType = CardType.CLIENT_TICKET_CARD,
                    rightItemFirstType = if (eventInfo.clientInfo?.phoneNumbers.isNullOrEmpty().not()) {
                        RightItemType.CONTACTS
                    } else {
                        RightItemType.NONE
                    }
                )
            }

            // The location is passed as it stands and is never clickable. MeetingCallEventFactory
            // adds this key only for a non-empty location on an event that is not a call.
            LocationKey -> CellElement.Subhead(
                key = key,
                leftItem = ItemType.Icon(iconRes = R.drawable.ic_place, isClickable = false),
                firstText = TextValue.Text(eventInfo.location),
                isClickable = false,
            )

            else -> super.createFromKey(key)
        }
    }

}
