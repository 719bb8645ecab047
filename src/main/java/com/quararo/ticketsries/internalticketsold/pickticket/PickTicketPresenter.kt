/*
 * Runs a dialog for choosing a ticket to pair with a parent ticket, by search or from the parent's
 * counter tickets. Every query goes into queryRelay; each value toggles the top bar at once, and
 * then, after a 200 ms debounce, either refreshes the paginator or loads the counter tickets. The
 * paginator pulls pages through requestPage, which reads the relay's current value and
 * allowedTicketType when it builds each request. allowedTicketType comes from a single fetch of
 * the parent ticket at start; until that fetch returns, searches carry no type filter. Picking a
 * ticket broadcasts its id and closes the dialog.
 */
package com.quararo.ticketsries.internalticketsold.pickticket

import com.talmetec.AnalyticsInteractor
import com.core.models.data.ticket.Status
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.di.CityId
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.ticket.Ticket
import com.quararo.ticketsries.data.ticket.TicketPreviewUi
import com.quararo.ticketsries.data.ticket.TicketSortOption
import com.quararo.ticketsries.data.ticket.TicketsFilter
import com.quararo.ticketsries.listold.delegates.TicketPreviewListener
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class PickTicketPresenter(
    @CityId private val cityId: PrimitiveWrapper<Long>,
    @TicketId private val parentTicketId: PrimitiveWrapper<Long>,
    private val ticketInteractor: TicketInteractor,
    private val stubFacade: StubFacade,
    private val resourceManager: ResourceManager,
    private val dialogRouter: DialogRouter,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<PickTicketView>(), TicketPreviewListener, PlaceholderView.Listener {

    /**
     * Because a BehaviorRelay emits its default value on subscribe, the query chain in init runs
     * once without user input, and the counter tickets load right away.
     */
    private var queryRelay: BehaviorRelay<String> = BehaviorRelay.createDefault(String.empty())
    /**
     * Routes the paginator's page loads from requestPage to the view: both progress states show
     * the loader, and both refresh and empty errors show the placeholder.
     */
    private val paginator = PaginatorV2(::requestPage, object :
        PaginatorV2.EmptyViewController<TicketPreviewUi> {
        override fun showData(data: List<TicketPreviewUi>) {
            viewState.showData(data)
        }

        override fun showRefreshProgress() {
            viewState.showLoader()
        }

        override fun showRefreshError(error: Throwable) {
            viewState.showPlaceholder(error)
        }

        override fun showEmptyError(error: Throwable) {
            viewState.showPlaceholder(error)
        }

        override fun showEmptyProgress() {
            viewState.showLoader()
        }

        override fun showEmptyView() {
            viewState.showNotFoundView()
        }
    })

    /**
     * Only loadTicketList sets this, and it runs only while the flag is false, so once an empty
     * result sets it, it stays true and later non-number queries show the start view without
     * reloading.
     */
    private var isEmptyTicketList = false
    /**
     * Stays null until the parent ticket arrives, or if its type falls in none of the four groups;
     * requestPage then sends no type filter.
     */
    private var allowedTicketType: TicketsFilter.Type? = null

    init {
        bindSubscriptionAsync(
            queryRelay.hide()
                .doOnNext { viewState.changeTopBar(it.isEmpty()) }
                .debounce(200, TimeUnit.MILLISECONDS, schedulers.io()),
            {
                val numberPart = it.toLongOrNull()
                // Queries that look like a ticket number go through the paginated search
                when {
                    // "123456" has six characters and parses to 123456 ≥ 100000, so it refreshes
                    // the search; "12345" and "abc123" fall through to the next branches.
                    it.length > 5 && numberPart != null && numberPart >= 100_000 -> paginator.refresh()
                    (isEmptyTicketList) -> viewState.showStartView()
                    else -> loadTicketList()
                }
            }
        )

        bindSubscriptionAsync(
            ticketInteractor.getById(parentTicketId.value),
            { ticket ->
                val ticketTypeId = ticket.type.id
                val buyType = TicketsFilter.Type.Buy
                val leaseType = TicketsFilter.Type.Lease
                // Gives the opposite side of the parent's type: Buy to Sale, Sale to Buy, Lease to
                // Rent, Rent to Lease. The branches are checked in this order, so an id found in
                // several groups takes the first match.
                allowedTicketType = when {
                    buyType.ids.contains(ticketTypeId) -> TicketsFilter.Type.Sale
                    TicketsFilter.Type.Sale.ids.contains(ticketTypeId) -> buyType
                    leaseType.ids.contains(ticketTypeId) -> TicketsFilter.Type.Rent
                    TicketsFilter.Type.Rent.ids.contains(ticketTypeId) -> leaseType
                    else -> null
                }

                // The flag is true only when the picked type is Buy or Rent, that is, when the
                // parent is a Sale or a Lease ticket.
                viewState.changeHint(listOf(buyType, TicketsFilter.Type.Rent).contains(allowedTicketType))
            }
        )
    }

    override fun onStubErrorActionClick() {
        onRetryClick()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * The chosen id is sent through ResultBroadcasters with code 8604 before the dialog exits.
     */
    override fun onTicketClick(id: Long, objectId: Long?) {
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKETS_LIST_OPEN_TICKET)
        ResultBroadcasters.sendResult(8604, id)
        dialogRouter.exit()
    }

    // The current query is sent again, so the list reloads the way that query loaded it: the
    // paginated search for a ticket number, the counter tickets otherwise.
    fun onRetryClick() {
        queryRelay.accept(queryRelay.value)
    }

    fun onQueryChange(query: String) {
        queryRelay.accept(query)
    }

    /**
     * Pages are 50 items long and numbered from 1, so page 1 starts at offset 0 and page 3 at
     * offset 100. The query is read at call time and becomes objectIdOrTicketId when it parses as
     * a number, and only OPEN and DEPOSIT tickets are requested.
     */
    fun requestPage(page: Int): Single<List<TicketPreviewUi>> = ticketInteractor.get(
        PaginationParams(50, (page - 1) * 50),
        sortOption = TicketSortOption.BY_DATE_CREATED,
        filter = TicketsFilter(
            types = allowedTicketType?.let { listOf(it) },
            statuses = listOf(Status.OPEN, Status.DEPOSIT),
            objectIdOrTicketId = queryRelay.value.toLongOrNull()
        )
    )
        .map { ticket -> ticket.map { it.toPreviewUi(resourceManager, true) } }
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.main())

    fun onBackClick() {
        dialogRouter.exit()
    }

    /**
     * Fetches the parent's counter tickets in one request, with no pagination. It shows the loader
     * while loading and the placeholder on error. An empty or null result sets isEmptyTicketList
     * and shows the start view.
     */
    private fun loadTicketList() {
        bindSubscriptionAsync(
            ticketInteractor.getCounterTickets(parentTicketId.value)
                .map { it.map { ticket -> ticket.toPreviewUi(resourceManager, true) } }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main()),
            {
                isEmptyTicketList = it.isNullOrEmpty()
                if (isEmptyTicketList) {
                    viewState.showStartView()
                } else {
                    viewState.showData(it)
                }
            },
            { viewState.showPlaceholder(it) },
            { viewState.showLoader() }
        )
    }
}
