/*
 * Runs a ticket-cancel dialog. Reasons load from cancelReasonInteractor into reasonsRelay, whose
 * subscriber caches the selected id and shows the list. Item clicks push a re-marked list back
 * into the same relay. onCancelClick reads only that cached id, so it does nothing until a list
 * with a selected item has been emitted. On success it broadcasts two results, closes the dialog
 * and fragment and shows a snackbar; on failure it shows an alert with retry.
 */
package com.quararo.ticketsries.detailedold.cancel

import com.talmetec.AnalyticsInteractor
import com.core.models.data.ticket.cancelreason.CancelReason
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
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.catalogs.cancelreason.CancelReasonInteractor
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.detailed.TicketReasonDelegate
import com.quararo.ticketsries.detailed.cancel.CancelTicketView
import com.jakewharton.rxrelay2.BehaviorRelay

class CancelTicketPresenter(
    @TicketId private val ticketId: PrimitiveWrapper<Long>,
    private val ticketInteractor: TicketInteractor,
    private val cancelReasonInteractor: CancelReasonInteractor,
    private val dialogRouter: DialogRouter,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val fragmentRouter: FragmentRouter,
    override val schedulers: SchedulersProvider,
) : RxMvpPresenter<CancelTicketView>(), TicketReasonDelegate.Listener {

    /**
     * Holds the current reason list; being a BehaviorRelay it keeps the latest list in value,
     * which onItemClick reads to build the next one.
     */
    private val reasonsRelay = BehaviorRelay.create<List<ReasonUi>>()
    /**
     * Id of the first selected reason in the latest emitted list; null before any list arrives or
     * when none is selected, and then onCancelClick returns early.
     */
    private var selectedReasonId: Long? = null

    override fun onItemClick(item: ReasonUi) {
        // Builds a list with the clicked item marked and re-emits it, so the subscriber in init
        // refreshes both selectedReasonId and the view.
        reasonsRelay.accept(reasonsRelay.value.setSelected(item))
    }

    init {
        reasonsRelay.bindSubscriptionAsync {
            // Recomputed on every emission, so the cached id always follows the last list shown.
            selectedReasonId = it.firstOrNull { it.isSelected }?.id
            viewState.showReasons(it)
        }
        cancelReasonInteractor.get()
            .map { it.map(CancelReason::toUi) }
            .bindSubscriptionAsync {
                // The loaded list goes through setSelected(0) before its first emission, which
                // sets its initial selection state.
                reasonsRelay.accept(it.setSelected(0))
            }
    }

    fun onExitClick() = dialogRouter.exit()

    fun onCancelClick() {
        // With no selected reason the click is ignored and no loader is started.
        val reasonId = selectedReasonId ?: return
        loaderOverlayInteractor.startLoading()
        ticketInteractor.cancel(ticketId.value, reasonId)
            .bindSubscriptionAsync(
                {
                    // Clears any alert left by an earlier failed attempt.
                    viewState.fillAlert(AlertUi.Empty)
                    AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_CANCEL_SUCCESS)
                    loaderOverlayInteractor.finishLoading()
                    ResultBroadcasters.sendResult(CANCEL_TICKET_SUCCESS_RESULT, 0)
                    ResultBroadcasters.sendResult(DRAW_TICKET_CANCEL_RESULT, 0)
                    dialogRouter.exit()
                    fragmentRouter.exit()
                    snackBarInteractor.showSnackbarV2(SnackbarData(description = R.string.ticket_cancel_success))
                },
                {
                    if (it.isNetworkError())
                        // Both alerts take onCancelClick as retry, which re-reads
                        // selectedReasonId, and a dismiss action that clears the alert.
                        viewState.fillAlert(AlertUi.NetworkError(::onCancelClick, { viewState.fillAlert(AlertUi.Empty) }))
                    else
                        viewState.fillAlert(AlertUi.ServiceError(::onCancelClick, { viewState.fillAlert(AlertUi.Empty) }))
                    AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_CANCEL_ERROR)
                    // The loader is stopped on both paths, balancing startLoading above.
                    loaderOverlayInteractor.finishLoading()
                }
            )
    }

    companion object {
        private const val CANCEL_TICKET_SUCCESS_RESULT = 8814
        private const val DRAW_TICKET_CANCEL_RESULT = 2495
    }
}
