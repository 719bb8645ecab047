/*
 * Chooses which blocks the event screen shows and in what order, from the flags of the given event
 * info. It pairs that list with a ShowEventScreenFactory that turns each key into its element.
 */
package com.quararo.calendar.eventdetailedold.showevent.factory

import android.content.Context

import com.core.models.data.calendar.detailedevent.EventInfo
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.AddressKey
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.AgencyInfoKey
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.ClientKey
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.DateTimeKey
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.MapKey
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.ObjectInfoKey
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.ShowOnMapKey
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys.SpacingKey

/**
 * Keys whose condition fails become null through takeIf and are dropped by listOfNotNull. Example:
 * an own-agency event with coordinates but no address yields Spacing, DateTime, Spacing, Client,
 * Spacing, ObjectInfo, Map, ShowOnMap. An other-agency event ends with AgencyInfo after the third
 * Spacing.
 */
internal class ShowEventFactory(context: Context, eventInfo: EventInfo.ShowEventInfo) :
    ScreenFactory() {

    /**
     * Built from the same event info, so element content matches the flags used to pick the keys.
     */
    override val factory: ScreenElementFactory = ShowEventScreenFactory(context, eventInfo)

    // Object and map blocks are shown only for own-agency events, the agency block only for other agencies
    override val screenElements: List<ScreenElementKey> = listOfNotNull(
        SpacingKey,
        DateTimeKey,
        SpacingKey,
        ClientKey,
        SpacingKey,

        (ObjectInfoKey).takeIf { !eventInfo.isOtherAgency },

        (AgencyInfoKey).takeIf { eventInfo.isOtherAgency },

        (MapKey).takeIf { eventInfo.hasCoordinates && !eventInfo.isOtherAgency },

        (AddressKey).takeIf { eventInfo.hasAddress && !eventInfo.isOtherAgency },

        (ShowOnMapKey).takeIf { (eventInfo.hasCoordinates || eventInfo.hasAddress) && !eventInfo.isOtherAgency }
    ).toMutableList()
}
