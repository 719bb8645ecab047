/*
 * Drives a news detail screen: on creation it marks the item read when online, renders it, and
 * then loads or hides comments depending on chatAllowed. sendComment fetches the item again to
 * check the comment limit against commentsSize, which is the count from the last comments load.
 * Only after that check does send post the comment behind a loader overlay. A failed post raises
 * an alert whose retry restarts the whole sendComment check.
 */
package com.mirarel.featuresold.news.detail

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusService
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.documentdetail.DocumentDetailScreen
import com.veltario.coreandroid.documentdetail.DocumentUi
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.alert.AlertUi
import com.mirarel.R
import com.mirarel.business.analytics.news.NewsAnalyticsEvent
import com.mirarel.business.news.NewsInteractor
import com.mirarel.business.news.toUi
import com.mirarel.featuresold.news.comments.toPreviewUi
import com.mirarel.featuresold.news.detail.comments.NewsCommentsAdapter
import com.mirarel.featuresold.news.di.NewsId
import com.mirarel.navigation.Screens

/**
 * Also serves as the comments adapter's listener, which routes its retry to
 * onCommentsLoadingRetry.
 */
class NewsPresenter(
    @NewsId newsId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val resourceManager: ResourceManager,
    private val newsInteractor: NewsInteractor,
    private val networkStatusService: NetworkStatusService,
    private val overlayInteractor: LoaderOverlayInteractor
) : RxMvpPresenter<NewsView>(), NewsCommentsAdapter.Listener {

    private val id = newsId.value
    /**
     * Stays zero until comments first load, so an earlier limit check counts no existing comments.
     */
    private var commentsSize: Int = 0

    init {
        // Skipped when offline and not retried later.
        if (networkStatusService.isNetworkAvailable()) {
            newsInteractor
                .markNewsAsRead(id)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .bindSubscriptionAsync()
        }

        // Rendering comes first so the view has the item before comments are filled or hidden.
        newsInteractor
            .getById(id)
            .map { it.toUi(resourceManager) }
            .bindSubscriptionAsync({
                viewState.render(it)

                if (it.chatAllowed) {
                    loadComments()
                } else {
                    viewState.hideComments()
                }
            })
    }

    override fun onCommentsLoadingRetry() {
        loadComments()
    }

    /**
     * Shows a loading state on subscribe, then either the comment list with the scroll flag passed
     * through or an error state.
     */
    fun loadComments(scrollToBottom: Boolean = false) {
        newsInteractor
            .getComments(id)
            .map { it.map { it.toPreviewUi(resourceManager) } }
            .bindSubscriptionAsync({
                commentsSize = it.size
                viewState.showComments(it, scrollToBottom)
            }, onError = {
                viewState.showCommentsError()
            }, onSubscribe = {
                viewState.showCommentsLoading()
            })
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    fun openImage(imageUrl: String?) {
        // Null, empty and non-http URLs are silently ignored; https passes because it starts with
        // http.
        if (imageUrl != null && imageUrl.isNotEmpty() && imageUrl.startsWith("http")) {
            dialogRouter.forward(
                DocumentDetailScreen(
                    DocumentUi(
                        imageUrl,
                        null,
                        "jpg",
                        null
                    )
                )
            )
        }
    }

    /**
     * Uses the parameter id, not the presenter's own news id.
     */
    fun openNewsAttachments(id: Long) {
        dialogRouter.forward(Screens.NewsAttachmentsScreen(id))
    }

    /**
     * Reads the item again so the latest limit and commenting flag decide; subscribing clears any
     * alert that is showing.
     */
    fun sendComment(comment: String) {
        newsInteractor
            .getById(id)
            .map {
                // A zero limit with commenting allowed means no limit
                return@map when {
                    it.commentingAllowed && it.commentsLimit == 0 -> true
                    // With a limit of 5, four loaded comments give 5 <= 5 and the comment is sent,
                    // while five give 6 <= 5 and the limit dialog appears; an item with commenting
                    // disallowed and a limit of 0 also fails here.
                    commentsSize + 1 <= it.commentsLimit -> true
                    else -> false
                }
            }
            .bindSubscriptionAsync(
                onSuccess = {
                    if (it) {
                        send(comment)
                    } else {
                        dialogRouter.showDialog(DialogFragment.Arguments(
                                messageRes = R.string.news_comments_limit_reached,
                                positiveBtnTextRes = R.string.shared_ok,
                                positiveBtnTextColorDesc = ColorDesc.accentNormal
                            )
                        )
                    }
                }, onSubscribe = {
                    viewState.fillAlert(AlertUi.Empty)
                }
            )
    }

    /**
     * The overlay is finished on both success and failure.
     */
    private fun send(comment: String) {
        overlayInteractor.startLoading()
        newsInteractor
            .sendComment(id, comment)
            .bindSubscriptionAsync({
                AnalyticsInteractor.sendEvent(NewsAnalyticsEvent.NEWS_NOTE_ADD_COMMENT)
                // Scrolling to the bottom shows the new comment, and the reload refreshes
                // commentsSize for the next limit check.
                loadComments(true)
                viewState.clearComments()
                overlayInteractor.finishLoading()
            }, onError = {
                overlayInteractor.finishLoading()
                viewState.fillAlert(
                    if (it.isNetworkError()) {
                        // Retry goes back through sendComment, so the limit is checked again and
                        // the alert is cleared on subscribe.
                        AlertUi.NetworkError(
                            onButtonClick = { sendComment(comment) },
                            onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
                        )
                    } else {
                        AlertUi.ServiceError(
                            onButtonClick = { sendComment(comment) },
                            onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
                        )
                    }
                )
            })
    }

}
