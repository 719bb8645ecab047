/*
 * Runs a paged news search screen. Trimmed query text goes into queryRelay. Each distinct value
 * updates the top bar at once, and after 200 ms of quiet it restarts the paginator. The paginator
 * calls requestPage and reports progress, errors and data through its view controller, which
 * writes NewsListState values into the state relay. A second subscription marks items as read when
 * read ids change, and every state is rendered to the view. Loading more pages is blocked while
 * the last page error is shown, unless retry is used.
 */
package com.mirarel.featuresold.news.search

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
import com.mirarel.business.news.NewsInteractor
import com.mirarel.business.news.toPreviewUi
import com.mirarel.data.news.NewsPreviewUi
import com.mirarel.featuresold.news.list.NewsListAdapter
import com.mirarel.featuresold.news.list.NewsListState
import com.mirarel.featuresold.news.list.acceptIfContent
import com.mirarel.navigation.Screens
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class NewsSearchPresenter(
    override val schedulers: SchedulersProvider,
    private val newsInteractor: NewsInteractor,
    private val resourceManager: ResourceManager,
    private val fragmentRouter: FragmentRouter
) : RxMvpPresenter<NewsSearchView>(),
    NewsListAdapter.NewsListListener, PlaceholderView.Listener {

    private var analyticEventSent = false
    private var queryChanged = false
    /**
     * The relay emits "" when subscribed, so 200 ms after init the paginator restarts and runs a
     * first search with an empty query.
     */
    private val queryRelay = BehaviorRelay.createDefault("")
    /**
     * Starting as an empty Content list gives the content-only updates a list to work on before
     * the first load finishes.
     */
    private val state = BehaviorRelay.createDefault<NewsListState>(
        NewsListState.Content(emptyList())
    )

    private val paginator = PaginatorV2(
        requestFactory = ::requestPage,
        viewController = object : PaginatorV2.EmptyViewController<NewsPreviewUi> {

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

            // An item counts as read if it already was, or if its id is in the interactor's read
            // set at this moment; both page flags go back to false.
            override fun showData(data: List<NewsPreviewUi>) {
                state.accept(
                    NewsListState.Content(
                        data.map { news ->
                            news.copy(isRead = news.isRead || newsInteractor.getReadNews().contains(news.id))
                        },
                        false,
                        false
                    )
                )
            }

            override fun showPageLoadingProgress() {
                state.acceptIfContent {
                    // The copy keeps the current list and only switches the page-loading flags.
                    it.copy(news = it.news, isLoading = true, errorLoadingPage = false)
                }
            }

            override fun hidePageLoadingProgress() {
                state.acceptIfContent {
                    it.copy(news = it.news, isLoading = false, errorLoadingPage = false)
                }
            }

            override fun showPageLoadingError(error: Throwable) {
                state.acceptIfContent {
                    it.copy(news = it.news, isLoading = false, errorLoadingPage = true)
                }
            }
        }
    )

    init {
        // distinctUntilChanged sits before debounce, so the top bar reacts to every distinct query
        // but the search restarts once per pause; typing "a" then "ab" within 200 ms restarts only
        // with "ab".
        bindSubscriptionAsync(queryRelay.hide()
            .distinctUntilChanged()
            .doOnNext { viewState.changeTopBar(it.isEmpty()) }
            .debounce(200, TimeUnit.MILLISECONDS), {
            paginator.restart()
        })
        bindSubscriptionAsync(newsInteractor.observeReadNews(), {
            // Marking read only turns isRead from false to true; an id missing from the new set
            // never clears it.
            state.acceptIfContent { content ->
                content.copy(
                    news = content.news.map { news ->
                        news.copy(isRead = news.isRead || it.contains(news.id))
                    }
                )
            }
        })
        bindSubscriptionAsync(state.hide(), viewState::render)
    }

    private fun requestPage(index: Int): Single<List<NewsPreviewUi>> {
        // Pages hold 20 items. The query is read when the page is requested, so later pages use
        // the current text. Work runs on io and results come back on main.
        return newsInteractor.getByQuery(index, 20, queryRelay.value)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .map { news -> news.map { it.toPreviewUi(resourceManager) } }
    }

    override fun onNewsClick(newsId: Long) {
        AnalyticsInteractor.sendEvent(NewsAnalyticsEvent.NEWS_SHOW_NOTE)
        fragmentRouter.forward(Screens.NewsScreen(newsId))
    }

    override fun onStubErrorActionClick() {
        paginator.restart()
    }

    override fun onStubActionClick() {
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    fun onQueryChanged(query: String) {
        val queryTrimmed = query.trim()

        // The search event is sent at most once per presenter, on the first non-empty trimmed
        // query.
        if (!analyticEventSent && queryTrimmed.isNotEmpty()) {
            analyticEventSent = true
            AnalyticsInteractor.sendEvent(NewsAnalyticsEvent.NEWS_SEARCH)
        }

        queryChanged = queryTrimmed != queryRelay.value
        // Trimming makes "news " and "news" equal, so distinctUntilChanged drops the second one
        // and no new search starts.
        queryRelay.accept(queryTrimmed)
    }

    fun loadNewPage() {
        queryChanged = false

        (state.value as? NewsListState.Content)?.apply {
            // This return leaves loadNewPage. After a failed page, scrolling does nothing until
            // retry, and non-Content states never load.
            if (errorLoadingPage) return

            paginator.loadNewPage()
        }
    }

    fun retry() {
        // Unlike loadNewPage, this ignores the error flag, which lets the page that failed be
        // requested again.
        paginator.loadNewPage()
    }

    fun onRefresh() {
        paginator.restart()
    }
}
