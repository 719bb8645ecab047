/*
 * Builds the ordered list of keys for a mass event's detail screen and pairs it with
 * MassEventScreenFactory, which turns each key into a visible element. Optional keys are written
 * as takeIf calls that yield null when their condition fails, and the final filterNotNull drops
 * them, so the screen holds only rows the event's data supports.
 */
package com.quararo.calendar.eventdetailed.massevent.factory

import android.content.Context
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.veltario.models.data.calendar.detailedevent.EventInfo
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

/**
 * Both properties are set once at construction from the eventInfo given here.
 */
class MassEventFactory(context: Context, eventInfo: EventInfo.MassEventInfo): ScreenFactory(){
    /**
     * Each key in screenElements is resolved through this factory's createFromKey.
     */
    override val factory: ScreenElementFactory = MassEventScreenFactory(context, eventInfo)

    /**
     * Guests expand to a guest key with a divider after every guest but the last, e.g. guests a,
     * b, c give GuestKey(a), DividerKey, GuestKey(b), DividerKey, GuestKey(c). With no guests only
     * the header remains. The location spacing and cell appear or vanish together.
     */
    override val screenElements: List<ScreenElementKey> = listOf(
        SpacingKey,
        DescriptionKey,
        // Extra white spacing only when there is no description
        WhiteSpacingKey(R.dimen.spacing_xm).takeIf { eventInfo.description.isNullOrEmpty() },
        DividerKey,
        DateTimeKey,
        SpacingKey.takeIf { eventInfo.location.isNotNullOrEmpty() },
        LocationKey.takeIf { eventInfo.location.isNotNullOrEmpty() },
        SpacingKey,
        GuestsHeader,
        *eventInfo.guests.mapIndexed { index, invite ->
            listOf(
                GuestKey(invite.email),
                DividerKey.takeIf { index != eventInfo.guests.lastIndex }
            )
        }.flatten().filterNotNull().toTypedArray(),
        BigSpacingKey
    ).filterNotNull()

}
