/*
 * Turns each screen key into a UI element for a read-only event, filled from the event's client,
 * object and agency data; keys it does not handle go to BaseEventScreenFactory. Object rows get
 * their title and description from the two private helpers, which branch on whether the object
 * type has a class, and the map block converts coordinates into a map point.
 */
package com.quararo.calendar.eventdetailed.showevent.factory

import android.content.Context

import com.core.models.data.coordinates.LatLng
import com.core.models.data.mockup.DEFAULT_CITY_LOCATION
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
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.models.data.calendar.detailedevent.EventInfo
import com.quararo.calendar.eventdetailedold.adapter.elements.MapBlockElement
import com.quararo.calendar.eventdetailedold.basefactory.BaseEventScreenFactory
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys
import com.quararo.map.view.YandexMapPoint
import com.dorroro.address.data.toPoint
import com.dorroro.calendar.R

class ShowEventScreenFactory(
    private val context: Context,
    private val eventInfo: EventInfo.ShowEventInfo
) : BaseEventScreenFactory(context, eventInfo) {

    override fun createFromKey(key: ScreenElementKey): ScreenElement =
        when (key) {
            // The contacts icon appears only when the client has at least one phone number; a
            // missing client gives an empty name and no icon, while the chevron is always shown.
            EventScreenKeys.ClientKey -> PeopleCellElement(
                key,
                0L,
                eventInfo.clientInfo?.fio ?: String.empty(),
                String.empty(),
                null,
                rightItemSecondType = RightItemType.CHEVRON,
                cardType = CardType.CLIENT_TICKET_CARD,
                rightItemFirstType = if (!eventInfo.clientInfo?.phoneNumbers.isNullOrEmpty())
                    RightItemType.CONTACTS else RightItemType.NONE
            )
            // The description is null when the object has no class, leaving only the title.
            EventScreenKeys.ObjectInfoKey -> CellElement.TinySubhead(
                key = key,
                firstText = TextValue.Text(getObjectTitle()),
                secondText = TextValue.Text(getObjectDescription())
            )
            EventScreenKeys.AgencyInfoKey -> CellElement.HeadlineBody(
                key,
                null,
                TextValue.Text(eventInfo.agencyName),
                false,
                ItemType.None,
                ItemType.None,
                ItemType.None,
                null,
                null,
                TextValue.Text(eventInfo.objectInfo.address),
                false,
                false,
                false
            )
            // Coordinates fall back to DEFAULT_CITY_LOCATION when null, so the block always gets a
            // point.
            EventScreenKeys.MapKey -> MapBlockElement(
                key = key,
                point = (eventInfo.objectInfo.coordinates ?: DEFAULT_CITY_LOCATION).toYandexMapPoint()
            )
            // When coordinates exist, ShowEventFactory also lists the map block just above, so the
            // address uses the secondary body style and medium top spacing; without them it uses
            // the plain body style and larger top spacing.
            EventScreenKeys.AddressKey -> TextElement(
                key = key,
                text = eventInfo.objectInfo.address,
                textStyleRes = R.style.Body_Secondary.takeIf { eventInfo.hasCoordinates } ?: R.style.Body,
                bgColor = ColorDesc.bgContainer,
                paddingTop = R.dimen.spacing_m.takeIf { eventInfo.hasCoordinates } ?: R.dimen.spacing_l,
                paddingBottom = R.dimen.spacing_empty
            )
            EventScreenKeys.ShowOnMapKey -> ButtonElement.Outline(
                key = key,
                textButton = TextValue.TextRes(R.string.objects_view_on_maps),
                paddingTop = R.dimen.spacing_xm
            )
            else -> super.createFromKey(key)
        }

    /**
     * Without an object class, the title joins the housing complex and general plan names through
     * a two-item string; with a class, it is the object number built from its id.
     */
    private fun getObjectTitle() =
        if (eventInfo.objectInfo.objectType?.objectClass == null)
            context.getString(R.string.shared_two_item, eventInfo.objectInfo.housingComplexName, eventInfo.objectInfo.generalPlanName)
        else
            context.getString(R.string.shared_object_number, eventInfo.objectInfo.id.toString())

    /**
     * Mirrors the title's check: a classed object gets its estate description from resources,
     * otherwise there is no description.
     */
    private fun getObjectDescription() =
        if (eventInfo.objectInfo.objectType?.objectClass != null)
            eventInfo.objectInfo.getEstateDescription(context.resources)
        else null

    /**
     * Wraps the converted point with id 0.
     */
    private fun LatLng.toYandexMapPoint() =
        YandexMapPoint(
            id = 0L,
            point = this.toPoint()
        )
}
