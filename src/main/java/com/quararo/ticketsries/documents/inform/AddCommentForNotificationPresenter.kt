/*
 * Lets the user write a comment that notifies a responsible specialist about a ticket, and sends
 * it through TicketDocumentsInteractor while driving the view through viewState. When the view
 * first attaches, keyboard open and close changes are forwarded to the view. A send rejects an
 * empty comment, shows the loader overlay and sends the request. On success it records analytics,
 * marks StatusNotificationHolder as sent, closes the dialog and shows a snackbar. A false result
 * or an error records a failure event and shows an alert whose retry calls onSendClick again with
 * the same arguments.
 */
package com.quararo.ticketsries.documents.inform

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

class AddCommentForNotificationPresenter(
  @TicketId ticketIdWrapper: PrimitiveWrapper<Long>,
  @IsSendFromLawyerTicket isSendFromLawyerTicket: PrimitiveWrapper<Boolean>,
  override val schedulers: SchedulersProvider,
  private val dialogRouter: DialogRouter,
  private val ticketDocumentsInteractor: TicketDocumentsInteractor,
  private val loaderOverlayInteractor: LoaderOverlayInteractor,
  private val statusSendingNotification: StatusNotificationHolder,
  private val snackBarInteractor: SnackBarV2Interactor
) : RxMvpPresenter<AddCommentForNotificationView>() {

  /**
   * Both injected wrappers are unwrapped once here, so the values stay fixed for the presenter's
   * lifetime.
   */
  private val ticketId = ticketIdWrapper.value
  private val isSendFromLawyerTicket = isSendFromLawyerTicket.value

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    // Only the open flag of each keyboard event reaches the view, as a Boolean.
    KeyboardInfoHolder
      .observe()
      .map { it.isOpen }
      .bindSubscriptionAsync(viewState::onKeyboardVisibilityChanged)
  }

  fun onExitClick() {
    dialogRouter.exit()
  }

  fun onSendClick(comment: String, specialistType: ResponsibleSpecialistType) {
    // Only an exact empty string is rejected; a comment of spaces such as "  " passes and is sent
    // as is.
    if (comment.isEmpty()) {
      viewState.showEmptyCommentError()
      return
    }

    // Every branch below calls finishLoading, so the overlay is closed whether the result is true,
    // false or an error.
    loaderOverlayInteractor.startLoading()

    ticketDocumentsInteractor
      .sendNotifications(SendNotifications(ticketId, specialistType.key, comment))
      .bindSubscriptionAsync({
        // A false result counts as a failure without a throwable, so showAlert gets null and shows
        // the simple error.
        if (it) {
          sendEventBySpecialistType(true, specialistType)
          loaderOverlayInteractor.finishLoading()
          statusSendingNotification.setStatusSending(true)
          dialogRouter.exit()
          // The snackbar title comes from the chosen specialist type.
          snackBarInteractor.showSnackbarV2(SnackbarData(titleRes = specialistType.stringRes))
        } else {
          sendEventBySpecialistType(false, specialistType)
          loaderOverlayInteractor.finishLoading()
          // The retry goes back through onSendClick, so the empty check, the loader and the
          // analytics all run again.
          showAlert(null) { onSendClick(comment, specialistType) }
        }
      }, {
        sendEventBySpecialistType(false, specialistType)
        loaderOverlayInteractor.finishLoading()
        showAlert(it) { onSendClick(comment, specialistType) }
      })
  }

  private fun sendEventBySpecialistType(
    isSuccess: Boolean,
    specialist: ResponsibleSpecialistType
  ) {
    // For example, LAWYER with isSendFromLawyerTicket true and a failure sends
    // CONTRACT_NOTIFY_JUR_SEND_ER, while LAWYER with the flag false and a success sends
    // TICKET_DOCS_NOTIFY_JUR_SEND_SUC. Any other specialist type sends no event.
    when(specialist) {
      ResponsibleSpecialistType.LAWYER -> if (isSendFromLawyerTicket) {
        if (isSuccess) {
          AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.CONTRACT_NOTIFY_JUR_SEND_SUC)
        } else {
          AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.CONTRACT_NOTIFY_JUR_SEND_ER)
        }
      } else {
        if (isSuccess) {
          AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_NOTIFY_JUR_SEND_SUC)
        } else {
          AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_NOTIFY_JUR_SEND_ER)
        }
      }
      ResponsibleSpecialistType.AUDITOR -> if (isSendFromLawyerTicket) {
        if (isSuccess) {
          AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.CONTRACT_NOTIFY_AUD_SEND_SUC)
        } else {
          AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.CONTRACT_NOTIFY_AUD_SEND_ER)
        }
      } else {
        if (isSuccess) {
          AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_NOTIFY_AUD_SEND_SUC)
        } else {
          AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_NOTIFY_AUD_SEND_ER)
        }
      }
      else -> {}
    }
  }

  /**
   * A network error gets the NetworkError alert, while a null throwable or any other error gets
   * SimpleError. Both callbacks first reset the alert to Empty, and only the first one then runs
   * the action.
   */
  private fun showAlert(throwable: Throwable?, action: () -> Unit) {
    viewState.fillAlert(
      if (throwable?.isNetworkError() == true) {
        AlertUi.NetworkError(
          {
            viewState.fillAlert(AlertUi.Empty)
            action()
          },
          { viewState.fillAlert(AlertUi.Empty) })
      } else {
        AlertUi.SimpleError(
          {
            viewState.fillAlert(AlertUi.Empty)
            action()
          },
          { viewState.fillAlert(AlertUi.Empty) })
      }
    )
  }
}
