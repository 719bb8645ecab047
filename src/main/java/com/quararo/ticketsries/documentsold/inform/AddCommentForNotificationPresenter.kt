/*
 * Drives a dialog where the user writes a comment and sends a notification about a ticket's
 * documents to a chosen specialist. onSendClick checks the text, shows a loader and sends the
 * request through TicketDocumentsInteractor. On a true reply it sets a status flag, closes the
 * dialog and shows a snackbar. On a false reply or an error it shows an alert with a retry button.
 * Every outcome logs an analytics event chosen by specialist type, result and the ticket-origin
 * flag.
 */
package com.quararo.ticketsries.documentsold.inform

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.ticketsries.IsSendFromLawyerTicket
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.analytic.TicketDocumentsEvent
import com.quararo.ticketsries.business.ticket.documents.TicketDocumentsInteractor
import com.quararo.ticketsries.data.internal.ResponsibleSpecialistType
import com.quararo.ticketsries.data.ticket.notify.SendNotifications

class AddCommentForNotificationPresenter
constructor(
    @TicketId ticketIdWrapper: PrimitiveWrapper<Long>,
    @IsSendFromLawyerTicket isSendFromLawyerTicket: PrimitiveWrapper<Boolean>,
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val ticketDocumentsInteractor: TicketDocumentsInteractor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val statusSendingNotification: StatusNotificationHolder,
    private val snackBarInteractor: SnackBarV2Interactor
) : RxMvpPresenter<AddCommentForNotificationView>() {

    // Both wrappers are unwrapped once here, so the ticket id and origin flag stay fixed for the
    // life of the presenter.
    private val ticketId: Long = ticketIdWrapper.value
    private val isSendFromLawyerTicket: Boolean = isSendFromLawyerTicket.value

    // Runs only on the first attach, so the keyboard stream is subscribed once.
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        KeyboardInfoHolder.observe()
            .map { it.isOpen }
            .bindSubscriptionAsync(viewState::onKeyboardVisibilityChanged)
    }

    fun onExitClick() {
        dialogRouter.exit()
    }

    // Only an empty string is rejected, so a comment of spaces passes. The loader starts only
    // after this check, and every branch of the reply stops it again.
    fun onSendClick(comment: String, specialistType: ResponsibleSpecialistType) {
        if (comment.isEmpty()) {
            viewState.showEmptyCommentError()
            return
        } else {
            loaderOverlayInteractor.startLoading()
        }
        // Retry in either alert calls onSendClick again with the same comment and type. That
        // checks the text again, restarts the loader and sends a new request.
        ticketDocumentsInteractor.sendNotifications(SendNotifications(ticketId, specialistType.key, comment)).bindSubscriptionAsync(
            {
                // A false reply gets the same cleanup as an error. It always gets the simple
                // alert, because showAlert receives no throwable.
                if (it) {
                    sendEventBySpecialistType(true, specialistType)
                    loaderOverlayInteractor.finishLoading()
                    // The status flag is set before dialogRouter.exit(), and the snackbar is
                    // requested after it.
                    statusSendingNotification.setStatusSending(true)
                    dialogRouter.exit()
                    snackBarInteractor.showSnackbarV2(
                        SnackbarData(
                            messageRes = specialistType.stringRes
                        )
                    )
                } else {
                    sendEventBySpecialistType(false, specialistType)
                    loaderOverlayInteractor.finishLoading()
                    showAlert(null) {
                        onSendClick(comment, specialistType)
                    }
                }
            }, {
                // A thrown error gets the same cleanup as a false reply. Its throwable decides
                // whether the alert is the network alert or the generic one.
                sendEventBySpecialistType(false, specialistType)
                loaderOverlayInteractor.finishLoading()
                showAlert(it) {
                    onSendClick(comment, specialistType)
                }
            })
    }

    // Picks one of eight events. The specialist picks the lawyer or auditor names.
    // isSendFromLawyerTicket picks the CONTRACT_ events from InternalTicketAnalyticEvent over the
    // TICKET_DOCS_ events from TicketDocumentsEvent. success picks SUC or ER. For example,
    // AUDITOR, not from a lawyer ticket, with success gives TICKET_DOCS_NOTIFY_AUD_SEND_SUC. Any
    // other specialist type sends nothing.
    private fun sendEventBySpecialistType(success: Boolean, specialist: ResponsibleSpecialistType) {
        when (specialist) {
            ResponsibleSpecialistType.LAWYER -> {
                when {
                    isSendFromLawyerTicket && success -> {
                        AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.CONTRACT_NOTIFY_JUR_SEND_SUC)
                    }
                    isSendFromLawyerTicket && !success -> {
                        AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.CONTRACT_NOTIFY_JUR_SEND_ER)
                    }
                    !isSendFromLawyerTicket && success -> {
                        AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_NOTIFY_JUR_SEND_SUC)
                    }
                    !isSendFromLawyerTicket && !success -> {
                        AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_NOTIFY_JUR_SEND_ER)
                    }
                }
            }
            ResponsibleSpecialistType.AUDITOR -> {
                when {
                    isSendFromLawyerTicket && success -> {
                        AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.CONTRACT_NOTIFY_AUD_SEND_SUC)
                    }
                    isSendFromLawyerTicket && !success -> {
                        AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.CONTRACT_NOTIFY_AUD_SEND_ER)
                    }
                    !isSendFromLawyerTicket && success -> {
                        AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_NOTIFY_AUD_SEND_SUC)
                    }
                    !isSendFromLawyerTicket && !success -> {
                        AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_NOTIFY_AUD_SEND_ER)
                    }
                }
            }
            else -> {
            }
        }
    }

    // Both buttons first fill AlertUi.Empty to dismiss the alert, and only retry then runs block.
    // A null error makes the check below false, so it yields SimpleError.
    private fun showAlert(error: Throwable?, block: () -> Unit) {
        val onRetry = {
            viewState.fillAlert(AlertUi.Empty)
            block()
        }
        val onClose = {
            viewState.fillAlert(AlertUi.Empty)
        }
        viewState.fillAlert(
            if (error?.isNetworkError() == true) {
                AlertUi.NetworkError(
                    onButtonClick = onRetry,
                    onCloseClick = onClose,
                )
            } else {
                AlertUi.SimpleError(
                    onButtonClick = onRetry,
                    onCloseClick = onClose,
                )
            }
        )
    }
}
