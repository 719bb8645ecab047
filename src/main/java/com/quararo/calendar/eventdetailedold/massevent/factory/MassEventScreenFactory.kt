/*
 * Turns the screen keys listed by MassEventFactory into UI elements, using the mass event data
 * held in eventInfo. Description, location, guest header and guest keys are built here, and every
 * other key is passed to BaseEventScreenFactory. Each GuestKey carries only an email, so the
 * matching guest is found again by searching eventInfo.guests.
 */
package com.quararo.calendar.eventdetailedold.massevent.factory

import android.content.Context
import com.core.models.data.calendar.detailedevent.EventInfo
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
import com.veltario.uikit.help.AvatarParams
import com.quararo.calendar.eventdetailedold.basefactory.BaseEventScreenFactory
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.DescriptionKey
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.GuestKey
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.GuestsHeader
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.LocationKey
import com.dorroro.calendar.R

internal class MassEventScreenFactory(
    private val context: Context,
    private val eventInfo: EventInfo.MassEventInfo
) : BaseEventScreenFactory(context, eventInfo) {

    override fun createFromKey(key: ScreenElementKey): ScreenElement {
        return when (key) {
            // The description card is built even for an empty description, because
            // MassEventFactory always lists DescriptionKey.
            DescriptionKey -> CardMoreTextElement(
                key = key,
                title = eventInfo.title,
                description = eventInfo.description,
                state = CardMoreTextState.WITH_WEB_LINK
            )

            // In the key list from MassEventFactory, this key appears only when the location is
            // non-empty.
            LocationKey -> CellElement.Subhead(
                key = key,
                firstText = TextValue.Text(eventInfo.location),
                leftItem = ItemType.Icon(iconRes = R.drawable.ic_place, iconColor = null)
            )

            // The guest count is passed twice: first to pick the plural form, then as the format
            // argument that fills in the number.
            GuestsHeader -> CellElement.Headline(
                key = key,
                firstText = TextValue.Text(
                    context.resources.getQuantityString(
                        R.plurals.calendar_x_guests,
                        eventInfo.guests.size,
                        eventInfo.guests.size
                    )
                )
            )

            is GuestKey -> {
                // Looks the guest up by email. first throws NoSuchElementException if no guest
                // matches, and when emails repeat, every such key resolves to the earliest guest.
                val guest = eventInfo.guests.first { guest -> guest.email == key.mail }

                val id = guest.id
                // A guest with an id gets a people cell built from that id. The email is shown as
                // the position and the fio as the text, which is empty if fio is null.
                if (id != null) {
                    PeopleCellElement(
                        key = key,
                        id = id.toLong(),
                        position = guest.email,
                        text = guest.fio.orEmpty(),
                        avatarUrl = guest.photoUrl,
                        rightItemFirstType = RightItemType.NONE,
                        cardType = CardType.SPECIALIST_CALENDAR_CARD
                    )
                } else {
                    // Without an id, the row shows the email as its text, with an avatar built
                    // from photoUrl and fio.
                    CellElement.Headline(
                        key = key,
                        firstText = TextValue.Text(guest.email),
                        leftItem = ItemType.Avatar(avatarParams = AvatarParams.x40(
                            url = guest.photoUrl,
                            fio = guest.fio
                        ))
                    )
                }
            }
            else -> super.createFromKey(key)
        }
    }
}
