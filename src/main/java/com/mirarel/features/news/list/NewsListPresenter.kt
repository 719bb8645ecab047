/*
 * Drives a paged news list: a paginator fetches pages through requestPage and reports progress,
 * errors, empty results and data through callbacks, each of which pushes a NewsListState into a
 * BehaviorRelay. Every state on that relay goes first to the shared tabs visibility holder and
 * then to the view. Separately, locally read news ids are observed and merged into the current
 * Content so that opened items show as read.
 */
package com.mirarel.features.news.list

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
import com.mirarel.businessspace.news.NewsInteractor
import com.mirarel.businessspace.news.toPreviewUi
import com.mirarel.dataspace.news.NewsPreviewUi
import com.mirarel.features.news.NewsTabsVisibilityHolder
import com.mirarel.features.news.di.IsRecent
import com.mirarel.navigation.Screens
import io.reactivex.Single

class NewsListPresenter(@IsRecent isRecentWrapper: PrimitiveWrapper<Boolean>,
                        override val schedulers: SchedulersProvider,
                        private val newsInteractor: NewsInteractor,
                        private val newsTabsVisibilityHolder: NewsTabsVisibilityHolder,
                        private val fragmentRouter: FragmentRouter,
                        private val resourceManager: ResourceManager) : RxMvpPresenter<NewsListView>(),
        NewsListAdapter.NewsListListener,
        PlaceholderView.Listener {
    /**
     * isRecent picks both which news the interactor fetches and which empty state is shown.
     */
    private val isRecent = isRecentWrapper.value
    /**
     * Starts as an empty Content so page-level updates through acceptIfContent have a Content to
     * modify before the first data arrives.
     */
    private val state = BehaviorRelay.createDefault<NewsListState>(NewsListState.Content(listOf()))


    /**
     * Each callback turns a paginator event into one state on the relay.
     */
    private val paginator = PaginatorV2<NewsPreviewUi>(::requestPage, object : PaginatorV2.EmptyViewController<NewsPreviewUi> {
        override fun showEmptyProgress() {
            state.accept(NewsListState.Loading)
        }

        override fun showEmptyError(error: Throwable) {
            state.accept(NewsListState.Error(error))
        }

        override fun showRefreshError(error: Throwable) {
            state.accept(NewsListState.Error(error))
        }

        // An empty recent list becomes NewsNotFound with its default message; any other empty list
        // becomes NoNews.
        override fun showEmptyView() {
            if (isRecent) {
                state.accept(NewsListState.NewsNotFound())
            } else
                state.accept(NewsListState.NoNews)
        }

        override fun showData(data: List<NewsPreviewUi>) {
            // An item counts as read if the server says so or it was opened locally
            state.accept(NewsListState.Content(data.map { it.copy(isRead = it.isRead || newsInteractor.getReadNews().contains(it.id)) }))
        }

        // These three updates are dropped unless the state is Content, so they never replace a
        // Loading, Error or empty state.
        override fun showPageLoadingProgress() {
            state.acceptIfContent { it.copy(isLoading = true, errorLoadingPage = false) }
        }

        override fun hidePageLoadingProgress() {
            state.acceptIfContent { it.copy(isLoading = false, errorLoadingPage = false) }
        }

        // Items already shown are kept and only the page error flag is raised.
        override fun showPageLoadingError(error: Throwable) {
            state.acceptIfContent { it.copy(isLoading = false, errorLoadingPage = true) }
        }
    })

    init {
        paginator.restart()
        // The relay is a BehaviorRelay, so this subscription still gets the latest state even
        // though restart ran first.
        bindSubscriptionAsync(state.hide(), {
            newsTabsVisibilityHolder.acceptState(it)
            viewState.render(it)
        })
        // The OR means a read id can mark an item read but never unread. Ids that arrive while the
        // state isn't Content are not applied here, but showData checks getReadNews again.
        bindSubscriptionAsync(newsInteractor.observeReadNews()) { readIndexes ->
            state.acceptIfContent {
                it.copy(news = it.news.map { newsItem ->
                    newsItem.copy(isRead = newsItem.isRead || readIndexes.contains(newsItem.id))
                })
            }
        }

    }

    /**
     * Page size is fixed at 20, and the mapping to UI items runs after observeOn, so it runs on
     * the main scheduler.
     */
    private fun requestPage(page: Int): Single<List<NewsPreviewUi>> =
            newsInteractor.get(page, 20, isRecent).subscribeOn(schedulers.io())
                    .observeOn(schedulers.main()).map { list -> list.map { it.toPreviewUi(resourceManager) } }

    override fun onDestroy() {
        super.onDestroy()
        // Pushes Loading to the shared holder as this presenter's last state.
        newsTabsVisibilityHolder.acceptState(NewsListState.Loading)
    }

    override fun onNewsClick(id: Long) {
        // The analytics event is sent before navigating to the detail screen for that id.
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
        // The error placeholder's action restarts paging, where onRefresh calls refresh.
        paginator.restart()
    }

    override fun onStubActionClick() {

    }
}
