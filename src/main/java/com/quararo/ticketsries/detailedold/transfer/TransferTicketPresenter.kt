/*
 * Collects a transfer reason, a specialist and a commission percentage for one ticket, then
 * submits the transfer. Selector screens return their picks through ResultBroadcasters under two
 * request codes. The listeners for those codes are registered in init and removed in onDestroy.
 * The reason is looked up synchronously, while the specialist is loaded asynchronously and reduced
 * to a short contact. onTransferClick submits only when all three values are present; otherwise it
 * flags each missing one on the view. Success marks the ticket list for refresh and closes both
 * the dialog and the fragment, while failure shows an alert whose button retries the same request.
 */
package com.quararo.ticketsries.detailedold.transfer

import com.talmetec.AnalyticsInteractor
import com.core.models.data.specialist.ShortContact
import com.core.models.data.specialist.toShort
import com.core.models.data.ticket.transferreason.TicketTransferReason
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusService
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.catalogs.transferreason.TicketTransferReasonInteractor
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.business.ticket.TicketListHolder
import com.quararo.ticketsries.data.ticket.transfer.TransferTicket
import com.quararo.ticketsries.navigation.TicketNavigator
import com.fenritro.screens.reasonfortransfer.ReasonForTransferParams
import com.fenritro.selector.SelectorScreen
import javax.inject.Inject

class TransferTicketPresenter @Inject constructor(
    @TicketId private val ticketId: PrimitiveWrapper<Long>,
    private val ticketInteractor: TicketInteractor,
    private val dialogRouter: DialogRouter,
    private val reasonInteractor: TicketTransferReasonInteractor,
    private val ticketNavigator: TicketNavigator,
    private val specialistInteractor: SpecialistInteractor,
    private val fragmentRouter: FragmentRouter,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val networkStatusService: NetworkStatusService,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val ticketListHolder: TicketListHolder,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<TransferTicketView>() {

    /**
     * Last reason picked in the selector. It is null until a result arrives, and it is read both
     * as the preselection in onReasonClick and in onTransferClick.
     */
    private var reason: TicketTransferReason? = null
    /**
     * Set only after the specialist lookup succeeds. Its id is passed back to the specialist
     * selector as the current selection.
     */
    internal var specialistShortContact: ShortContact? = null

    init {
        // The result is cast to a list of ids and only the first id is used, so an empty list
        // leaves the current reason unchanged. If getById finds nothing, reason becomes null but
        // the view is not updated.
        ResultBroadcasters.addResultListener(REQUEST_REASON) { any ->
            (any as List<Long>).firstOrNull()?.let {
                val selected = reasonInteractor.getById(it)
                reason = selected
                selected?.let { viewState.setReason(it) }
            }
        }

        ResultBroadcasters.addResultListener(REQUEST_SPECIALIST) { any ->
            (any as List<Long>).firstOrNull()?.also {
                val realtorMapped = specialistInteractor.getById(it).map { it.toShort() }
                bindSubscriptionAsync(
                    realtorMapped,
                    onSuccess = {
                        specialistShortContact = it
                        viewState.setRealtor(it)
                    }
                )
            }
        }
    }

    /**
     * Preselects the stored reason, or the first catalog entry when nothing is chosen yet. An
     * empty catalog opens no selector.
     */
    fun onReasonClick() {
        bindSubscription(
            reasonInteractor.get(),
            onSuccess = {
                val id = (reason ?: it.firstOrNull())?.id?.toInt()
                if (id != null) {
                    dialogRouter.forward(
                        SelectorScreen(
                            ReasonForTransferParams(
                                listOf(id.toLong()),
                                REQUEST_REASON
                            )
                        )
                    )
                }
            }
        )
    }

    /**
     * Listeners are keyed by request code, so removing them here stops later results from reaching
     * this presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        ResultBroadcasters.removeResultListener(REQUEST_REASON)
        ResultBroadcasters.removeResultListener(REQUEST_SPECIALIST)
    }

    fun onExitClick() {
        dialogRouter.exit()
    }

    fun onRealtorClick() {
        ticketNavigator.forwardToSelectSpeicalistScreen(
            listOfNotNull(specialistShortContact?.id),
            REQUEST_SPECIALIST
        )
    }

    /**
     * percent must parse as a whole number. For example, "15" gives 15, while "", "  " or "12.5"
     * give null and lead to the percent error.
     */
    fun onTransferClick(percent: String) {

        val specialistId = specialistShortContact?.id
        val reason = reason?.id
        val commission = percent.takeIf { it.isNotBlank() }?.toLongOrNull()

        if (reason != null && specialistId != null && commission != null) {
            transferTicket(
                TransferTicket(
                    ticketId.value,
                    specialistId,
                    reason,
                    commission
                )
            )
        } else {
            validateAndShowErrors(specialistId, reason, commission)
        }
    }

    /**
     * The checks are independent, so every missing field shows its own error in the same pass.
     */
    private fun validateAndShowErrors(specialistId: Long?, reason: Long?, commission: Long?) {
        if (specialistId == null) {
            viewState.showSpecialistError()
        }

        if (reason == null) {
            viewState.showReasonError()
        }

        if (commission == null) {
            viewState.showPercentError()
        }
    }

    /**
     * The loader overlay started here is finished in both the success and the error callback. Each
     * retry button calls this method again with the same TransferTicket.
     */
    internal fun transferTicket(transferTicket: TransferTicket) {
        loaderOverlayInteractor.startLoading()
        bindSubscriptionAsync(
            ticketInteractor.transfer(transferTicket),
            onComplete = {
                viewState.fillAlert(AlertUi.Empty)
                AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKET_TRANSFER_SUCCESS)
                loaderOverlayInteractor.finishLoading()
                snackBarInteractor.showSnackbarV2(SnackbarData(null, R.string.tickets_success_transfer))
                ticketListHolder.needRefresh.accept(true)
                dialogRouter.exit()
                fragmentRouter.exit()
            },
            onError = {
                AnalyticsInteractor.reportError(TicketAnalyticEvent.TICKET_TRANSFER_ERROR, it)
                loaderOverlayInteractor.finishLoading()
                if (it.isNetworkError()) {
                    viewState.fillAlert(AlertUi.NetworkError(
                        onButtonClick = { transferTicket(transferTicket) },
                        onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
                    ))
                } else {
                    viewState.fillAlert(AlertUi.ServiceError(
                        onButtonClick = { transferTicket(transferTicket) },
                        onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
                    ))
                }
            }
        )
    }

    companion object {
        private const val REQUEST_REASON = 177
        private const val REQUEST_SPECIALIST = 9521
    }
}
