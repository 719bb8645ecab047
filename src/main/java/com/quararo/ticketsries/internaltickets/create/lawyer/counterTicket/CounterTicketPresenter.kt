/*
 * Shows a searchable list of the counter tickets under one parent ticket and returns the ticket
 * the user picks. Each query change passes through queryRelay: the top bar is updated at once,
 * then, after a 200 ms debounce, a non-empty query restarts the paginator and an empty one loads
 * the full unpaginated list. If a full load has already come back empty, the start view is shown
 * instead of loading again. The paginator calls requestPage, which reads the relay's latest value.
 * Picking a ticket broadcasts it under a result code and closes the dialog.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer.counterTicket

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.ticket.ShortTicket
import com.veltario.models.data.ticket.TicketPreviewUi
import com.veltario.models.data.ticket.counter.CounterTicket
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.ticketsries.SelectedTicketId
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.businessspace.ticket.internaltickets.create.lawyer.LawyerTicketInteractor
import com.quararo.ticketsries.list.delegates.TicketPreviewListener
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class CounterTicketPresenter(
    @SelectedTicketId private val selectedTicketId: PrimitiveWrapper<Long>,
    @TicketId private val parentTicketId: PrimitiveWrapper<Long>,
    private val ticketInteractor: TicketInteractor,
    private val lawyerTicketInteractor: LawyerTicketInteractor,
    private val stubFacade: StubFacade,
    private val resourceManager: ResourceManager,
    private val dialogRouter: DialogRouter,
    protected override val schedulers: SchedulersProvider
) : RxMvpPresenter<CounterTicketView>(), TicketPreviewListener, PlaceholderView.Listener {

    /**
     * Starting with an empty string makes the init subscription fire at once, so the screen opens
     * with a full-list load; the relay's value also gives requestPage and the retry handler the
     * latest query.
     */
    private val queryRelay = BehaviorRelay.createDefault(String.empty())
    /**
     * Set only by loadTicketList; once true, clearing the query shows the start view without
     * another request.
     */
    private var isEmptyTicketList = false

    /**
     * The paginator asks for pages through requestPage; the controller below maps its refresh,
     * empty and page-level states onto view calls.
     */
    private val paginator = PaginatorV2(
        ::requestPage,
        object : PaginatorV2.EmptyViewController<TicketPreviewUi> {

            override fun showRefreshProgress() {
                viewState.showLoader()
            }

            override fun showRefreshError(error: Throwable) {
                viewState.showPlaceholder(error)
            }

            override fun showEmptyProgress() {
                viewState.showLoader()
            }

            override fun showEmptyView() {
                viewState.showNotFoundView()
            }

            override fun showEmptyError(error: Throwable) {
                viewState.showPlaceholder(error)
            }

            override fun showData(data: List<TicketPreviewUi>) {
                viewState.showData(data)
            }

            override fun showPageLoadingProgress() {
                viewState.showPageLoadingProgress()
            }

            override fun hidePageLoadingProgress() {
                viewState.hidePageLoadingProgress()
            }

            override fun showPageLoadingError(error: Throwable) {
                viewState.showPageLoadingError(error)
            }

            override fun hidePageLoadingError() {
                viewState.hidePageLoadingError()
            }
        }
    )

    init {
        val observable = queryRelay.hide()
            .doOnNext {
                viewState.changeTopBar(it.isEmpty())
            }
            .debounce(200, TimeUnit.MILLISECONDS, schedulers.io())

        bindSubscriptionAsync(observable, {
            if (it.isNotEmpty()) {
                paginator.restart()
            } else if (isEmptyTicketList) {
                viewState.showStartView()
            } else {
                loadTicketList()
            }
        })
    }

    /**
     * The ticket is broadcast before the dialog closes, so the receiver gets it as the screen
     * exits.
     */
    override fun onTicketClick(ticket: ShortTicket, isShowRegionalBanner: Boolean) {
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKETS_LIST_OPEN_TICKET)
        ResultBroadcasters.sendResult(SELECT_TICKET_RESULT, ticket)
        dialogRouter.exit()
    }

    /**
     * Retry reloads the unfiltered list for an empty query; otherwise it goes through the
     * paginator, which reads the current query again.
     */
    override fun onStubErrorActionClick() {
        if (queryRelay.value.isNullOrEmpty()) {
            loadTicketList()
        } else {
            paginator.restart()
        }
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    fun onQueryChange(query: String) {
        queryRelay.accept(query)
    }

    fun onPageRetryClick() {
        paginator.loadNewPage()
    }

    /**
     * Fetches every counter ticket of the parent without the query and records whether the list is
     * empty; errors show the placeholder.
     */
    private fun loadTicketList() {
        bindSubscriptionAsync(
            lawyerTicketInteractor
                .getCounterTickets(parentTicketId.value)
                .map { it.map(::ticketPreviewUi) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main()),
            { ticketList ->
                isEmptyTicketList = ticketList.isEmpty()

                if (isEmptyTicketList) {
                    viewState.showStartView()
                } else {
                    viewState.showData(ticketList)
                }
            },
            { viewState.showPlaceholder(it) },
            { viewState.showLoader() }
        )
    }

    private fun requestPage(page: Int): Single<List<TicketPreviewUi>> {
        // Asks for pages of 15 and reads the query when the request is built, so a restart after
        // the debounce uses the newest text.
        return ticketInteractor.getCounterTicket(parentTicketId.value, PaginationParams.create(page, 15, queryRelay.value))
            .doOnError {
                AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_ADD_TICKET_ERROR)
            }
            .map { it.map(::ticketPreviewUi) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
    }

    /**
     * The last argument marks the ticket that is already selected; for example, id 42 with
     * selectedTicketId 42 gives true.
     */
    private fun ticketPreviewUi(ticket: CounterTicket): TicketPreviewUi {
        return ticket.toPreviewUi(
            resourceManager,
            true,
            ticket.id == selectedTicketId.value
        )
    }

    companion object {
        // Result code under which the chosen ticket is broadcast
        private const val SELECT_TICKET_RESULT = 11121227
    }
}
