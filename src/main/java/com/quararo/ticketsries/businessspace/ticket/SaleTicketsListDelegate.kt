/*
 * Lists sale tickets the same way the rent delegate lists rent tickets, but with SELL as the type.
 * It also sets withObject for media screen types. The count stream is narrowed to its sale field.
 */
package com.quararo.ticketsries.businessspace.ticket

import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.resources.ResourceManager
import com.veltario.contacts.space.ContactInteractor
import com.veltario.models.data.ticket.filter.SpaceTicketsFilter
import com.veltario.models.mnemonic.ticket.TicketListStatus
import com.veltario.models.mnemonic.ticket.toTicketStatus
import com.quararo.ticketsries.tabs.ScreenType

class SaleTicketsListDelegate(
    ticketInteractor: TicketInteractor,
    contactInteractor: ContactInteractor,
    resourceManager: ResourceManager,
    ticketListHolder: TicketListHolder
) : TicketsListPresenterDelegate(ticketInteractor, contactInteractor, resourceManager, ticketListHolder) {

    /**
     * Only pagination, sort, search filter and screen type are taken from params. Any filter
     * already in params is replaced by the one built here.
     */
    override fun requestPage(params: TicketParams) = getTickets(
        TicketParams(
            paginationParams = params.paginationParams,
            sortOption = params.sortOption,
            filter = SpaceTicketsFilter(
                types = listOf(TicketType.SELL),
                statuses = if (params.screenType in listOf(ScreenType.DEFAULT, ScreenType.COMPILATIONS)) {
                    // On DEFAULT and COMPILATIONS the chosen status is used as is, so a null
                    // status leaves statuses null.
                    params.status?.toTicketStatus()
                } else {
                    // On any other screen type the chosen status is ignored, and these four
                    // statuses are always sent.
                    listOf(
                        TicketListStatus.PRE_LISTING,
                        TicketListStatus.IN_WORK,
                        TicketListStatus.DEPOSIT,
                        TicketListStatus.SUSPENDED
                    ).toTicketStatus()
                },
                // true on media screens, otherwise left unset
                withObject = (params.screenType in ScreenType.getMedia()).takeIf { it },
                searchTicketsFilter = params.searchTicketsFilter
            ),
            screenType = params.screenType
        )
    )

    override fun observeCount() = ticketInteractor.observeCount().map { it.sale }
}
