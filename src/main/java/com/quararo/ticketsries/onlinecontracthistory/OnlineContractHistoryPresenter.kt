/*
 * Builds the paged history screen for one ticket's online contracts. PaginatorV2 calls requestPage
 * with a page number. The interactor then fetches 20 entries, they are turned into preview models,
 * and toScreenElements flattens them into spacing, date, headline and journal rows. The state
 * shared between pages is lastItemOnPreviousPage: it is read while a page is built and replaced
 * afterwards, so header decisions depend on pages arriving in order. Paginator callbacks are
 * forwarded one to one to the view state, and stub and back clicks go to the paginator, StubFacade
 * or FragmentRouter.
 */
package com.quararo.ticketsries.onlinecontracthistory

import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.ticket.onlinecontracthistory.OnlineContractHistoryPreviewUi
import com.veltario.models.data.ticket.onlinecontracthistory.OnlineContractLogPreviewUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.businessspace.onlinecontract.OnlineContractInteractor

import io.reactivex.Single

class OnlineContractHistoryPresenter(
    @TicketId private val ticketId: PrimitiveWrapper<Long>,
    private val onlineContractInteractor: OnlineContractInteractor,
    private val resourceManager: ResourceManager,
    private val fragmentRouter: FragmentRouter,
    private val stubFacade: StubFacade,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<OnlineContractHistoryView>(), PlaceholderView.Listener {

    /**
     * Holds the last preview of the page built most recently. It is null before any page and after
     * an empty page, and then the next page's first date row and headline are always drawn.
     */
    private var lastItemOnPreviousPage: OnlineContractHistoryPreviewUi? = null

    /**
     * Pages are fetched through requestPage, and each loading, empty or error callback is passed
     * to the view method of matching meaning.
     */
    private val paginator = PaginatorV2<Any>(
        { requestPage(it) },
        object : PaginatorV2.EmptyViewController<Any> {
            override fun showData(data: List<Any>) = viewState.showData(data)
            override fun showEmptyProgress() = viewState.showLoader()
            override fun showEmptyError(error: Throwable) = viewState.showError(error)
            override fun showPageLoadingProgress() = viewState.showPageLoader()
            override fun hidePageLoadingProgress() = viewState.hidePageLoader()
            override fun showPageLoadingError(error: Throwable) = viewState.showPageLoadingError(error)
            override fun hidePageLoadingError() = viewState.hidePageLoadingError()
        }
    )

    init {
        // The paginator is restarted at construction, before any view event;
        // onStubErrorActionClick repeats the same call.
        paginator.restart()
    }

    /**
     * Fetching and mapping run on the io scheduler and the result arrives on main. Passing page ==
     * 1 as isFirstApiPage makes the first page ignore whatever a previous load left in
     * lastItemOnPreviousPage.
     */
    fun requestPage(page: Int): Single<List<Any>> {
        return onlineContractInteractor
            .getContractsHistory(ticketId.value, PaginationParams.create(page, 20))
            .map { histories -> histories.map { it.toPreviewUi(resourceManager) } }
            .map { historyItems ->
                val screenElements = toScreenElements(historyItems, page == 1)
                // This must follow toScreenElements, which compares this page with the previous
                // one; assigning first would compare the page with itself. If the request fails,
                // this map never runs and the old value stays.
                lastItemOnPreviousPage = historyItems.lastOrNull()
                screenElements
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
    }

    /**
     * Both this and onPageRetry ask the paginator for its next page; the page number itself is
     * left to the paginator.
     */
    fun loadPage() = paginator.loadNewPage()

    fun onPageRetry() = paginator.loadNewPage()

    override fun onStubErrorActionClick() {
        paginator.restart()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    // Date and client headers are skipped when they continue the last entry of the previous page
    private fun toScreenElements(
        items: List<OnlineContractHistoryPreviewUi>,
        isFirstApiPage: Boolean
    ): List<Any> {
        // This is taken once per page, so every log on this page is compared with the same
        // previous log, not with the log just before it on this page.
        val previousItemLastLog = lastItemOnPreviousPage?.logs?.lastOrNull()
        val screenElements = mutableListOf<Any>()

        // On a later page, an item whose date equals the previous page's last date gets no date
        // row. For example, with previous date D, items dated D then E produce a row only for E.
        items.forEach { historyPreviewUi ->
            if (isFirstApiPage || isDateDifferent(historyPreviewUi.date)) {
                screenElements.add(SpacingElement(dimenRes = R.dimen.spacing_xm))
                screenElements.add(historyPreviewUi.date)
            }

            // A client headline is drawn when the date, the time or the client id differs from the
            // previous page's last log. Matching all three continues that log's block.
            historyPreviewUi.logs.forEach { onlineContractLogPreviewUi ->
                if (isFirstApiPage
                    || isDateDifferent(historyPreviewUi.date)
                    || isLogTimeDifferent(previousItemLastLog, onlineContractLogPreviewUi.time)
                    || isClientIdDifferent(previousItemLastLog, onlineContractLogPreviewUi.clientId)
                ) {
                    screenElements.add(SpacingElement())

                    screenElements.add(
                        CellElement.Headline(
                            firstText = TextValue.Text(
                                onlineContractLogPreviewUi.clientFullName
                            )
                        )
                    )
                }

                // Example: the previous page's last log has time T and client 7, and this item's
                // date matches that page. A log at T by client 7 adds only its journals, while the
                // same log by client 8 first adds spacing and that client's headline.
                screenElements.addAll(onlineContractLogPreviewUi.journals)
            }
        }
        return screenElements
    }

    /**
     * Each of these checks is true when the previous value is null, since a non-null date, time or
     * id never equals null.
     */
    private fun isDateDifferent(historyItemDate: String) = historyItemDate != lastItemOnPreviousPage?.date
    private fun isLogTimeDifferent(previousItemLastLog: OnlineContractLogPreviewUi?, logTime: String) = logTime != previousItemLastLog?.time
    private fun isClientIdDifferent(previousItemLastLog: OnlineContractLogPreviewUi?, clientId: Long) =
        clientId != previousItemLastLog?.clientId

}
