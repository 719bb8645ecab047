/*
 * Runs the ticket stage checklist screen: it loads the ticket's stages, shows them and expands the
 * stage to work on next. The initial load and each checklist toggle both feed one relay of stage
 * ids, and the view expands a stage only when that id changes.
 */
package com.quararo.ticketsries.ticketstage

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.ticket.stagechecklist.TicketStagePosition
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.jakewharton.rxrelay2.BehaviorRelay

class TicketStagePresenter(
    @TicketId private val ticketId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val ticketInteractor: TicketInteractor,
    private val stubFacade: StubFacade
) : RxMvpPresenter<TicketStageView>(), PlaceholderView.Listener {

    /**
     * Holds the latest stage id to expand. It stays empty until a load finds a current stage or a
     * toggle reports one.
     */
    private val currentStageId: BehaviorRelay<Long> = BehaviorRelay.create()

    init {
        loadTicketStage()

        // Because of distinctUntilChanged, a toggle that returns the id already expanded does not
        // expand again. For example, if a load chose 5, a toggle returning 5 does nothing, while
        // one returning 6 expands stage 6.
        this.currentStageId
            .distinctUntilChanged()
            .bindSubscriptionAsync(viewState::expandNextStage)
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    // заглушка с ошибкой загрузки
    override fun onStubErrorActionClick() {
        onRetryClick()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Broadcast after the base teardown, with a fixed code and a true flag.
        ResultBroadcasters.sendResult(2 * 1247, true)
    }

    fun onCloseClick() {
        dialogRouter.exit()
    }

    fun onRetryClick() {
        loadTicketStage()
    }

    fun onChecklistClick(id: Long, isChecked: Boolean) {
        val event = if (isChecked) {
            TicketAnalyticEvent.TICKET_STAGE_CHECKBOX_ON
        } else {
            TicketAnalyticEvent.TICKET_STAGE_CHECKBOX_OFF
        }
        AnalyticsInteractor.sendEvent(event)
        // The id emitted by the request goes into the relay and may expand another stage.
        this.ticketInteractor
            .setTicketChecklist(id, this.ticketId.value, isChecked)
            .bindSubscriptionAsync(this.currentStageId::accept)

        // The view state records the toggle at once, without waiting for the request to finish.
        viewState.saveStateChecklist(id, isChecked)
    }

    private fun loadTicketStage() {
        viewState.showLoader()

        this.ticketInteractor
            .getTicketChecklists(this.ticketId.value)
            .map { it.toUi() }
            .bindSubscriptionAsync(
                {
                    viewState.showData(it)
                    // findLast picks the last stage marked CURRENT. If no stage is CURRENT, the
                    // relay keeps its old value and nothing expands.
                    it.findLast { stage ->
                        stage.currentStage == TicketStagePosition.CURRENT
                    }
                        ?.let { lastStage ->
                            this.currentStageId.accept(lastStage.stageId)
                        }
                },
                viewState::showError
            )
    }

    companion object
}
