/*
 * Supplies data and screen settings for a ticket-selection dialog. It requests pages of open
 * tickets through the ticket interactor and turns each ticket into a preview item. Subclasses
 * provide the resource manager and interactor, and may override the filter, page size, extra sort
 * option and header texts. They also decide what clicking a ticket does. The current sort order
 * sits in a relay that starts at creation-date order and is read on every page request.
 */
package com.quararo.ticketsries.ticketselectold.delegate

import android.text.InputType
import androidx.annotation.IntRange
import com.core.models.data.ticket.Status
import com.core.models.data.ticket.toList
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.quararo.ticketsries.R
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.ticket.AdditionalTicketSortOption
import com.quararo.ticketsries.data.ticket.Ticket
import com.quararo.ticketsries.data.ticket.TicketPreviewUi
import com.quararo.ticketsries.data.ticket.TicketSortOption
import com.quararo.ticketsries.data.ticket.TicketsFilter
import com.jakewharton.rxrelay2.BehaviorRelay
import com.fenritro.configuration.AlertController
import io.reactivex.Single

abstract class TicketSelectDelegate {
    protected abstract val resourceManager: ResourceManager

    protected abstract val ticketInteractor: TicketInteractor

    // Only open tickets are offered for selection
    protected open val filter = TicketsFilter(statuses = Status.OPEN.toList())

    open val pageSize = 50

    open val additionalSortOption: AdditionalTicketSortOption? = null

    /**
     * requestPage reads the relay's latest value on each call, so a sort change affects only pages
     * requested afterward.
     */
    val sortOption: BehaviorRelay<TicketSortOption> =
        BehaviorRelay
            .createDefault<TicketSortOption>(TicketSortOption.BY_DATE_CREATED)


    /**
     * Page, page size and query go into PaginationParams. Each returned Ticket is mapped to a
     * preview with resourceManager.
     */
    fun requestPage(
        @IntRange(from = 1) page: Int,
        query: String
    ): Single<List<TicketPreviewUi>> {
        return ticketInteractor
            .get(
                paginationParams = PaginationParams.create(
                    page = page,
                    pageSize = pageSize,
                    query = query
                ),
                sortOption = sortOption.value,
                additionalSortOption = additionalSortOption,
                filter = filter
            )
            .map(MapListFunction<Ticket, TicketPreviewUi> { it.toPreviewUi(resourceManager) })
    }

    // Default state
    open val titleRes = R.string.tickets_select_client

    // Default state
    open val hintRes = R.string.tickets_search

    // Default state
    open val subtitleRes = R.string.shows_select_client

    // Default state
    open val withSubTitle = true

    // Default state
    open val inputType = InputType.TYPE_CLASS_TEXT

    val alertController: AlertController? = null

    /**
     * Subclasses define the action. Only the ticket id is passed.
     */
    abstract fun onTicketClick(id: Long)
}
