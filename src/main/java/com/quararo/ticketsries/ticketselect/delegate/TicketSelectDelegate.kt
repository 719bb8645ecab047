/*
 * Base for ticket-picking screens. Subclasses supply the interactor, the resource manager, the
 * default filter and the click handling. requestPage loads one page of the user's tickets, sorted
 * by creation date, and maps each ticket to a preview model. An alert controller can be attached
 * later, and subclasses can read it.
 */
package com.quararo.ticketsries.ticketselect.delegate

import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.models.space.mnemonics.ticket.oppositeType
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.data.ticket.BaseTicketPreviewUi
import com.veltario.models.data.ticket.ShortTicket
import com.veltario.models.data.ticket.filter.SpaceTicketsFilter
import com.quararo.ticketsries.R
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.dataspace.ticket.TicketSortOption
import com.fenritro.configuration.AlertController

import io.reactivex.Single

abstract class TicketSelectDelegate {

    protected abstract val resourceManager: ResourceManager

    protected abstract val ticketInteractor: TicketInteractor

    protected var alertController: AlertController? = null
        private set

    open val titleRes: Int = R.string.tickets_select_client

    /**
     * Nullable, so a subclass can return null to show no subtitle.
     */
    open val subtitleRes: Int? = R.string.shows_select_client

    protected abstract val filter: SpaceTicketsFilter

    /**
     * Passed as the page size to PaginationParams on every request.
     */
    open val pageSize: Int = 50

    abstract fun onTicketClick(ticket: ShortTicket)

    /**
     * Hook run before display; the default returns the list unchanged, and the List<Any> return
     * type lets subclasses mix in other items.
     */
    open fun preShowProccess(data: List<BaseTicketPreviewUi>): List<Any> = data

    fun requestPage(page: Int, query: String, filterId: Long): Single<List<BaseTicketPreviewUi>> {
        return ticketInteractor.getMyTicketsList(
            PaginationParams.create(page, pageSize, query),
            if (filterId.isNullOrZero()) {
                filter
            } else {
                SpaceTicketsFilter(
                    types = listOf(TicketType[filterId].oppositeType),
                    statuses = listOf(TicketStatus.ACTIVE)
                )
            },
            TicketSortOption.DATE_CREATED
        ).map {
            // Converts each loaded ticket into its preview model, using resourceManager for the
            // text.
            it.map { t -> t.toPreviewUi(resourceManager) }
        }
    }

    /**
     * Replaces any controller attached earlier.
     */
    fun attachAlertController(controller: AlertController) {
        alertController = controller
    }

}
