/*
 * Builds the elements of the meeting screen by combining the two overrides in the call and
 * mass-event factories: a clickable ticket subhead and a multi-line location field. All other keys
 * go to BaseCreateEventScreenFactory.
 */
package com.quararo.calendar.create.factory.meeting

import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.models.data.calendar.create.CreateMeetingEventInfo
import com.quararo.calendar.create.factory.BaseCreateEventScreenFactory
import com.quararo.calendar.create.factory.CreateEventKeys
import com.dorroro.calendar.R

class CreateMeetingScreenFactory(
    private val eventInfo: CreateMeetingEventInfo,
    private val fieldsWithError: List<ScreenElementKey>
) : BaseCreateEventScreenFactory(eventInfo, fieldsWithError) {

    /**
     * Each branch reads eventInfo when it runs, so an element shows the values present at the time
     * of the call.
     */
    override fun createFromKey(key: ScreenElementKey): ScreenElement {
        return when (key) {
            CreateEventKeys.Ticket -> {
                // The ticket row is flagged as an error only when Ticket is in fieldsWithError. A
                // ticket with id 7 and fio "Y" shows "#7, Y", and a missing ticket passes null
                // text.
                CellElement.TinySubhead(
                    key = key,
                    firstText = TextValue.TextRes(textRes = R.string.shared_client_ticket),
                    leftItem = ItemType.Icon(
                        iconRes = R.drawable.ic_person,
                        iconColor = ColorDesc.iconNormal,
                        false
                    ),
                    secondText = TextValue.Text(eventInfo.ticket?.let { "#${it.id}, ${it.fio}" }),
                    isError = fieldsWithError.contains(key),
                    isClickable = true
                )
            }

            CreateEventKeys.Location -> {
                // The location text starts from eventInfo.location and accepts multi-line input.
                TextFieldElement(
                    key = key,
                    inputType = InputType.TEXT_MULTI_LINE,
                    text = eventInfo.location,
                    hintRes = R.string.shared_meeting_location
                )
            }

            else -> {
                // Any other key, including Spacing, is built by the base factory.
                super.createFromKey(key)
            }
        }
    }
}
