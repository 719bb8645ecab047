/*
 * Decides which fields the ticket editing screen shows, and in what order, from the ticket's
 * state. The key list is built once, at construction. Each conditional key goes through takeIf,
 * which turns it into null when its condition fails, and filterNotNull then drops those nulls
 * while keeping the order of the rest. getFactory returns an element factory made from the same
 * ticket and error state, and getEditTicketElements returns the filtered key list.
 */
package com.quararo.ticketsries.edit.factory

import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.models.space.mnemonics.ticket.isSellOrRentOut
import com.core.stuffs.numbers.isNullOrZero
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.models.mnemonic.ticket.TicketStage
import com.quararo.ticketsries.dataspace.ticket.edit.CreateTicketState
import com.quararo.ticketsries.dataspace.ticket.edit.EditTicketErrorState
import com.quararo.ticketsries.edit.adapter.EditTicketElementFactory
import com.quararo.ticketsries.edit.adapter.EditTicketFactory
import com.quararo.ticketsries.edit.adapter.EditTicketKeys
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.AdditionalPhone
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.BigSpacing
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.DealMember
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.Email
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.EstateClass
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.EstateType
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.FirstName
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.IsNewBuilding
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.Patronymic
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.Spacing
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.Surname
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.TicketName
import com.quararo.ticketsries.edit.adapter.EditTicketScreenFactory

internal class BaseEditTicketFactory(
    ticketState: CreateTicketState,
    errorState: EditTicketErrorState
) : EditTicketFactory() {

    /**
     * Created once and returned unchanged by getFactory, so every caller gets the same instance.
     */
    private val factory: EditTicketElementFactory = EditTicketScreenFactory(ticketState, errorState)

    /**
     * Sell and rent-out tickets offer EstateType, and every other ticket type offers EstateClass
     * in the same slot.
     */
    private val objectField: ScreenElementKey =
        if (ticketState.ticketType.isSellOrRentOut) EstateType else EstateClass

    /**
     * ticketState is read only here, so later changes to that state do not alter this list.
     */
    private val editTicketElements: MutableList<ScreenElementKey> =
        listOf(
            Spacing,
            AdditionalPhone,
            Spacing,
            FirstName,
            Patronymic,
            Surname,
            Spacing,
            TicketName,
            Email,
            EditTicketKeys.TicketType.takeIf { ticketState.isEditableTicketObject },
            objectField.takeIf { ticketState.isCanEditTempObjType && ticketState.objectId.isNullOrZero() },
            IsNewBuilding.takeIf {
                // For a BUY ticket in stage BUY_DEAL this check is false and IsNewBuilding is left
                // out; any other stage keeps it.
                ticketState.ticketType == TicketType.BUY
                        && !listOf(
                    TicketStage.BUY_DEPOSIT,
                    TicketStage.BUY_DEAL
                ).contains(ticketState.ticketStage)
            },
            DealMember.takeIf {
                // All three must hold: a BUY ticket, in class COTTAGES, marked as a new building.
                ticketState.ticketType == TicketType.BUY &&
                        ticketState.estateClass == ObjectClass.COTTAGES &&
                        ticketState.isNewBuilding
            },
            BigSpacing
        ).filterNotNull().toMutableList()

    override fun getFactory() = factory

    /**
     * Returns the same mutable list each time, so changes one caller makes to it are seen by later
     * callers.
     */
    override fun getEditTicketElements() = editTicketElements
}
