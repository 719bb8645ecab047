/*
 * Builds the rows of a ticket list for a presenter. Subclasses supply the count stream and the
 * page request, and can reuse getTickets, which chooses between a flat list and realtor-grouped
 * sections. In both paths each ticket becomes a preview item: it is marked selected when it
 * matches the holder's selected ticket, and it shows a menu only on the compilations screen. The
 * grouped path looks up realtors for the group keys, builds a header plus its tickets for each
 * group, and flattens everything into one list separated by spacing elements. Analytics events are
 * sent around that load and when the status selection changes.
 */
package com.quararo.ticketsries.businessspace.ticket

import com.talmetec.AnalyticsInteractor
import com.talmetec.reportError
import com.talmetec.sendToAnalytic
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.boolean_.orTrue
import com.core.stuffs.resources.ResourceManager
import com.veltario.contacts.space.ContactInteractor
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.models.data.ticket.count.TicketsCount
import com.veltario.models.data.ticket.filter.SearchTicketsFilter
import com.veltario.models.data.ticket.toRealtorHeaderPreviewUi
import com.veltario.models.mnemonic.ticket.TicketListStatus
import com.quararo.ticketsries.R
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.quararo.ticketsries.tabs.ScreenType
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Holds the shared dependencies; subclasses decide how counts are observed and how a page is
 * requested.
 */
abstract class TicketsListPresenterDelegate(
    val ticketInteractor: TicketInteractor,
    private val contactInteractor: ContactInteractor,
    val resourceManager: ResourceManager,
    val ticketListHolder: TicketListHolder,
) {

    abstract fun observeCount(): Observable<TicketsCount.TicketTypeCount>

    abstract fun requestPage(params: TicketParams): Single<List<Any>>

    // Without an active search filter the plain list is loaded, otherwise tickets grouped by realtor
    protected fun getTickets(params: TicketParams): Single<List<Any>> =
        with(params) {
            // orTrue treats a missing searchTicketsFilter as empty, so a null filter also takes
            // the plain-list path.
            if (filter.searchTicketsFilter?.isEmpty().orTrue()) {
                getMyTicketsList()
            } else {
                getMyTicketsListGroupedByRealtor()
            }
        }

    private fun TicketParams.getMyTicketsList(): Single<List<Any>> =
        ticketInteractor.getMyTicketsList(
            paginationParams,
            filter,
            sortOption,
        )
            .sendMetrics(
                TicketAnalyticEvent.TICKETS_LIST_METRICS_START_LOADING,
                TicketAnalyticEvent.TICKETS_LIST_METRICS_ERROR_LOADING,
            )
            .map { ticketsList ->
                ticketsList.map { ticket ->
                    val showMenu = screenType == ScreenType.COMPILATIONS
                    // The selected id is read once, when this mapping runs, so a later selection
                    // change only shows up after the page is mapped again.
                    ticket.toPreviewUi(
                        resourceManager,
                        showMenu,
                        ticket.id == ticketListHolder.selectedTicket.value
                    )
                }
            }

    /**
     * Each element the interactor returns is a pair of a key and that key's tickets. Every key is
     * converted with toLong and all of them are sent in one realtor lookup. Each group is then
     * paired with the whole realtor list, not only its own realtor, and toRealtorHeaderPreviewUi
     * receives that full list.
     */
    private fun TicketParams.getMyTicketsListGroupedByRealtor(): Single<List<Any>> =
        ticketInteractor.getMyTicketsListGroupedByRealtor(
            paginationParams,
            filter,
            sortOption,
        )
            .flatMap { ticketsMap ->
                contactInteractor.getRealtorsByIds(ticketsMap.map { it.first.toLong() })
                    .map { listRealtors ->
                        ticketsMap.map { item ->
                            item to listRealtors
                        }
                    }
            }
            .sendMetrics(
                TicketAnalyticEvent.TICKETS_LIST_FILTER_LOADING_START,
                TicketAnalyticEvent.TICKETS_LIST_FILTER_LOADING_ERROR
            )
            .doOnSubscribe {
                // One event is sent per filled filter field when the request is subscribed, before
                // any result arrives.
                sendFilterEvents(filter.searchTicketsFilter)
            }
            .doOnSuccess {
                // The success and error events come in addition to the start and error metrics
                // attached by sendMetrics above.
                sendToAnalytic(TicketAnalyticEvent.TICKETS_LIST_FILTER_SUCCESS)
            }
            .doOnError {
                reportError(it, TicketAnalyticEvent.TICKETS_LIST_FILTER_ERROR)
            }
            .map { ticketsMap ->
                ticketsMap.map { filterResult ->
                    val headerItem = filterResult.first.toRealtorHeaderPreviewUi(
                        resourceManager,
                        filterResult.second
                    )
                    // filterResult.first.second is the ticket list of this group.
                    val ticketsItem = filterResult.first.second.map {
                        val showMenu = screenType == ScreenType.COMPILATIONS
                        it.toPreviewUi(
                            resourceManager,
                            showMenu,
                            it.id == ticketListHolder.selectedTicket.value
                        )
                    }

                    headerItem to ticketsItem
                }
            }
            .map { ticketsMap ->
                mutableListOf<Any>().apply {
                    // Two groups with one and two tickets give [spacing_l, header1, t1,
                    // spacing_xh, header2, t2, t3]. An empty result gives an empty list with no
                    // spacing.
                    ticketsMap.forEachIndexed { index, value ->
                        add(SpacingElement(dimenRes = if (index == 0) {
                            R.dimen.spacing_l
                        } else {
                            R.dimen.spacing_xh
                        }))
                        addAll(listOf(value.first) + value.second)
                    }
                }
            }

    open fun sendEventsOnStatusSelected(
        newStatus: List<TicketListStatus>,
        oldStatus: List<TicketListStatus>
    ) {
        // List equality depends on order, so the same statuses in a different order still count as
        // a change.
        if (newStatus != oldStatus) {
            AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKETS_LIST_CHANGE_STATUS)
        }
        // The deposit and suspended events are sent whenever the new selection contains them, even
        // if the selection did not change.
        if (newStatus.contains(TicketListStatus.DEPOSIT)) {
            AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKETS_LIST_OPEN_DEPOSIT)
        }
        if (newStatus.contains(TicketListStatus.SUSPENDED)) {
            AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKETS_LIST_OPEN_SUSPEND)
        }
    }

    /**
     * A null filter sends nothing. Otherwise an event is collected for each filled field and all
     * of them are sent in that order.
     */
    private fun sendFilterEvents(searchTicketsFilter: SearchTicketsFilter?) =
        searchTicketsFilter?.let {
            val events = mutableListOf<TicketAnalyticEvent>()
            if (!it.realtor.isNullOrEmpty()) events.add(TicketAnalyticEvent.TICKETS_LIST_FILTER_REALTOR)
            if (!it.objectType.isNullOrEmpty()) events.add(TicketAnalyticEvent.TICKETS_LIST_FILTER_TYPE_OBJECT)
            if (!it.stage.isNullOrEmpty()) events.add(TicketAnalyticEvent.TICKETS_LIST_FILTER_STEP)
            // A date range counts as filled when either bound is set.
            if (it.dateCreate.from != null || it.dateCreate.to != null) events.add(TicketAnalyticEvent.TICKETS_LIST_FILTER_DATE)
            // Any non-null value counts here, including false.
            if (it.isRegional != null) events.add(TicketAnalyticEvent.TICKETS_LIST_FILTER_REGIONAL)
            if (!it.source.isNullOrEmpty()) events.add(TicketAnalyticEvent.TICKETS_LIST_FILTER_SOURCE)
            if (!it.client.isNullOrEmpty()) events.add(TicketAnalyticEvent.TICKETS_LIST_FILTER_CLIENT)
            if (!it.clientType.isNullOrEmpty()) events.add(TicketAnalyticEvent.TICKETS_LIST_FILTER_TYPE_CLIENT)
            events.forEach { e -> sendToAnalytic(e) }
        }

}
