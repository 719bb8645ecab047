/*
 * Maps each screen key to a concrete element built from the Google event's fields. Keys not
 * handled here are passed to BaseEventScreenFactory. The description, location and guests header
 * come straight from the event info. Guest entries are rebuilt from the event's guest list because
 * each GuestKey carries only an email. Guests with an id become people cells, and all other guests
 * become headline cells with an avatar.
 */
package com.quararo.calendar.eventdetailed.googleevent.factory

import android.content.Context
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CardMoreTextElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CardType
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RightItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.models.data.calendar.detailedevent.EventInfo
import com.veltario.uikit.help.AvatarParams
import com.quararo.calendar.eventdetailedold.basefactory.BaseEventScreenFactory
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.DescriptionKey
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.GuestKey
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.GuestsHeader
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.LocationKey
import com.dorroro.calendar.R

class GoogleEventScreenFactory(
    private val context: Context,
    private val eventInfo: EventInfo.GoogleEventInfo
) : BaseEventScreenFactory(context, eventInfo) {
    /**
     * Key types are matched in order. Any key not listed, such as DateTimeKey or the spacing and
     * divider keys, falls through to the superclass.
     */
    override fun createFromKey(key: ScreenElementKey): ScreenElement {
        return when (key) {
            is DescriptionKey -> CardMoreTextElement(key, eventInfo.title, description = eventInfo.description)
            is LocationKey -> CellElement.Subhead(
                key = key,
                firstText = TextValue.Text(eventInfo.location),
                leftItem = ItemType.Icon(R.drawable.ic_place)
            )
            is GuestsHeader -> CellElement.Headline(
                key = key,
                firstText = TextValue.Text(
                    context.resources.getQuantityString(
                        R.plurals.calendar_x_guests,
                        eventInfo.guests.size,
                        eventInfo.guests.size
                    )
                ),
            )
            is GuestKey -> {
                // first throws NoSuchElementException if no guest has this email. If two guests
                // share an email, both keys resolve to the first of them.
                val guestInfo = eventInfo.guests.first { it.email == key.mail }
                // A non-null id is converted with toLong for the people cell, and a missing fio is
                // shown as empty text. A null id selects the headline branch, which shows the
                // email.
                guestInfo.id?.let {
                    PeopleCellElement(
                        key = key,
                        id = it.toLong(),
                        position = guestInfo.email,
                        avatarUrl = guestInfo.photoUrl,
                        text = guestInfo.fio ?: "",
                        rightItemFirstType = RightItemType.NONE,
                        cardType = CardType.SPECIALIST_CALENDAR_CARD
                    )
                } ?: CellElement.Headline(
                    key = key,
                    firstText = TextValue.Text(guestInfo.email),
                    rightFirstItem = ItemType.Avatar(
                        AvatarParams.x40(guestInfo.photoUrl, fio = guestInfo.fio)
                    )
                )
            }
            else -> super.createFromKey(key)
        }
    }
}
