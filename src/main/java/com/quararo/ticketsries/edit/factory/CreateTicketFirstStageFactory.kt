/*
 * Chooses the fields of the first ticket-creation step: a phone number with its country code, then
 * the client's name fields, which depend on the duplicate check. The key list is built once, at
 * construction, and any key whose takeIf condition fails is dropped.
 */
package com.quararo.ticketsries.edit.factory

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.quararo.ticketsries.dataspace.ticket.edit.CreateTicketState
import com.quararo.ticketsries.dataspace.ticket.edit.EditTicketErrorState
import com.quararo.ticketsries.dataspace.ticket.edit.duplicates.DuplicateState
import com.quararo.ticketsries.edit.adapter.EditTicketElementFactory
import com.quararo.ticketsries.edit.adapter.EditTicketFactory
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.BigSpacing
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.CountryCode
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.FirstName
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.Patronymic
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.Phone
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.Spacing
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.Surname
import com.quararo.ticketsries.edit.adapter.EditTicketScreenFactory

internal class CreateTicketFirstStageFactory(
    ticketState: CreateTicketState,
    errorState: EditTicketErrorState
) : EditTicketFactory() {

    private val factory: EditTicketElementFactory = EditTicketScreenFactory(ticketState, errorState)

    /**
     * Computed once, so the three name fields below always appear or disappear together.
     */
    private val isNeedShowNameField = ticketState.duplicateState.isNeedShowNameField()

    /**
     * With DuplicateState.Exist and client-not-found selected, the result is Spacing, CountryCode,
     * Phone(0), FirstName, Patronymic, Surname, BigSpacing: there is no spacing after the phone,
     * but the name fields come back.
     */
    private val editTicketElements: MutableList<ScreenElementKey> = listOf(
        Spacing,
        CountryCode,
        Phone(0),
        Spacing.takeIf { ticketState.duplicateState !is DuplicateState.Exist },
        FirstName.takeIf { isNeedShowNameField },
        Patronymic.takeIf { isNeedShowNameField },
        Surname.takeIf { isNeedShowNameField },
        BigSpacing
    ).filterNotNull().toMutableList()

    override fun getFactory() = factory
    override fun getEditTicketElements() = editTicketElements
}
