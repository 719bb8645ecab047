/*
 * Turns screen keys for a mass event into concrete UI elements: a description card, a location
 * cell, a guest-count headline and one cell per guest. Any other key is passed to
 * BaseEventScreenFactory. The keys come from MassEventFactory's list, and each guest key is
 * matched back to its guest by email, so both classes must be built from the same eventInfo.
 */
package com.quararo.calendar.eventdetailed.massevent.factory

import android.content.Context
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
import com.veltario.models.data.calendar.detailedevent.EventInfo
import com.veltario.uikit.help.AvatarParams
import com.quararo.calendar.eventdetailedold.basefactory.BaseEventScreenFactory
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.DescriptionKey
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.GuestKey
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.GuestsHeader
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.LocationKey
import com.dorroro.calendar.R

/**
 * context is kept to read plural resources for the guest header. eventInfo also goes to the base
 * class, so keys handled there see the same event.
 */
class MassEventScreenFactory(
    private val context: Context,
    private val eventInfo: EventInfo.MassEventInfo
) : BaseEventScreenFactory(context, eventInfo) {

    /**
     * Called once per key and returns the element for that position.
     */
    override fun createFromKey(key: ScreenElementKey): ScreenElement {
        // For GuestKey, first picks the first guest whose email equals key.mail and throws
        // NoSuchElementException if none matches, so guest keys must come from emails in
        // eventInfo.guests. Two guests sharing an email both render as the first. A guest with an
        // id becomes a people cell with the id as Long, a missing fio as an empty string and no
        // right item. A guest without an id shows the email beside a 40-size avatar built from
        // photoUrl and fio.
        return when (key) {
            // Title and description share one card with web-link state. When the description is
            // null or empty, MassEventFactory adds extra white spacing after it.
            DescriptionKey -> CardMoreTextElement(
                    key = key,
                    title = eventInfo.title,
                    description = eventInfo.description,
                    state = CardMoreTextState.WITH_WEB_LINK
                )
            // The location is shown as given. MassEventFactory lists this key only when the
            // location is not null or empty.
            LocationKey -> CellElement.Subhead(
                    key = key,
                    firstText = TextValue.Text(eventInfo.location),
                    leftItem = ItemType.Icon(
                        iconRes = R.drawable.ic_place
                    )
                )
            // The guest count is passed twice: once to choose the plural form and once as the
            // format argument, so 3 guests picks the plural form and fills in 3. The header is
            // listed even when there are no guests.
            GuestsHeader -> CellElement.Headline(
                    key = key,
                    firstText = TextValue.Text(context.resources.getQuantityString(
                        R.plurals.calendar_x_guests,
                        eventInfo.guests.size,
                        eventInfo.guests.size
                    ))
                )
            is GuestKey -> eventInfo.guests.first { it.email == key.mail }.let {
                // Guests without an id are shown as a plain cell with an avatar
                it.id?.let { id ->
                    PeopleCellElement(
                        key,
                        id.toLong(),
                        it.email,
                        it.fio ?: "",
                        it.photoUrl,
                        rightItemFirstType = RightItemType.NONE,
                        cardType = CardType.SPECIALIST_CALENDAR_CARD
                    )
                } ?: CellElement.Headline(
                    key = key,
                    firstText = TextValue.Text(it.email),
                    leftItem = ItemType.Avatar(
                        avatarParams = AvatarParams.x40(
                            url = it.photoUrl,
                            fio = it.fio
                        )
                    )
                )
            }
            else -> super.createFromKey(key)
        }
    }
}
