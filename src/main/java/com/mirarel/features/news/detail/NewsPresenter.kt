/*
 * Drives the news detail screen: it loads one news item by its injected id, renders it, and, when
 * chat is allowed, pages its comments into one relay of comment states that the view observes.
 * Loading the item sets the comment total that later paginator callbacks and locally added
 * comments use, so the item must load before comments show the right count. Sending a comment
 * shows a loader overlay, then either adds the new comment at the top and clears the input, or
 * shows an alert with a retry. Opening the screen while the network is available also marks the
 * item as read.
 */
package com.mirarel.features.news.detail

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.network.NoNetworkException
import com.core.stuffs.networkstatus.NetworkStatusService
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.documentdetail.DocumentDetailScreen
import com.veltario.coreandroid.documentdetail.DocumentUi
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.comment.Comment
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.business.analytics.news.NewsAnalyticsEvent
import com.mirarel.businessspace.news.NewsInteractor
import com.mirarel.businessspace.news.toUi
import com.mirarel.features.news.comments.NewsCommentPreviewUi
import com.mirarel.features.news.comments.toPreviewUi
import com.mirarel.features.news.detail.comments.NewsCommentsAdapter
import com.mirarel.features.news.detail.comments.NewsCommentsState
import com.mirarel.features.news.detail.comments.acceptIfContent
import com.mirarel.features.news.di.NewsId
import com.mirarel.navigation.Screens.NewsAttachmentsScreen

import io.reactivex.Single
import javax.inject.Inject

class NewsPresenter @Inject constructor(
    @NewsId newsId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val resourceManager: ResourceManager,
    private val newsInteractor: NewsInteractor,
    private val networkStatusService: NetworkStatusService,
    private val overlayInteractor: LoaderOverlayInteractor,
    private val stubFacade: StubFacade
) : RxMvpPresenter<NewsView>(), NewsCommentsAdapter.Listener, PlaceholderView.Listener {

    private val id = newsId.value

    // Comment count reported by the loaded news item
    private var commentsSize = 0L

    /**
     * Holds the latest comments state. As a BehaviorRelay it replays that state to the view when
     * the view subscribes in init, and addNewComment reads its current value.
     */
    private val commentsState = BehaviorRelay.createDefault<NewsCommentsState>(NewsCommentsState.Loading)
    /**
     * Pages comments through requestPage and reports its progress through these callbacks, each of
     * which turns it into a NewsCommentsState on the relay.
     */
    private val paginator = PaginatorV2<Comment>(::requestPage, object : PaginatorV2.EmptyViewController<Comment> {

        override fun showEmptyProgress() {
            commentsState.accept(NewsCommentsState.Loading)
        }

        override fun showEmptyError(error: Throwable) {
            commentsState.accept(NewsCommentsState.Error(error))
        }

        override fun showRefreshError(error: Throwable) {
            commentsState.accept(NewsCommentsState.Error(error))
        }

        override fun showEmptyView() {
            commentsState.accept(NewsCommentsState.Content(emptyList(), 0))
        }

        // The shown total is the larger of the item's count and the number of loaded rows. For
        // example, a count of 3 with 5 loaded rows shows 5.
        override fun showData(data: List<Comment>) {
            commentsState.accept(
                NewsCommentsState.Content(
                    data.map { it.toPreviewUi(resourceManager) },
                    commentsSize.coerceAtLeast(data.size.toLong()),
                    false,
                    false
                )
            )
        }

        // Page-level callbacks change only the loading and page-error flags on a copy of the
        // current content state, so the loaded comments stay as they are.
        override fun showPageLoadingProgress() {
            commentsState.acceptIfContent { copy(isLoading = true, errorLoadingPage = false) }
        }

        override fun hidePageLoadingProgress() {
            commentsState.acceptIfContent { copy(isLoading = false, errorLoadingPage = false) }
        }

        override fun showPageLoadingError(error: Throwable) {
            commentsState.acceptIfContent { copy(isLoading = false, errorLoadingPage = true) }
        }
    })

    init {
        // When offline, marking as read is skipped and not attempted again later.
        if (networkStatusService.isNetworkAvailable())
            newsInteractor.markNewsAsRead(id)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .bindSubscriptionAsync()

        getNewsById()

        // Subscribing after getNewsById still works because the relay replays its latest state.
        // hide keeps the view from seeing the relay type.
        commentsState
            .hide()
            .bindSubscriptionAsync(viewState::renderComments)
    }

    override fun onCommentsLoadingRetry() {
        paginator.refresh()
    }

    /**
     * Retrying from the error stub reloads the whole item, and that reload also restarts comment
     * paging.
     */
    override fun onStubErrorActionClick() {
        getNewsById()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    fun loadNewPage() {
        paginator.loadNewPage()
    }

    fun openImage(imageUrl: String?) {
        // Only non-empty links that start with http, which includes https, are opened. Any other
        // link is ignored without feedback.
        if (imageUrl.isNullOrEmpty() ||
            !imageUrl.startsWith("http")
        ) return

        dialogRouter.forward(DocumentDetailScreen(DocumentUi(imageUrl, null, "jpg", null)))
    }

    /**
     * Uses the id passed in, not the presenter's own news id.
     */
    fun openNewsAttachments(id: Long) {
        dialogRouter.forward(NewsAttachmentsScreen(id))
    }

    fun sendComment(comment: String) {
        overlayInteractor.startLoading()
        newsInteractor.addComment(id, comment)
            .map { it.toPreviewUi(resourceManager) }
            .bindSubscriptionAsync({
                AnalyticsInteractor.sendEvent(NewsAnalyticsEvent.NEWS_NOTE_ADD_COMMENT)
                overlayInteractor.finishLoading()
                viewState.fillAlert(AlertUi.Empty)
                viewState.moveToCommentsStart()
                viewState.clearCommentInput()
                addNewComment(it)
            }, {
                overlayInteractor.finishLoading()
                // Retry sends the same text again through a new call, which runs its own overlay
                // and alert cycle.
                val retryAction = { sendComment(comment) }
                val closeAction = { viewState.fillAlert(AlertUi.Empty) }
                // Offline failures get the network alert, and any other error gets the service
                // alert.
                val alertUi = if (it is NoNetworkException)
                    AlertUi.NetworkError(retryAction, closeAction)
                else AlertUi.ServiceError(retryAction, closeAction)

                viewState.fillAlert(alertUi)
            })
    }

    private fun getNewsById() {
        newsInteractor
            .getById(id)
            .map {
                // Stored here, before rendering and paging, so that showData and addNewComment see
                // the item's comment count.
                commentsSize = it.commentsCount
                it.toUi(resourceManager)
            }
            .bindSubscriptionAsync({
                viewState.render(it)
                // Chat permission decides whether comments are paged or the disabled state is
                // shown.
                refreshCommentsState(it.chatAllowed)
            }, {
                viewState.showErrorStub(it)
            }, {
                viewState.showProgress()
            })
    }

    private fun requestPage(page: Int): Single<List<Comment>> {
        return newsInteractor
            .getComments(id, page, 20)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
    }

    private fun refreshCommentsState(chatAllowed: Boolean) {
        if (chatAllowed) {
            paginator.restart()
        } else {
            commentsState.accept(NewsCommentsState.Disabled)
        }
    }

    private fun addNewComment(comment: NewsCommentPreviewUi) {
        // Only a content state receives the new comment. In any other state neither the list nor
        // commentsSize changes here.
        val contentState = commentsState.value as? NewsCommentsState.Content
        contentState?.let {
            // Example: an item count of 3 with 5 comments shown makes commentsSize 4, and the
            // shown total becomes max(4, 6) = 6.
            commentsSize++
            commentsState.accept(
                NewsCommentsState.Content(
                    listOf(comment) + it.comments,
                    commentsSize.coerceAtLeast(it.commentsSize + 1L)
                )
            )
        }
    }
}
