/*
 * Builds the elements of the call screen. The Ticket key gets a clickable subhead row showing the
 * client ticket, and every other key goes to BaseCreateEventScreenFactory, which gets the same
 * event info and error keys through its constructor.
 */
package com.quararo.calendar.create.factory.call

import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.models.data.calendar.create.CreateCallEventInfo
import com.quararo.calendar.create.factory.BaseCreateEventScreenFactory
import com.quararo.calendar.create.factory.CreateEventKeys
import com.dorroro.calendar.R

class CreateCallScreenFactory(
    private val eventInfo: CreateCallEventInfo,
    private val fieldsWithError: List<ScreenElementKey>
) : BaseCreateEventScreenFactory(eventInfo, fieldsWithError) {

    override fun createFromKey(key: ScreenElementKey): ScreenElement {
        return when (key) {
            // With a ticket of id 42 and fio "X", the second line reads "#42, X". With no ticket,
            // TextValue.Text receives null.
            CreateEventKeys.Ticket -> {
                // isError is true only when the caller listed this key in fieldsWithError, so the
                // row is marked by validation decided outside this class.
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

            else -> {
                // Keys not matched above, such as Title or Date, fall back to the shared base
                // implementation.
                super.createFromKey(key)
            }
        }
    }
}
