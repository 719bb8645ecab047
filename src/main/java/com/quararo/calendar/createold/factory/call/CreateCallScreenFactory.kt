/*
 * Builds the elements of the call-creation screen. Only the Ticket key gets its own row here, and
 * all other keys go to BaseCreateEventScreenFactory, which receives the same event info and error
 * keys.
 */
package com.quararo.calendar.createold.factory.call

import com.core.models.data.calendar.create.CreateCallEventInfo
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.quararo.calendar.createold.factory.BaseCreateEventScreenFactory
import com.quararo.calendar.createold.factory.CreateEventKeys.Ticket
import com.dorroro.calendar.R

class CreateCallScreenFactory(
    private val eventInfo: CreateCallEventInfo,
    private val fieldsWithError: List<ScreenElementKey>
) : BaseCreateEventScreenFactory(eventInfo, fieldsWithError) {

    /**
     * Ticket is matched first, so any other key, such as Title or Date, reaches the base class
     * through the else branch.
     */
    override fun createFromKey(key: ScreenElementKey): ScreenElement = when (key) {
        // For a ticket with id 42 the second text reads "#42, " followed by its fio; with no
        // ticket, TextValue.Text receives null. isError is true only when Ticket is in
        // fieldsWithError, and the second text is limited to one line.
        Ticket -> CellElement.TinySubhead(
            key,
            firstText = TextValue.TextRes(R.string.shared_client_ticket),
            leftItem = ItemType.Icon(R.drawable.ic_person, null, false),
            secondText = TextValue.Text(eventInfo.ticket?.run { "#$id, $fio" }),
            isError = fieldsWithError.contains(key),
            textSecondMaxLines = 1
        )
        else -> super.createFromKey(key)
    }

}
