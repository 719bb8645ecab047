/*
 * Chooses which rows the event details screen shows and hands them to ShowEventScreenFactory,
 * which builds each element from its key.
 */
package com.quararo.calendar.eventdetailed.showevent.factory

import android.content.Context

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.veltario.models.data.calendar.detailedevent.EventInfo
import com.quararo.calendar.eventdetailedold.basefactory.EventScreenKeys

class ShowEventFactory(
    context: Context,
    eventInfo: EventInfo.ShowEventInfo
) : ScreenFactory() {

    override val factory: ScreenElementFactory = ShowEventScreenFactory(context, eventInfo)

    /**
     * takeIf yields null when its condition fails, and listOfNotNull drops that null. For another
     * agency's event the list ends Client, Spacing, AgencyInfo. An own event with coordinates but
     * no address ends ObjectInfo, Map, ShowOnMap.
     */
    override val screenElements: MutableList<ScreenElementKey> =
        listOfNotNull(
            EventScreenKeys.SpacingKey,
            EventScreenKeys.DateTimeKey,
            EventScreenKeys.SpacingKey,
            EventScreenKeys.ClientKey,
            EventScreenKeys.SpacingKey,
            EventScreenKeys.ObjectInfoKey.takeIf { !eventInfo.isOtherAgency },
            EventScreenKeys.AgencyInfoKey.takeIf { eventInfo.isOtherAgency },
            EventScreenKeys.MapKey.takeIf { eventInfo.hasCoordinates && !eventInfo.isOtherAgency },
            EventScreenKeys.AddressKey.takeIf { eventInfo.hasAddress && !eventInfo.isOtherAgency },
            EventScreenKeys.ShowOnMapKey.takeIf { (eventInfo.hasCoordinates || eventInfo.hasAddress) && !eventInfo.isOtherAgency }
        ).toMutableList()
}
