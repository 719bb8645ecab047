/*
 * Drives a searchable, paged picker of tickets. Text from onQueryChange goes into queryRelay; the
 * subscription set up in init updates the top bar on every value, waits for a 200 ms pause, then
 * restarts the paginator for queries of at least MIN_QUERY_LENGTH characters and shows the start
 * view for shorter ones. The paginator pulls pages through requestPage and reports back through a
 * controller that forwards to viewState. Picking a ticket broadcasts it as a result and closes the
 * dialog.
 */
package com.mirarel.features.shows.createrealtorshow.ticketsforselect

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
import com.veltario.models.data.ticket.BaseTicketPreviewUi
import com.veltario.models.data.ticket.ShortTicket
import com.veltario.models.data.ticket.TicketForSelect
import com.veltario.models.data.ticket.TicketPreviewUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.ticketsries.RealtorId
import com.quararo.ticketsries.SelectedTicketId
import com.quararo.ticketsries.TicketTypeId
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.list.delegates.TicketPreviewListener
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class TicketForSelectPresenter(
    @SelectedTicketId
    private val selectedTicketId: PrimitiveWrapper<Long>,
    @TicketTypeId
    private val ticketType: PrimitiveWrapper<Long>,
    @RealtorId
    private val realtorId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val stubFacade: StubFacade,
    private val ticketInteractor: TicketInteractor,
    private val resourceManager: ResourceManager,
    private val dialogRouter: DialogRouter
) : RxMvpPresenter<TicketForSelectView>(), TicketPreviewListener,
    PlaceholderView.Listener {

    /**
     * Starts with an empty string, so the init subscription fires at once: changeTopBar(isEmpty =
     * true), then after 200 ms showStartView, because length 0 is below 3.
     */
    private var queryRelay: BehaviorRelay<String> = BehaviorRelay.createDefault(String.empty())

    private val paginator = PaginatorV2(::requestPage, object : PaginatorV2.EmptyViewController<TicketPreviewUi> {
        override fun showEmptyProgress() {
            viewState.showLoader()
        }

        override fun showEmptyError(error: Throwable) {
            // Tests the query as it is now, not the one the page was requested with: if "abc" was
            // sent and the text is then cut to "ab", this result is dropped and the start view for
            // "ab" is not covered.
            if (queryRelay.value.orEmpty().length >= MIN_QUERY_LENGTH) viewState.showPlaceholder(error)
        }

        override fun showEmptyView() {
            if (queryRelay.value.orEmpty().length >= MIN_QUERY_LENGTH) viewState.showNotFoundView()
        }

        override fun showData(data: List<TicketPreviewUi>) {
            if (queryRelay.value.orEmpty().length >= MIN_QUERY_LENGTH) viewState.showData(data)
        }

        override fun showRefreshProgress() {
            viewState.showLoader()
        }

        override fun showRefreshError(error: Throwable) {
            viewState.showPlaceholder(error)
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
    })

    /**
     * Sends the chosen ticket under SHOW_RESULT_CODE_TICKET_FOR_SELECT, then closes the dialog.
     */
    override fun onTicketClick(ticket: ShortTicket, isShowRegionalBanner: Boolean) {
        ResultBroadcasters.sendResult(SHOW_RESULT_CODE_TICKET_FOR_SELECT, ticket)
        dialogRouter.exit()
    }

    /**
     * Restarts the paginator with the current query, unlike onPageRetryClick, which only asks for
     * the next page again.
     */
    override fun onStubErrorActionClick() {
        paginator.restart()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    /**
     * Page size is 15, and the query is read each time a page is requested. A realtorId of -1
     * becomes null, so no realtor is passed to the interactor. Results are observed on the main
     * scheduler because the paginator callbacks touch viewState.
     */
    private fun requestPage(page: Int): Single<List<TicketPreviewUi>> =
        ticketInteractor.getTicketsForSelect(
            ticketType.value,
            realtorId.value.takeIf { it != -1L },
            PaginationParams.create(page, 15, queryRelay.value)
        ).map { tickets -> tickets.map { ticketPreviewUi(it) } }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())

    /**
     * Marks the item whose id equals selectedTicketId as selected, so the previously chosen ticket
     * appears checked among radio-style rows.
     */
    private fun ticketPreviewUi(it: TicketForSelect): TicketPreviewUi {
        return it.toPreviewUi(
            resourceManager = resourceManager,
            isRadioStyle = true,
            isSelected = it.id == selectedTicketId.value
        )
    }

    fun onQueryChange(query: String) {
        queryRelay.accept(query)
    }

    fun onPageRetryClick() {
        paginator.loadNewPage()
    }

    init {
        // doOnNext sits before debounce, so the top bar follows every keystroke, while only the
        // last value after a 200 ms pause passes on: typing "a", "ab", "abc" quickly reaches the
        // block once, with "abc".
        bindSubscriptionAsync(queryRelay
            .hide()
            .doOnNext { viewState.changeTopBar(isEmpty = it.isEmpty()) }
            .debounce(200, TimeUnit.MILLISECONDS, schedulers.io())) {
            if (it.length >= MIN_QUERY_LENGTH) {
                paginator.restart()
            } else {
                viewState.showStartView()
            }
        }
    }

    companion object {
        private const val MIN_QUERY_LENGTH = 3
        private const val SHOW_RESULT_CODE_TICKET_FOR_SELECT = 1112122745
    }

}
