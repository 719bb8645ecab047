/*
 * Runs a paged list of photographing tickets for one chosen date. A behavior relay holds that
 * date, and the page request reads its current value, so each new date shows its label and
 * restarts the paginator. The paginator reports its states through an inner controller, which
 * passes them to viewState. The date picker's result comes back through a listener keyed by a
 * request code. onDateClick registers it, and it is removed when it fires or in onDestroy.
 */
package com.quararo.ticketsries.photographing.list

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.ticketsries.analytic.PhotographingAnalyticEvent
import com.quararo.ticketsries.business.photographing.PhotographingTicketInteractor
import com.quararo.ticketsries.data.photographing.PhotographingTicketPreviewUi
import com.quararo.ticketsries.navigation.TicketScreens
import com.jakewharton.rxrelay2.BehaviorRelay
import java.util.Date

@InjectViewState
class PhotographingTicketsPresenter(
    private val dialogRouter: DialogRouter,
    private val fragmentRouter: FragmentRouter,
    private val photographingTicketInteractor: PhotographingTicketInteractor,
    private val resourceManager: ResourceManager,
    override val schedulers: SchedulersProvider,
    private val stubFacade: StubFacade
) : RxMvpPresenter<PhotographingTicketsView>(), PhotographingTicketDelegate.Listener, PlaceholderView.Listener {

    /**
     * requestPage turns a page number into an offset of (page - 1) * 25, so page 3 asks for 25
     * tickets starting at offset 50. It maps them to preview items on the io scheduler and
     * delivers them on main.
     */
    private val paginator: PaginatorV2<PhotographingTicketPreviewUi> = PaginatorV2(
        requestFactory = this::requestPage,
        viewController = PaginatorViewController()
    )

    /**
     * Because the relay starts with a value, the subscription in init fires at once with today's
     * date, and that first emission triggers the first load.
     */
    private val dateRelay: BehaviorRelay<Date> = BehaviorRelay.createDefault(Date())

    init {
        // Every date the relay takes, the default included, first updates the shown label and then
        // restarts paging, so the list always matches the label.
        dateRelay.bindSubscriptionAsync { date ->
            viewState.showDate(FastDateConverter(resourceManager).convert(date, DateFormatVariables.SIMPLE_DAY))
            paginator.restart()
        }
    }

    // Pages are 1-based, 25 tickets per page
    private fun requestPage(page: Int) =
        photographingTicketInteractor.get(dateRelay.value, PaginationParams(25, (page - 1) * 25))
            .map { list -> list.map { it.toPreviewUi(resourceManager = resourceManager) } }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())

    companion object {
        // One request code is shared by onDateClick, which registers the listener, and onDestroy,
        // which removes it.
        private const val DATE_FILTER_REQUEST_CODE = 1138
    }

    override fun onDestroy() {
        // Drops a listener that is still registered when the picker was left without a result.
        ResultBroadcasters.removeResultListener(DATE_FILTER_REQUEST_CODE)
        super.onDestroy()
    }

    override fun onTicketClick(id: Long) {
        fragmentRouter.forward(TicketScreens.PhotographingDetailScreen(id))
        AnalyticsInteractor.sendEvent(PhotographingAnalyticEvent.PHOTO_OPEN_TICKET)
    }

    fun onDateClick() {
        // The listener handles a single result: it casts the value to Date, feeds the relay (which
        // reloads the list) and then unregisters itself.
        ResultBroadcasters.setResultListener(DATE_FILTER_REQUEST_CODE) {
            AnalyticsInteractor.sendEvent(PhotographingAnalyticEvent.PHOTO_FILTER)
            dateRelay.accept(it as Date)
            ResultBroadcasters.removeResultListener(DATE_FILTER_REQUEST_CODE)
        }

        // The picker gets the currently selected date and the present moment.
        viewState.showDatePicker(dateRelay.value, Date())
    }

    fun onRetryClick() {
        paginator.restart()
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    /**
     * Loads the next page again after a page-level error, while onRetryClick restarts from
     * scratch.
     */
    fun onPageRetryClick() {
        paginator.loadNewPage()
    }

    /**
     * A full-screen error stub retries with a complete restart.
     */
    override fun onStubErrorActionClick() {
        onRetryClick()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * Reaching the end of the list asks the paginator for the following page.
     */
    fun onEndReached() {
        paginator.loadNewPage()
    }

    /**
     * Empty-state and refresh progress share one loader and one hideProgress call, and both empty
     * and refresh errors show the same full error. hideData clears the list by showing an empty
     * one.
     */
    private inner class PaginatorViewController : PaginatorV2.EmptyViewController<PhotographingTicketPreviewUi> {

        override fun showEmptyProgress() {
            viewState.showLoader()
        }

        override fun showRefreshProgress() {
            viewState.showLoader()
        }

        override fun showPageLoadingProgress() {
            viewState.showPageProgress()
        }

        override fun hidePageLoadingProgress() {
            viewState.hidePageProgress()
        }

        override fun showPageLoadingError(error: Throwable) {
            viewState.showPageLoadingError(error)
        }

        override fun hidePageLoadingError() {
            viewState.hidePageLoadingError()
        }

        override fun hideEmptyProgress() {
            viewState.hideProgress()
        }

        override fun hideRefreshProgress() {
            viewState.hideProgress()
        }

        override fun showEmptyView() {
            viewState.showEmpty()
        }

        override fun showEmptyError(error: Throwable) {
            viewState.showError(error)
        }

        override fun showRefreshError(error: Throwable) {
            viewState.showError(error)
        }

        override fun showData(data: List<PhotographingTicketPreviewUi>) {
            viewState.showTickets(data)
        }

        override fun hideData() {
            viewState.showTickets(emptyList())
        }

    }
}
