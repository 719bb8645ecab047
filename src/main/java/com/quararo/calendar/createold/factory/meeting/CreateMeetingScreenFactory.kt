/*
 * Builds the elements of the meeting-creation screen. It handles both Ticket and Location itself
 * and passes every other key to BaseCreateEventScreenFactory with the same event info and error
 * keys. The Ticket row differs from the call screen's in two ways: its icon gets
 * ColorDesc.iconNormal, and no one-line limit is set on the ticket text.
 */
package com.quararo.calendar.createold.factory.meeting

import com.core.models.data.calendar.create.CreateMeetingEventInfo
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.quararo.calendar.createold.factory.BaseCreateEventScreenFactory
import com.quararo.calendar.createold.factory.CreateEventKeys.Location
import com.quararo.calendar.createold.factory.CreateEventKeys.Ticket
import com.dorroro.calendar.R

class CreateMeetingScreenFactory(
    private val eventInfo: CreateMeetingEventInfo,
    private val fieldsWithError: List<ScreenElementKey>
) : BaseCreateEventScreenFactory(eventInfo, fieldsWithError) {

    /**
     * Ticket and Location are matched before the else branch, so the base class sees only the
     * remaining keys.
     */
    override fun createFromKey(key: ScreenElementKey): ScreenElement =
        when (key) {
            // For a ticket with id 7 the second text reads "#7, " followed by its fio, and a null
            // ticket yields TextValue.Text(null). isError is true only when Ticket is in
            // fieldsWithError.
            Ticket -> CellElement.TinySubhead(
                key,
                firstText = TextValue.TextRes(R.string.shared_client_ticket),
                leftItem = ItemType.Icon(R.drawable.ic_person, ColorDesc.iconNormal, false),
                secondText = TextValue.Text(eventInfo.ticket?.run { "#$id, $fio" }),
                isError = fieldsWithError.contains(key)
            )
            // This multi-line field is prefilled from eventInfo.location and is built the same way
            // as on the mass-event screen.
            Location -> TextFieldElement(
                key = key,
                hintRes = R.string.shared_meeting_location,
                inputType = InputType.TEXT_MULTI_LINE,
                text = eventInfo.location
            )
            else -> super.createFromKey(key)
        }

}
