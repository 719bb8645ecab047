/*
 * Chooses the fields of the second ticket-creation step: ticket name and type, object details,
 * source, interregional handling, demand and comment. The key list is fixed at construction, and
 * any key whose takeIf condition fails is filtered out before the list is stored.
 */
package com.quararo.ticketsries.edit.factory

import com.core.models.space.mnemonics.ticket.TicketType
import com.core.models.space.mnemonics.ticket.isBuyOrRent
import com.core.models.space.mnemonics.ticket.isSellOrRentOut
import com.core.stuffs.numbers.orZero
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.quararo.ticketsries.dataspace.ticket.edit.CreateTicketState
import com.quararo.ticketsries.dataspace.ticket.edit.EditTicketErrorState
import com.quararo.ticketsries.edit.adapter.EditTicketElementFactory
import com.quararo.ticketsries.edit.adapter.EditTicketFactory
import com.quararo.ticketsries.edit.adapter.EditTicketKeys
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.BigSpacing
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.Comment
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.DemandButton
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.DemandTitle
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.EstateCity
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.EstateClass
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.EstateType
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.Interregional
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.IsNewBuilding
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.RecommendedRealtor
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.Source
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.Spacing
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.TicketCity
import com.quararo.ticketsries.edit.adapter.EditTicketKeys.TicketName
import com.quararo.ticketsries.edit.adapter.EditTicketScreenFactory

internal class CreateTicketSecondStageFactory(
    ticketState: CreateTicketState,
    errorState: EditTicketErrorState
) : EditTicketFactory() {

    /**
     * Every getFactory call returns this same instance.
     */
    private val factory: EditTicketElementFactory = EditTicketScreenFactory(ticketState, errorState)

    /**
     * EstateType and EstateClass use opposite conditions, so exactly one of them is present.
     * TicketCity needs more than one user office: a null userOffices becomes 0 through orZero, and
     * a single office gives 1 > 1, so both cases hide it. EstateCity follows isInterregional, and
     * RecommendedRealtor also needs a non-null estateOffice. When the ticket is created with a
     * demand, the demand button, its spacing, the comment and the closing BigSpacing are all left
     * out, but DemandTitle still shows for buy or rent tickets.
     */
    private val editTicketElements: MutableList<ScreenElementKey> = listOf(
        Spacing,
        TicketName,
        Spacing,
        EditTicketKeys.TicketType,

        EstateType.takeIf { ticketState.ticketType.isSellOrRentOut },
        EstateClass.takeIf { !ticketState.ticketType.isSellOrRentOut },

        IsNewBuilding.takeIf { ticketState.ticketType == TicketType.BUY },
        TicketCity.takeIf{ ticketState.userOffices?.size.orZero() > 1 },
        Source,
        Spacing,

        Interregional,
        EstateCity.takeIf { ticketState.isInterregional },
        RecommendedRealtor
            .takeIf { ticketState.estateOffice != null && ticketState.isInterregional },

        Spacing,

        DemandTitle.takeIf { ticketState.ticketType.isBuyOrRent },
        DemandButton
            .takeIf { ticketState.ticketType.isBuyOrRent && !ticketState.isCreateTicketWithDemand },
        Spacing
            .takeIf { ticketState.ticketType.isBuyOrRent && !ticketState.isCreateTicketWithDemand },

        Comment.takeIf { !ticketState.isCreateTicketWithDemand },
        BigSpacing.takeIf { !ticketState.isCreateTicketWithDemand }
    ).filterNotNull().toMutableList()

    override fun getFactory() = factory
    /**
     * Returns the same mutable list on each call, so edits made by a caller persist.
     */
    override fun getEditTicketElements() = editTicketElements

    companion object
}
