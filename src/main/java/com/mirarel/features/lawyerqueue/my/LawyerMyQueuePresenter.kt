/*
 * Loads the lawyer's own queue in one request and maps each item to a UI model with
 * resourceManager. It drives LawyerMyQueueView and mirrors the outcome into LawyerQueueHolder as
 * Progress, Content with the item count, or Error. The load starts in init, so it runs as soon as
 * the container creates the presenter. The presenter is also the item listener that opens a
 * specialist screen.
 */
package com.mirarel.features.lawyerqueue.my

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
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
import com.mirarel.navigation.Screens

@InjectViewState
class LawyerMyQueuePresenter(
    override val schedulers: SchedulersProvider,
    private val fragmentRouter: FragmentRouter,
    private val lawyerQueueInteractor: LawyerQueueInteractor,
    private val resourceManager: ResourceManager,
    private val lawyerQueueHolder: LawyerQueueHolder
) : RxMvpPresenter<LawyerMyQueueView>(),
    LawyerQueueDelegate.Listener,
    LawyerQueueListPresenter {

    init {
        lawyerQueueHolder.setMy(LawyerQueueState.Progress)
        loadQueues()
    }

    /**
     * Progress is shown first, which on the fragment also scrolls the list to the top;
     * onRetryClick reruns this whole path.
     */
    private fun loadQueues() = viewState.run {
        showProgress()
        val single = lawyerQueueInteractor.getMy(PaginationParams(10000, 0))
            .map { list -> list.map { it.toUi(resourceManager) } }
        bindSubscriptionAsync(single,
            { it ->
                lawyerQueueHolder.setMy(LawyerQueueState.Content(it.size))
                if (!it.isEmpty()) {
                    showContent(it)
                } else {
                    showEmptyStub()
                }
            },
            {
                showErrorStub(it)
                // The holder moves to Error only after the stub has been shown.
                lawyerQueueHolder.setMy(LawyerQueueState.Error)
            })
    }

    override fun onRetryClick() {
        loadQueues()
    }

    override fun onPageRetryClick() {
        // The whole queue is loaded as a single page, so there is no page to retry
    }

    /**
     * The analytics event is sent before navigating, and name is passed on as is, even when it is
     * null.
     */
    override fun onSpecialistClick(id: Long, name: String?) {
        AnalyticsInteractor.sendEvent(LawyerQueueAnalyticEvents.LAWYER_LINE_SHOW_SPEC)
        fragmentRouter.forward(Screens.SpecialistScreen(id, name))
    }
}
