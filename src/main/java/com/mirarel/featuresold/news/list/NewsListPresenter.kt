/*
 * Loads news previews page by page through a paginator and turns the paginator's callbacks into
 * one stream of list states. The paginator calls requestPage, and its view controller writes
 * Loading, Error, empty or Content states into a BehaviorRelay. The init block subscribes to that
 * relay and sends each state to both the tabs visibility holder and the view. A second
 * subscription marks items as read when the interactor reports read ids. It changes the list only
 * while the current state is Content.
 */
package com.mirarel.featuresold.news.list

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.uikit.placeholder.PlaceholderView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.business.analytics.news.NewsAnalyticsEvent
import com.mirarel.business.news.NewsInteractor
import com.mirarel.business.news.toPreviewUi
import com.mirarel.data.news.NewsPreviewUi
import com.mirarel.featuresold.news.NewsTabsVisibilityHolder
import com.mirarel.featuresold.news.di.IsRecent
import com.mirarel.navigation.Screens
import io.reactivex.Single

class NewsListPresenter(
    @IsRecent isRecentWrapper: PrimitiveWrapper<Boolean>,
    override val schedulers: SchedulersProvider,
    private val newsInteractor: NewsInteractor,
    private val newsTabsVisibilityHolder: NewsTabsVisibilityHolder,
    private val fragmentRouter: FragmentRouter,
    private val resourceManager: ResourceManager
) : RxMvpPresenter<NewsListView>(), NewsListAdapter.NewsListListener, PlaceholderView.Listener {

    /**
     * isRecent picks which feed requestPage asks for and whether an empty result shows
     * NewsNotFound or NoNews.
     */
    private val isRecent = isRecentWrapper.value

    /**
     * Starts as an empty Content, so acceptIfContent updates have a Content value to change before
     * the first page arrives.
     */
    private val state: BehaviorRelay<NewsListState> =
        BehaviorRelay.createDefault(NewsListState.Content(emptyList()))

    private val paginator = PaginatorV2(
        this::requestPage,
        object : PaginatorV2.EmptyViewController<NewsPreviewUi> {
            override fun showEmptyProgress() = state.accept(NewsListState.Loading)
            override fun showEmptyError(error: Throwable) = state.accept(NewsListState.Error(error))
            override fun showRefreshError(error: Throwable) = state.accept(NewsListState.Error(error))
            override fun showEmptyView() {
                if (isRecent) {
                    state.accept(NewsListState.NewsNotFound())
                } else {
                    state.accept(NewsListState.NoNews)
                }
            }

            override fun showData(data: List<NewsPreviewUi>) {
                // An item counts as read if either its own flag or the interactor's read ids say
                // so; an item with isRead false whose id is in getReadNews() becomes read.
                val newsList = data.map { it.copy(isRead = it.isRead || newsInteractor.getReadNews().contains(it.id)) }

                state.accept(NewsListState.Content(news = newsList))
            }

            // Page progress changes only a Content state and clears any earlier page error; during
            // Loading or Error it does nothing.
            override fun showPageLoadingProgress() = state.acceptIfContent {
                it.copy(isLoading = true, errorLoadingPage = false)
            }

            override fun hidePageLoadingProgress() = state.acceptIfContent {
                it.copy(isLoading = false, errorLoadingPage = false)
            }

            // Flags the failed page but keeps the items already loaded.
            override fun showPageLoadingError(error: Throwable) = state.acceptIfContent {
                it.copy(isLoading = false, errorLoadingPage = true)
            }
        }
    )

    init {
        // The relay keeps the latest state, so a state emitted here still reaches the subscription
        // bound just below.
        paginator.restart()

        bindSubscriptionAsync(state.hide(), { newsState ->
            newsTabsVisibilityHolder.acceptState(newsState)
            viewState.render(newsState)
        })

        bindSubscriptionAsync(newsInteractor.observeReadNews(), { readNews ->
            state.acceptIfContent {
                val newList = it.news.map { ui ->
                    ui.copy(isRead = ui.isRead || readNews.contains(ui.id))
                }

                it.copy(news = newList)
            }
        })
    }

    /**
     * Pages are 20 items each. The request runs on the io scheduler, and mapping to preview models
     * runs on the main one because map follows observeOn.
     */
    fun requestPage(page: Int): Single<List<NewsPreviewUi>> {
        return newsInteractor.get(page, 20, isRecent)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .map { newsList -> newsList.map { news -> news.toPreviewUi(resourceManager) } }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Resets the tabs holder to Loading once this presenter is gone, so it no longer reflects
        // this list's last state.
        newsTabsVisibilityHolder.acceptState(NewsListState.Loading)
    }

    override fun onNewsClick(id: Long) {
        AnalyticsInteractor.sendEvent(NewsAnalyticsEvent.NEWS_SHOW_NOTE)
        fragmentRouter.forward(Screens.NewsScreen(id))
    }

    fun loadNewPage() {
        paginator.loadNewPage()
    }

    fun onRefresh() {
        paginator.refresh()
    }

    override fun onStubErrorActionClick() {
        // Retrying from the error placeholder restarts the paginator, which routes back through
        // the Loading and Error callbacks above.
        paginator.restart()
    }

    override fun onStubActionClick() {
        // Do nothing
    }
}
