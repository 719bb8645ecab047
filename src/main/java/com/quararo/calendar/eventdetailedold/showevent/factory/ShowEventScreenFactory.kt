/*
 * Turns each event screen key into a concrete element for a show event, reading client, object,
 * agency and location data from the event info. createFromKey handles the client, object, agency,
 * map, address and show-on-map keys itself and passes every other key to the base factory. The
 * object title and description are getters, recomputed on each access and chosen by entity type.
 * New-build complexes get a name pair and no description.
 */
package com.quararo.calendar.eventdetailedold.showevent.factory

import android.content.Context

import com.core.models.data.calendar.detailedevent.EventInfo
import com.core.models.data.coordinates.LatLng
import com.core.models.data.mockup.DEFAULT_CITY_LOCATION
import com.core.models.mnemonics.shows.EntityType
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.empty
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.ButtonElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CardType
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RightItemType
import com.veltario.coreandroid.recycler.screensconstructor.element.TextElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.quararo.calendar.eventdetailedold.adapter.elements.MapBlockElement
import com.quararo.calendar.eventdetailedold.basefactory.BaseEventScreenFactory
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.AddressKey
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.AgencyInfoKey
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.ClientKey
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.MapKey
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.ObjectInfoKey
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.ShowOnMapKey
import com.quararo.map.view.YandexMapPoint
import com.dorroro.address.data.toPoint
import com.dorroro.calendar.R

internal class ShowEventScreenFactory(
    private val context: Context,
    private val eventInfo: EventInfo.ShowEventInfo,
) : BaseEventScreenFactory(context, eventInfo) {

    override fun createFromKey(key: ScreenElementKey): ScreenElement {
        return when (key) {
            // The contacts icon appears only when the client has at least one phone number;
            // otherwise the first right slot is empty. A chevron always sits in the second slot.
            ClientKey -> PeopleCellElement(
                key,
                0L,
                eventInfo.clientInfo.fio,
                String.empty(),
                null,
                rightItemFirstType = eventInfo.clientInfo.phoneNumbers.takeIf { it.isNotEmpty() }
                    ?.let { RightItemType.CONTACTS }
                    ?: RightItemType.NONE,
                rightItemSecondType = RightItemType.CHEVRON,
                cardType = CardType.CLIENT_TICKET_CARD
            )

            ObjectInfoKey -> CellElement.TinySubhead(
                key = key,
                firstText = TextValue.Text(objectTitle),
                secondText = TextValue.Text(objectDescription),
            )

            // Other-agency events show the agency name with the object address, and the cell is
            // not clickable.
            AgencyInfoKey -> CellElement.HeadlineBody(
                key = key,
                firstText = TextValue.Text(eventInfo.agencyName),
                secondText = TextValue.Text(eventInfo.objectInfo.address),
                isClickable = false,
            )

            // Null coordinates fall back to the default city location, so the map block always
            // gets a point.
            MapKey -> MapBlockElement(
                key = key,
                point = (eventInfo.objectInfo.coordinates
                    ?: DEFAULT_CITY_LOCATION).toYandexMapPoint()
            )

            // When coordinates exist, the map block sits right above the address, so the text uses
            // the secondary style with medium top padding. Without coordinates it uses the body
            // style and large padding.
            AddressKey -> TextElement(
                key = key,
                text = eventInfo.objectInfo.address,
                textStyleRes = if (eventInfo.hasCoordinates) R.style.Body_Secondary else R.style.Body,
                bgColor = ColorDesc.bgContainer,
                paddingTop = if (eventInfo.hasCoordinates) R.dimen.spacing_m else R.dimen.spacing_l,
                paddingBottom = R.dimen.spacing_empty,
            )

            ShowOnMapKey -> ButtonElement.Outline(
                key = key,
                textButton = TextValue.TextRes(R.string.objects_view_on_maps),
                paddingTop = R.dimen.spacing_xm
            )

            else -> super.createFromKey(key)
        }
    }

    private val objectTitle: String
        get() = when (eventInfo.type) {
            // Example: a new-build event formats its complex name and its gpName into the two-item
            // string.
            EntityType.NEWHOUSES -> {
                context.getString(
                    R.string.shared_two_item,
                    eventInfo.objectInfo.newComplexName,
                    eventInfo.objectInfo.gpName
                )
            }

            else -> {
                // All other types show the object id, converted to text, in the object-number
                // string.
                context.getString(R.string.shared_object_number, eventInfo.objectInfo.id.toString())
            }
        }

    private val objectDescription: String?
        get() = when (eventInfo.type) {
            // New-build complexes have no description, so the subhead is built with a null second
            // text.
            EntityType.NEWHOUSES -> {
                null
            }

            else -> {
                eventInfo.objectInfo.getEstateDescription(context.resources)
            }
        }

    /**
     * Every point gets id 0; the position comes from toPoint on this LatLng.
     */
    private fun LatLng.toYandexMapPoint(): YandexMapPoint = YandexMapPoint(0L, point = toPoint())
}
