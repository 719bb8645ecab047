/*
 * Supplies the screen layout for creating a ticket. It pairs an EditTicketScreenFactory built from
 * the same params with an ordered list of element keys: contact fields, ticket name and type,
 * optional interregional fields, then a comment.
 */
package com.quararo.ticketsries.editold.factory

import com.core.models.mnemonics.ticket.longId
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.quararo.ticketsries.data.ticket.interregional.AllowTicketTypeIds
import com.quararo.ticketsries.editold.adapter.EditTicketFactoryParams
import com.quararo.ticketsries.editold.adapter.EditTicketKeys
import com.quararo.ticketsries.editold.adapter.EditTicketScreenFactory

internal class BaseCreateTicketFactory(params: EditTicketFactoryParams) : ScreenFactory() {

    override val factory: ScreenElementFactory = EditTicketScreenFactory(params)

    /**
     * An entry whose takeIf condition fails becomes null, and filterNotNull drops it. EstateCity
     * requires isInterregional to be exactly true, so null or false hides it; this check is
     * independent of whether Interregional itself is kept.
     */
    override val screenElements: MutableList<ScreenElementKey> = mutableListOf(
        EditTicketKeys.Spacing,
        EditTicketKeys.Phone(0),
        EditTicketKeys.Email,
        EditTicketKeys.FirstName,
        EditTicketKeys.Patronymic,
        EditTicketKeys.Surname,
        EditTicketKeys.Spacing,
        EditTicketKeys.TicketName,
        EditTicketKeys.TicketType,
        EditTicketKeys.Interregional.takeIf { AllowTicketTypeIds.value.contains(params.ticketState.ticketType.longId()) },
        EditTicketKeys.EstateCity.takeIf { params.ticketState.isInterregional == true },
        EditTicketKeys.Spacing,
        EditTicketKeys.Comment,
        EditTicketKeys.BigSpacing
    ).filterNotNull().toMutableList()
}
