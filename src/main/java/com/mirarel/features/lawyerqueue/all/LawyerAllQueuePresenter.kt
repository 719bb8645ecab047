/*
 * Loads the lawyer queue page by page and reports each load state to both the view and
 * LawyerQueueHolder. Construction sets the holder to Progress and starts the first refresh.
 * PaginatorV2 then calls requestPage and reports results through the anonymous controller, which
 * forwards them to viewState and the holder. Reaching the end of the list or retrying a page loads
 * the next page, and a full retry refreshes. A specialist tap logs an analytics event, then
 * navigates.
 */
package com.mirarel.features.lawyerqueue.all

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.mirarel.business.analytics.lawyerqueue.LawyerQueueAnalyticEvents
import com.mirarel.business.lawyerqueue.LawyerQueueInteractor
import com.mirarel.features.lawyerqueue.LawyerQueueHolder
import com.mirarel.features.lawyerqueue.LawyerQueueState
import com.mirarel.features.lawyerqueue.list.LawyerQueueListPresenter
import com.mirarel.features.lawyerqueue.queue.LawyerQueueDelegate
import com.mirarel.features.lawyerqueue.queue.LawyerQueueUi
import com.mirarel.navigation.Screens
import io.reactivex.Single

class LawyerAllQueuePresenter(
    override val schedulers: SchedulersProvider,
    private val lawyerQueueHolder: LawyerQueueHolder,
    private val lawyerQueueInteractor: LawyerQueueInteractor,
    private val resourceManager: ResourceManager,
    private val fragmentRouter: FragmentRouter
) : RxMvpPresenter<LawyerAllQueueView>(),
    LawyerQueueDelegate.Listener,
    LawyerQueueListPresenter {

    /**
     * The controller turns paginator states into view calls. The holder is updated only for
     * whole-list outcomes (data, empty, first-load or refresh error), never for page-level
     * progress or errors.
     */
    private val paginator = PaginatorV2(
        this::requestPage,
        object : PaginatorV2.EmptyViewController<LawyerQueueUi> {

            override fun showEmptyProgress() {
                viewState.showProgress()
            }

            override fun showEmptyView() {
                // On this path only the holder hears about the empty result; the view gets no
                // call.
                lawyerQueueHolder.setAll(LawyerQueueState.Content(0))
            }

            override fun showData(data: List<LawyerQueueUi>) {
                lawyerQueueHolder.setAll(LawyerQueueState.Content(data.size))
                viewState.showContent(data)
            }

            override fun showEmptyError(error: Throwable) {
                viewState.showErrorStub(error)
                lawyerQueueHolder.setAll(LawyerQueueState.Error)
            }

            override fun showRefreshProgress() {
                viewState.showProgress()
            }

            override fun showRefreshError(error: Throwable) {
                viewState.showErrorStub(error)
                lawyerQueueHolder.setAll(LawyerQueueState.Error)
            }

            override fun showPageLoadingProgress() {
                viewState.showPageLoadingProgress()
            }

            override fun hidePageLoadingProgress() {
                viewState.hidePageLoadingProgress()
            }

            override fun showPageLoadingError(error: Throwable) {
                viewState.showPageLoadingError(error)
            }

            override fun hidePageLoadingError() {
                viewState.hidePageLoadingError()
            }
        }
    )

    init {
        // The holder is set to Progress before refresh, so anything reading it sees loading until
        // the controller reports data, empty or error.
        lawyerQueueHolder.setAll(LawyerQueueState.Progress)
        paginator.refresh()
    }


    /**
     * Pages count from 1 with a fixed size of 15: page 1 asks for offset 0, and page 3 asks for
     * offset 30. Items are mapped to UI models on the io scheduler and delivered on main, where
     * the controller touches the view.
     */
    private fun requestPage(page: Int): Single<List<LawyerQueueUi>> {
        return lawyerQueueInteractor.get(
            paginationParams = PaginationParams(
                limit = 15,
                offset = ((page - 1) * 15)
            )
        )
            .map { it.map { item -> item.toUi(resourceManager) } }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
    }

    fun onEndReached() {
        paginator.loadNewPage()
    }

    override fun onPageRetryClick() {
        paginator.loadNewPage()
    }

    override fun onRetryClick() {
        paginator.refresh()
    }

    /**
     * The analytics event is sent first, then the specialist screen is opened with the given id
     * and the possibly null name.
     */
    override fun onSpecialistClick(id: Long, name: String?) {
        AnalyticsInteractor.sendEvent(LawyerQueueAnalyticEvents.LAWYER_LINE_SHOW_SPEC)
        fragmentRouter.forward(Screens.SpecialistScreen(id, name))
    }
}
