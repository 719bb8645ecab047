/*
 * Shows a paged list that holds either the user's search history or their subscriptions, chosen
 * once by an injected flag, and turns each entry into a preview model. PaginatorV2 asks
 * requestPage for each page and reports data, progress, emptiness and errors through the anonymous
 * controller, which passes them to viewState. The query in SubscribesSearchHolder is read by
 * requestPage and showEmptyState, and changes to it restart the paging. A result listener added in
 * init reloads the list and is removed in onDestroy, and item clicks open a detail dialog.
 */
package com.mirarel.features.searchhistory.list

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
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.mnemonic.searchhistory.SearchHistoryScreenType
import com.veltario.searchhistory.analytics.SearchHistoryAnalyticEvent
import com.veltario.searchhistory.list.BaseSearchHistoryPresenter
import com.veltario.searchhistory.list.SearchHistoryItemDelegate
import com.veltario.searchhistory.list.SubscribeItemDelegate
import com.veltario.searchhistory.space.SearchHistoryInteractor
import com.veltario.searchhistory.space.data.SearchHistoryParams
import com.veltario.searchhistory.space.data.subscribes.SubscribesParams
import com.quararo.catalogs.space.addresscomponents.AddressComponentsInteractor
import com.quararo.catalogs.space.series.SeriesInteractor
import com.quararo.parsecatalogs.city.CitySpaceInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.metro.MetroStationInteractor
import com.quararo.parsecatalogs.wallcommercecottages.WallCommerceCottagesInteractor
import com.mirarel.di.IsSearches
import com.mirarel.features.searchhistory.SubscribesSearchHolder
import com.mirarel.features.searchhistory.SubscribesTopBarHolder
import com.mirarel.features.searchhistory.SubscribesTopBarState
import com.mirarel.features.searchhistory.toPreviewUi
import com.mirarel.navigation.Screens

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import timber.log.Timber

class SearchHistoryListPresenter(
    @IsSearches isSearches: PrimitiveWrapper<Boolean>,
    override val schedulers: SchedulersProvider,
    private val resourceManager: ResourceManager,
    private val dialogRouter: DialogRouter,
    private val fragmentRouter: FragmentRouter,
    private val subscribesTopBarHolder: SubscribesTopBarHolder,
    private val subscribesSearchHolder: SubscribesSearchHolder,
    private val searchHistoryInteractor: SearchHistoryInteractor,
    private val wallCommerceCottagesInteractor: WallCommerceCottagesInteractor,
    private val metroStationInteractor: MetroStationInteractor,
    private val seriesInteractor: SeriesInteractor,
    private val currenciesInteractor: CurrenciesInteractor,
    private val stubFacade: StubFacade,
    private val addressComponentsInteractor: AddressComponentsInteractor,
    private val citySpaceInteractor: CitySpaceInteractor
) : RxMvpPresenter<SearchHistoryListView>(), BaseSearchHistoryPresenter, SearchHistoryItemDelegate.Listener,
    SubscribeItemDelegate.Listener {

    /**
     * The flag is unwrapped once, so the presenter keeps one mode for its whole life: true loads
     * search history and false loads subscriptions.
     */
    private val isSearches: Boolean = isSearches.value

    /**
     * The paginator calls requestPage with the page number it needs and routes each outcome to the
     * controller below.
     */
    private val paginator = PaginatorV2(::requestPage,
        object : PaginatorV2.EmptyViewController<Any> {

            // Runs when a load fails before any data is shown. The error is logged and also passed
            // to the view.
            override fun showEmptyError(error: Throwable) {
                Timber.e(error)
                viewState.showError(error)
            }

            // Goes through showEmptyState so the top bar is reset and the empty message fits the
            // current query.
            override fun showEmptyView() {
                showEmptyState()
            }

            override fun showData(data: List<Any>) {
                viewState.showSearchHistory(data)
            }

            override fun showPageLoadingProgress() {
                viewState.showPageLoading()
            }

            override fun hidePageLoadingProgress() {
                viewState.hidePageLoading()
            }

            override fun showEmptyProgress() {
                viewState.showLoader()
            }

            override fun showPageLoadingError(error: Throwable) {
                viewState.showPageLoadingError()
            }

            override fun hidePageLoadingError() {
                viewState.hidePageLoadingError()
            }
        })

    /**
     * The analytics event is sent first, then the result listener is registered, then the first
     * page is requested, and the query stream is bound last.
     */
    init {
        AnalyticsInteractor.sendEvent(SearchHistoryAnalyticEvent.HISTORY_OPEN)
        // A result sent under this key reloads the list. The same key is removed in onDestroy so
        // the listener does not outlive the presenter.
        ResultBroadcasters.setResultListener(4558965) { paginator.refresh() }
        paginator.restart()
        // Debounce emits a query only after 200 ms without a new value, so typing "a", "ab", "abc"
        // quickly yields only "abc". The empty seed, distinctUntilChanged and skip(1) drop any
        // value equal to the previous one, so a settled empty query does not restart the load
        // started above.
        val query = subscribesSearchHolder.observeQuery()
            .map { it.value }
            .debounce(200, TimeUnit.MILLISECONDS)
            .startWith(String.empty())
            .distinctUntilChanged()
            .skip(1)

        bindSubscriptionAsync(
            observable = query, onNext = {
                // Reload only for an empty query or one of at least 3 characters
                if (it.length >= 3 || it.isEmpty()) {
                    // The top bar goes back to NONE before the list restarts for the new query.
                    // Queries of 1 or 2 characters leave the old results on screen.
                    subscribesTopBarHolder.setTopBarState(SubscribesTopBarState.NONE)
                    paginator.restart()
                }
            })
    }

    /**
     * The cast widens the mapped preview list to the List<Any> type that the paginator's request
     * function must return.
     */
    @Suppress("UNCHECKED_CAST")
    private fun requestPage(page: Int): Single<List<Any>> {
        // Both branches use page size 25 and the same preview mapping. Only the interactor call
        // and its parameter wrapper differ.
        return if (isSearches) {
            // The query is read when each page is requested, so every page uses the current query.
            val args = PaginationParams.create(page, 25, subscribesSearchHolder.getQuery().value)
            // Loading runs on the io scheduler and results arrive on main, so the paginator's
            // callbacks update viewState on the main thread.
            searchHistoryInteractor.getMySearchHistory(SearchHistoryParams(params = args))
                .map { searchHistories ->
                    searchHistories.map {
                        it.toPreviewUi(
                            resourceManager,
                            wallCommerceCottagesInteractor,
                            metroStationInteractor,
                            seriesInteractor,
                            currenciesInteractor,
                            addressComponentsInteractor,
                            citySpaceInteractor
                        )
                    }
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main()) as Single<List<Any>>
        } else {
            val args = PaginationParams.create(page, 25, subscribesSearchHolder.getQuery().value)
            searchHistoryInteractor.getAllSubscribes(SubscribesParams(params = args))
                .map { subscribes ->
                    subscribes.map {
                        it.toPreviewUi(
                            resourceManager,
                            wallCommerceCottagesInteractor,
                            metroStationInteractor,
                            seriesInteractor,
                            currenciesInteractor,
                            addressComponentsInteractor,
                            citySpaceInteractor
                        )
                    }
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main()) as Single<List<Any>>
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same key as the listener registered in init.
        ResultBroadcasters.removeResultListener(4558965)
    }

    override fun onEndReached() {
        paginator.loadNewPage()
    }

    /**
     * Restarts from the first page. This is the recovery from a full-screen error, unlike
     * onPageRetryClick.
     */
    fun onRetryClick() {
        paginator.restart()
    }

    override fun onBackClick() {
        fragmentRouter.exit()
    }

    /**
     * Retries only the page that failed, keeping the items already loaded.
     */
    override fun onPageRetryClick() {
        paginator.loadNewPage()
    }

    /**
     * A stub error action reloads the list from scratch in the same way as onRetryClick.
     */
    override fun onStubErrorActionClick() {
        onRetryClick()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onItemClick(id: Long) {
        AnalyticsInteractor.sendEvent(SearchHistoryAnalyticEvent.HISTORY_ITEM_MORE)
        // History items open the detail screen with only their id. Subscription items also pass
        // the SUBSCRIBES screen type id.
        dialogRouter.forward(Screens.DetailedSearchHistoryScreen(id))
    }

    override fun onSubscribeItemClick(id: Long) {
        val arg = Screens.DetailedSearchHistoryScreen(id, SearchHistoryScreenType.SUBSCRIBES.id)
        dialogRouter.forward(arg)
    }

    private fun showEmptyState() {
        subscribesTopBarHolder.setTopBarState(SubscribesTopBarState.NONE)
        // An empty query means the list itself is empty, while a non-empty query means the search
        // found nothing.
        if (subscribesSearchHolder.getQuery().value.isEmpty()) {
            viewState.showEmptyView()
        } else {
            viewState.showEmptySearchResult()
        }
    }
}
