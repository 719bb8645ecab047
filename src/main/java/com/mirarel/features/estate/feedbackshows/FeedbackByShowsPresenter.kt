/*
 * Loads the reviews for one estate ticket page by page and shows them through FeedbackByShowsView.
 * The paginator calls requestPage with a page number, and its callbacks pass progress, errors and
 * data on to viewState. Loading starts as soon as the presenter is built. End-of-list and retry
 * events ask for the next page, and the error stub's action triggers a refresh.
 */
package com.mirarel.features.estate.feedbackshows

import com.core.models.space.data.objects.`object`.feedbackshow.FeedbackShowUi
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.objectsui.di.EstateTicketId
import com.veltario.uikit.placeholder.PlaceholderView
import com.mirarel.businessspace.shows.ShowsInteractor
import io.reactivex.Single

class FeedbackByShowsPresenter(
    override val schedulers: SchedulersProvider,
    @EstateTicketId id: PrimitiveWrapper<Long>,
    private val showInteractor: ShowsInteractor,
    private val dialogRouter: DialogRouter,
    private val resourceManager: ResourceManager,
    private val stubFacade: StubFacade
) : RxMvpPresenter<FeedbackByShowsView>(),
    PlaceholderView.Listener {

    /**
     * Read once at construction, so every page request uses the same ticket.
     */
    private val ticketId: Long = id.value

    /**
     * Must stay above the init block, because Kotlin runs initializers in declaration order and
     * restart would otherwise meet a null paginator.
     */
    private val paginator = PaginatorV2(
        this::requestPage,
        object : PaginatorV2.EmptyViewController<FeedbackShowUi> {
            override fun showPageLoadingProgress() = viewState.showPageProgress()
            override fun showPageLoadingError(error: Throwable) = viewState.showPageLoadingError(error)
            override fun hidePageLoadingProgress() = viewState.hidePageProgress()
            override fun showData(data: List<FeedbackShowUi>) = viewState.showData(data)
            override fun showEmptyError(error: Throwable) = viewState.showError(error)
            override fun hidePageLoadingError() = viewState.hidePageLoadingError()
        }
    )

    init {
        paginator.restart()
    }

    /**
     * Each request asks for 15 reviews. Both the fetch and the toUi mapping are subscribed on io,
     * and results come back on main, where the viewState callbacks run.
     */
    private fun requestPage(page: Int): Single<List<FeedbackShowUi>> =
        showInteractor.getShowReviews(ticketId, PaginationParams.create(page, 15))
            .map { feedbacks -> feedbacks.map { it.toUi(resourceManager) } }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())

    fun onEndReached() {
        paginator.loadNewPage()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        refresh()
    }

    /**
     * Shows the full-screen loader before the paginator refresh, so the error stub is replaced
     * while reloading.
     */
    private fun refresh() {
        viewState.showLoader()
        paginator.refresh()
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    /**
     * Retrying a failed page uses the same call as reaching the list's end.
     */
    fun onPageRetryClick() {
        paginator.loadNewPage()
    }
}
