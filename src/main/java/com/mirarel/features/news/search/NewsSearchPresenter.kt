/*
 * Drives a news search screen by turning typed queries into paged results and rendering them as
 * NewsListState values. onQueryChanged pushes the trimmed query into queryRelay, which is
 * deduplicated and debounced before restarting the paginator. The paginator fetches pages through
 * requestPage and reports its phases to the EmptyViewController callbacks, which write states into
 * the state relay. Read-news ids from the interactor are merged into any Content state, and every
 * state reaching the relay is rendered on the view.
 */
package com.mirarel.features.news.search

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.uikit.placeholder.PlaceholderView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.news.NewsAnalyticsEvent
import com.mirarel.businessspace.news.NewsInteractor
import com.mirarel.businessspace.news.toPreviewUi
import com.mirarel.dataspace.news.NewsPreviewUi
import com.mirarel.features.news.list.NewsListAdapter
import com.mirarel.features.news.list.NewsListState
import com.mirarel.features.news.list.acceptIfContent
import com.mirarel.navigation.Screens
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class NewsSearchPresenter(
    override val schedulers: SchedulersProvider,
    private val newsInteractor: NewsInteractor,
    private val resourceManager: ResourceManager,
    private val fragmentRouter: FragmentRouter
) : RxMvpPresenter<NewsSearchView>(), NewsListAdapter.NewsListListener, PlaceholderView.Listener {

    /**
     * Starting from an empty string means requestPage's value!! always finds a query; at
     * subscription "" passes, so changeTopBar(true) runs and after 200 ms the paginator restarts
     * with an empty query.
     */
    private val queryRelay = BehaviorRelay.createDefault<String>("")

    /**
     * Starting as an empty Content gives acceptIfContent and loadNewPage a Content state to act on
     * before any page has arrived.
     */
    private val state: BehaviorRelay<NewsListState> =
        BehaviorRelay.createDefault(NewsListState.Content(emptyList()))
    /**
     * Whole-list phases replace the state outright, while page-level progress and errors only
     * adjust an existing Content through acceptIfContent and are ignored in other states.
     */
    private val paginator = PaginatorV2<NewsPreviewUi>(
        this::requestPage,
        object : PaginatorV2.EmptyViewController<NewsPreviewUi> {
            override fun showRefreshProgress() {
                state.accept(NewsListState.Loading)
            }

            override fun showEmptyProgress() {
                state.accept(NewsListState.Loading)
            }

            override fun showEmptyError(error: Throwable) {
                state.accept(NewsListState.Error(error))
            }

            override fun showEmptyView() {
                state.accept(NewsListState.NewsNotFound(R.string.shared_nothing_found))
            }

            // An item counts as read if it was already flagged or its id is in the interactor's
            // current read set; the page flags are reset to false.
            override fun showData(data: List<NewsPreviewUi>) {
                state.accept(NewsListState.Content(data.map {
                    it.copy(
                        isRead = it.isRead || newsInteractor.getReadNews().contains(it.id)
                    )
                }, false, false))
            }

            override fun showPageLoadingProgress() {
                state.acceptIfContent { it.copy(isLoading = true, errorLoadingPage = false) }
            }

            override fun hidePageLoadingProgress() {
                state.acceptIfContent { it.copy(isLoading = false, errorLoadingPage = false) }
            }

            override fun showPageLoadingError(error: Throwable) {
                state.acceptIfContent { it.copy(isLoading = false, errorLoadingPage = true) }
            }

        }
    )

    init {
        // Each distinct query updates the top bar at once, but paging restarts only after 200 ms
        // without a newer query, e.g. "a" then "ab" within 200 ms restarts once, for "ab".
        bindSubscriptionAsync(
            queryRelay
                .hide()
                .distinctUntilChanged()
                .doOnNext { viewState.changeTopBar(it.isEmpty()) }
                .debounce(200, TimeUnit.MILLISECONDS)
        ) { paginator.restart() }
        // Marks already shown items as read whenever the interactor reports read ids; non-Content
        // states are left as they are, and showData handles items that arrive later.
        bindSubscriptionAsync(
            newsInteractor.observeReadNews()
        ) { readNewsIds ->
            state.acceptIfContent { content ->
                content.copy(news = content.news.map {
                    it.copy(
                        isRead = it.isRead || readNewsIds.contains(it.id)
                    )
                })
            }
        }
        // Because the state relay replays its latest value, the view receives the current state as
        // soon as this subscription starts.
        bindSubscriptionAsync(state.hide(), viewState::render)
    }

    /**
     * Limits the NEWS_SEARCH event to the first non-empty query seen by this presenter.
     */
    private var analyticEventSent = false

    /**
     * The query is read when the page is requested, so pages after a restart use the newest query;
     * each page asks for 20 items and is mapped to UI models after switching to the main
     * scheduler.
     */
    internal fun requestPage(page: Int): Single<List<NewsPreviewUi>> {
        return newsInteractor
            .getByQuery(page, 20, queryRelay.value!!)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .map { response -> response.map { it.toPreviewUi(resourceManager) } }
    }

    override fun onNewsClick(id: Long) {
        AnalyticsInteractor.sendEvent(NewsAnalyticsEvent.NEWS_SHOW_NOTE)
        fragmentRouter.forward(Screens.NewsScreen(id))
    }

    /**
     * A failed first load is retried by restarting from the first page.
     */
    override fun onStubErrorActionClick() {
        paginator.restart()
    }


    override fun onStubActionClick() {
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    private var queryChanged = false

    fun onQueryChanged(query: String) {
        // Trimming makes "ab " and "ab" the same query, so distinctUntilChanged drops the repeat
        // and no restart happens.
        val newQuery = query.trim()

        if (!analyticEventSent && newQuery.isNotEmpty()) {
            analyticEventSent = true
            AnalyticsInteractor.sendEvent(NewsAnalyticsEvent.NEWS_SEARCH)
        }

        queryChanged = newQuery != queryRelay.value
        queryRelay.accept(newQuery)
    }

    fun loadNewPage() {
        queryChanged = false
        (state.value as? NewsListState.Content)?.let { newsListState ->
            if (!newsListState.errorLoadingPage) {
                paginator.loadNewPage()
            }
        }
    }

    fun retry() {
        paginator.loadNewPage()
    }

    fun onRefresh() {
        paginator.restart()
    }
}
