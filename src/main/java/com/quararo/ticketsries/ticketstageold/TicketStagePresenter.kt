/*
 * Drives the ticket stage screen. On construction it shows a loader and asks TicketInteractor for
 * the stage of the injected ticket id, then sends the mapped UI list or the error to the view
 * state. Retry and the error stub's action rerun that load, and close exits through DialogRouter.
 */
package com.quararo.ticketsries.ticketstageold

import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.business.ticket.TicketInteractor
import javax.inject.Inject

@InjectViewState
class TicketStagePresenter @Inject constructor(
    @TicketId private val ticketId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val ticketInteractor: TicketInteractor,
    private val stubFacade: StubFacade
) : RxMvpPresenter<TicketStageView>(),
    PlaceholderView.Listener {

    /**
     * Loading starts as soon as the presenter is built, so showLoader is the first command queued.
     */
    init {
        loadTicketStage()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() = onRetryClick()

    fun onCloseClick() {
        dialogRouter.exit()
    }

    private fun loadTicketStage() {
        viewState.showLoader()
        // On success the stage is mapped with toUi before showData; on failure the Throwable is
        // passed to showErrorStub.
        bindSubscriptionAsync(
            ticketInteractor.getTicketStage(ticketId.value.toLong()),
            { ticketStage -> viewState.showData(ticketStage.toUi()) },
            { viewState.showErrorStub(it) })
    }

    fun onRetryClick() {
        loadTicketStage()
    }
}
