/*
 * Pages the tickets of a TicketSelectDelegate for the search query: typed text goes into
 * queryRelay, and values that pass are stored in appliedQuery and restart the PaginatorV2, whose
 * requestPage reads that query. The paginator's controller turns progress, errors, empty results
 * and data into view calls, with the data first going through the delegate's preShowProccess.
 */
package com.quararo.ticketsries.ticketselect

import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.ticket.BaseTicketPreviewUi
import com.veltario.models.data.ticket.ShortTicket
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.ticketsries.list.delegates.TicketPreviewListener
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegate
import com.quararo.ticketsries.ticketselectold.TicketSelectDialogView
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * The ticket select dialog of the space screens: pages the tickets of its TicketSelectDelegate for the query typed in
 * the search and hands the clicked ticket to the delegate.
 */
class TicketSelectDialogPresenter(
    private val stubFacade: StubFacade,
    private val selectDelegate: TicketSelectDelegate,
    private val dialogRouter: DialogRouter,
    override val schedulers: SchedulersProvider,
) : RxMvpPresenter<TicketSelectDialogView>(),
    TicketPreviewListener,
    PlaceholderView.Listener {

    /**
     * Starts with an empty query, so the init subscription fires once at creation and loads the
     * first page with an empty query.
     */
    private val queryRelay = BehaviorRelay.createDefault<String>(String.empty())
    /**
     * Set in doOnNext on the delay's scheduler thread and read in requestPage, hence volatile; it
     * is written before restart, so the restarted pages use the new query.
     */
    @Volatile
    private var appliedQuery: String = String.empty()

    private val paginator = PaginatorV2<BaseTicketPreviewUi>(::requestPage, object : PaginatorV2.EmptyViewController<BaseTicketPreviewUi> {
        override fun showEmptyProgress() = viewState.showLoader()
        override fun showEmptyError(error: Throwable) = viewState.showError(error)
        override fun showPageLoadingProgress() = viewState.showPageLoader()
        override fun showPageLoadingError(error: Throwable) = viewState.showPageLoadingError()
        override fun hidePageLoadingError() = viewState.hidePageLoadingError()
        override fun hidePageLoadingProgress() = viewState.hidePageLoader()
        override fun showEmptyView() = viewState.showEmpty()
        override fun showData(data: List<BaseTicketPreviewUi>) = viewState.showData(selectDelegate.preShowProccess(data))
    })

    /** The delegate's page size, for the list's paging. */
    val pageSize: Int get() = selectDelegate.pageSize

    /**
     * distinctUntilChanged runs before the filter, so typing "abc", "ab", "abc" restarts twice,
     * since the dropped "ab" still breaks the run; values are delayed rather than debounced, so
     * "abc" then "abcd" also gives two restarts.
     */
    init {
        // An empty query or one of more than two characters restarts the list, 200 ms after it is typed.
        bindSubscriptionAsync(queryRelay.distinctUntilChanged().filter { it.isEmpty() || it.length > 2 }.delay(200, TimeUnit.MILLISECONDS)
            .doOnNext { appliedQuery = it }) {
            paginator.restart()
        }
        viewState.setTitle(selectDelegate.titleRes)
        // A null subtitle goes out as 0 with visibility false, which makes the view remove the
        // subtitle.
        viewState.setSubtitle(selectDelegate.subtitleRes ?: 0, selectDelegate.subtitleRes != null)
    }

    /**
     * isShowRegionalBanner is not passed on to the delegate.
     */
    override fun onTicketClick(ticket: ShortTicket, isShowRegionalBanner: Boolean) = selectDelegate.onTicketClick(ticket)

    override fun onStubErrorActionClick() = paginator.restart()

    override fun onStubActionClick() = stubFacade.onActionClick()

    fun onPageLoadingRetry() = paginator.loadNewPage()

    fun onListEnd() = paginator.loadNewPage()

    fun onBack() {
        dialogRouter.exit()
    }

    fun onQueryChange(query: String) {
        queryRelay.accept(query)
    }

    /**
     * The last argument is always 0L; the page is loaded on io and delivered on main, where the
     * controller updates the view.
     */
    private fun requestPage(page: Int): Single<List<BaseTicketPreviewUi>> =
        selectDelegate.requestPage(page, appliedQuery, 0L).subscribeOn(schedulers.io()).observeOn(schedulers.main())
}
