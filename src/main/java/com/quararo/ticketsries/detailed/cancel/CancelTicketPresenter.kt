/*
 * Drives a cancel-ticket dialog: it loads the cancel reasons for the ticket's type, keeps the
 * user's single choice, and cancels the ticket with that reason. Every reason list goes through
 * one BehaviorRelay, whose subscriber records the selected reason id and renders the list, so
 * loading and clicks only push new lists into it. Cancelling reads the recorded id and shows an
 * overlay loader while the request runs. On success it sends results, closes the screens and shows
 * a snackbar; on failure it shows an alert with a retry.
 */
package com.quararo.ticketsries.detailed.cancel

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.models.data.ticket.cancelreason.ReasonUi
import com.core.models.data.ticket.cancelreason.setSelected
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.businessspace.ticket.cancel.CancelReasonInteractor
import com.quararo.ticketsries.detailed.TicketReasonDelegate
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single

@InjectViewState
class CancelTicketPresenter(
        @TicketId private val ticketId: PrimitiveWrapper<Long>,
        private val ticketInteractor: TicketInteractor,
        private val cancelReasonInteractor: CancelReasonInteractor,
        private val dialogRouter: DialogRouter,
        private val loaderOverlayInteractor: LoaderOverlayInteractor,
        private val snackBarInteractor: SnackBarV2Interactor,
        private val fragmentRouter: FragmentRouter,
        private val stubFacade: StubFacade,
        override val schedulers: SchedulersProvider
) : RxMvpPresenter<CancelTicketView>(), TicketReasonDelegate.Listener, PlaceholderView.Listener {

    /**
     * Holds the latest reason list, selection included; as a BehaviorRelay it keeps that list, so
     * a click can build the next one from reasonsRelay.value.
     */
    private val reasonsRelay = BehaviorRelay.create<List<ReasonUi>>()

    /**
     * Id of the reason marked selected in the last list, or null when none is; while it is null,
     * onCancelClick does nothing.
     */
    private var selectedReasonId: Long? = null

    init {
        // Bound before the first load, so every list pushed to the relay, whether from loading or
        // from a click, updates selectedReasonId and redraws the view.
        bindSubscriptionAsync(
                observable = reasonsRelay,
                onNext = {
                    val selected = it.find { reason -> reason.isSelected }
                    selectedReasonId = selected?.id
                    viewState.showReasons(it)
                }
        )
        loadReasons()
    }

    private fun loadReasons() {
        // Reads the ticket from cache, fetches the cancel reasons for its type and maps each to
        // its UI model; an error at any step ends the chain in onError.
        val tittle: Single<List<ReasonUi>> = ticketInteractor
                .getTicketFromCache(ticketId.value)
                .flatMap { cancelReasonInteractor.get(ticketType = it.type) }
                .map { reasons -> reasons.map { it.toUi() } }
        // The loader appears on subscribe; on success the first reason is preselected, so a cancel
        // can be sent without any click.
        bindSubscriptionAsync(
                single = tittle,
                onSuccess = {
                    reasonsRelay.accept(it.setSelected(index = 0))
                },
                onError = viewState::showError,
                onSubscribe = { viewState.showLoader() }
        )
    }

    override fun onItemClick(item: ReasonUi) {
        // Builds a new list with the clicked item selected; the relay subscriber then updates the
        // stored id and the view.
        reasonsRelay.accept(reasonsRelay.value.setSelected(item = item))
    }

    override fun onStubErrorActionClick() {
        // Retrying from the error stub reloads the whole list, which resets the selection to the
        // first reason.
        loadReasons()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onExitClick() {
        dialogRouter.exit()
    }

    fun onCancelClick() {
        selectedReasonId?.let { reasonId ->
            loaderOverlayInteractor.startLoading()
            // On success the alert is cleared, the loader hidden, results sent under two fixed
            // codes, both dialog and fragment routers exited and a success snackbar shown; on
            // error the loader is hidden as well.
            bindSubscriptionAsync(
                    completable = ticketInteractor.cancelTicket(
                            ticketId = ticketId.value,
                            reason = reasonId
                    ),
                    onComplete = {
                        viewState.fillAlert(ui = AlertUi.Empty)
                        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_CANCEL_SUCCESS)
                        loaderOverlayInteractor.finishLoading()

                        ResultBroadcasters.sendResult(
                                8814, 0
                        )
                        ResultBroadcasters.sendResult(
                                2495, 0
                        )

                        dialogRouter.exit()
                        fragmentRouter.exit()
                        snackBarInteractor.showSnackbarV2(
                                SnackbarData(
                                        messageId = R.string.ticket_cancel_success
                                )
                        )
                    },
                    onError = { error ->
                        if (error.isNetworkError()) {
                            // Network errors and other errors get different alerts; both retry by
                            // calling onCancelClick again, which reads the selection current at
                            // that moment, and both close actions clear the alert.
                            viewState.fillAlert(
                                    ui = AlertUi.NetworkError(
                                            onButtonClick = ::onCancelClick,
                                            onCloseClick = { viewState.fillAlert(ui = AlertUi.Empty) }
                                    )
                            )
                        } else {
                            viewState.fillAlert(
                                    ui = AlertUi.ServiceError(
                                            onButtonClick = ::onCancelClick,
                                            onCloseClick = { viewState.fillAlert(ui = AlertUi.Empty) }
                                    )
                            )
                        }
                        AnalyticsInteractor.sendEvent(event = TicketAnalyticEvent.TICKET_CANCEL_ERROR)
                        loaderOverlayInteractor.finishLoading()
                    }
            )
        }
    }

    companion object
}
