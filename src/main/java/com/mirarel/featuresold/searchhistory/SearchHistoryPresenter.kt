/*
 * Drives a paged list of past searches. At construction it logs an open event and starts a
 * PaginatorV2, which calls requestPage with page numbers. requestPage turns network records into
 * SearchHistoryPreviewUi models through the catalog interactors. The paginator reports loading,
 * error, empty and data states through the controller below, which forwards each one to viewState.
 * User actions map onto paginator or router calls, and destroying the presenter clears the
 * interactor's cache.
 */
package com.mirarel.featuresold.searchhistory

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.android.recycler.PaginatorV2.EmptyViewController
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.searchhistory.SearchHistoryInteractor
import com.veltario.searchhistory.analytics.SearchHistoryAnalyticEvent
import com.veltario.searchhistory.data.SearchHistoryPreviewUi
import com.veltario.searchhistory.data.toPreviewUi
import com.veltario.searchhistory.list.BaseSearchHistoryPresenter
import com.veltario.searchhistory.list.SearchHistoryItemDelegate
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.district.DistrictInteractor
import com.quararo.catalogs.metro.MetroStationInteractor
import com.quararo.catalogs.series.SeriesInteractor
import com.quararo.catalogs.street.StreetInteractor
import com.quararo.catalogs.tract.TractInteractor
import com.mirarel.navigation.Screens.DetailedSearchHistoryScreen
import io.reactivex.Single

@InjectViewState
class SearchHistoryPresenter(
    override val schedulers: SchedulersProvider,
    private val resourceManager: ResourceManager,
    private val dialogRouter: DialogRouter,
    private val fragmentRouter: FragmentRouter,
    private val currencyInteractor: CurrencyInteractor,
    private val streetInteractor: StreetInteractor,
    private val tractInteractor: TractInteractor,
    private val districtInteractor: DistrictInteractor,
    private val metroStationInteractor: MetroStationInteractor,
    private val searchHistoryInteractor: SearchHistoryInteractor,
    private val seriesInteractor: SeriesInteractor,
    private val stubFacade: StubFacade
) : RxMvpPresenter<SearchHistoryView>(),
    BaseSearchHistoryPresenter,
    SearchHistoryItemDelegate.Listener {

    /**
     * Holds the paging state. Every loading, error, empty or data update reaches the screen only
     * through these callbacks, so changing what the screen shows for a state means editing them
     * here.
     */
    private val paginator: PaginatorV2<SearchHistoryPreviewUi> =
        PaginatorV2(this::requestPage, object : EmptyViewController<SearchHistoryPreviewUi> {
            override fun showPageLoadingProgress() {
                viewState.showPageLoading()
            }

            override fun hidePageLoadingProgress() {
                viewState.hidePageLoading()
            }

            override fun showEmptyProgress() {
                viewState.showLoader()
            }

            // Passes the Throwable on to the view, while showPageLoadingError below calls the view
            // without it.
            override fun showEmptyError(error: Throwable) {
                viewState.showError(error)
            }

            override fun showPageLoadingError(error: Throwable) {
                viewState.showPageLoadingError()
            }

            override fun hidePageLoadingError() {
                viewState.hidePageLoadingError()
            }

            override fun showEmptyView() {
                viewState.showEmptyView()
            }

            // The paginator hands over the list to display, and it goes to the view unchanged.
            override fun showData(data: List<SearchHistoryPreviewUi>) {
                viewState.showSearchHistory(data)
            }
        })

    /**
     * Runs while the factory constructs the presenter, so the analytics event and the first load
     * begin before any view attaches. Results wait in viewState until a view does.
     */
    init {
        AnalyticsInteractor.sendEvent(SearchHistoryAnalyticEvent.HISTORY_OPEN)
        paginator.restart()
    }

    /**
     * Called as the list nears its end. PaginatorV2 chooses which page number to request next.
     */
    override fun onEndReached() {
        paginator.loadNewPage()
    }

    /**
     * Restarts loading from scratch rather than retrying one page. The stub's error action reuses
     * this path.
     */
    fun onRetryClick() {
        paginator.restart()
    }

    override fun onBackClick() {
        fragmentRouter.exit()
    }

    /**
     * Unlike onRetryClick, this asks for the next page again instead of restarting the whole list.
     */
    override fun onPageRetryClick() {
        paginator.loadNewPage()
    }

    /**
     * The id of the tapped entry is sent to a detail screen opened through the dialog router.
     */
    override fun onItemClick(id: Long) {
        AnalyticsInteractor.sendEvent(SearchHistoryAnalyticEvent.HISTORY_ITEM_MORE)
        dialogRouter.forward(DetailedSearchHistoryScreen(id))
    }

    override fun onStubErrorActionClick() {
        onRetryClick()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * The cache clear starts after super.onDestroy, and its result is ignored by the empty
     * callback.
     */
    override fun onDestroy() {
        super.onDestroy()
        bindSubscriptionAsync(searchHistoryInteractor.clearCache(), {})
    }

    /**
     * Converts a page number to an offset, with 40 records per request: page 1 gives offset 0, and
     * page 3 gives (3 - 1) * 40 = 80. Subscribing on io keeps the fetch and the mapping to preview
     * models off the main thread. Results then arrive on main, where the paginator's view
     * callbacks run.
     */
    private fun requestPage(page: Int): Single<List<SearchHistoryPreviewUi>> {
        return searchHistoryInteractor.getFromNetwork(
            PaginationParams(
                OFFSET_LIMIT,
                offset = (page - 1) * OFFSET_LIMIT
            )
        ).map { it.map { searchHistory ->
            searchHistory.toPreviewUi(
                resourceManager,
                streetInteractor,
                tractInteractor,
                districtInteractor,
                currencyInteractor,
                metroStationInteractor
            )
        }}.subscribeOn(schedulers.io())
            .observeOn(schedulers.io())
            .observeOn(schedulers.main())
    }

    companion object {
        /**
         * Serves as both the page size and the step between offsets, so changing it changes both.
         */
        private const val OFFSET_LIMIT = 40
    }
}
