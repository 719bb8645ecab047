/*
 * Checks whether the current IP address is blocked, asks for it to be unblocked when it is, and
 * sends analytics events at each step. It can also show an alert offering a call to the user when
 * unblocking fails. checkBlockedAndUnblockIfNeed builds a lazy Completable: nothing runs until it
 * is subscribed. Then the check event is sent, and the check result decides between calling
 * unblock and completing at once. showUnblockErrorAlert works on its own: it forwards a dialog
 * whose positive button sends an event and then runs the caller's callback.
 */
package com.mirarel.features.ipaddress

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.alertdialog.AlertDialogFragment
import com.veltario.coreandroid.dialogs.alertdialog.AlertDialogScreen
import com.veltario.ipaddress.IpAddressInteractor
import com.veltario.ipaddress.analytic.UnblockIpScreenName
import com.veltario.ipaddress.facade.IpAddressFacade
import com.mirarel.R
import com.mirarel.business.analytics.ipaddress.IpAddressAnalyticEvent

import io.reactivex.Completable

class IpAddressFacadeImpl(
  private val ipAddressInteractor: IpAddressInteractor,
  private val dialogRouter: DialogRouter
) : IpAddressFacade {
  override fun checkBlockedAndUnblockIfNeed(screenName: UnblockIpScreenName): Completable =
    ipAddressInteractor.checkIpIsBlocked()
      .doOnSubscribe {
        AnalyticsInteractor.sendEvent(IpAddressAnalyticEvent.SCREEN_IP_CHECK,
          mapOf(EVENT_PARAM_SCREEN to screenName.name))
      }
      .flatMapCompletable { result ->
        if (result.isBlocked) {
          // After the failure event is logged in doOnError, an unblock error still reaches the
          // subscriber as an error.
          ipAddressInteractor.unblock()
            .doOnComplete {
              AnalyticsInteractor.sendEvent(IpAddressAnalyticEvent.SCREEN_IP_UNBLOCKED,
                mapOf(
                  EVENT_PARAM_IP_ADDRESS to result.ip,
                  EVENT_PARAM_SCREEN to screenName.name
                )
              )
            }
            .doOnError { error ->
              AnalyticsInteractor.sendEvent(IpAddressAnalyticEvent.SCREEN_IP_NOT_UNBLOCKED,
                mapOf(
                  EVENT_PARAM_DESCRIPTION to error.localizedMessage,
                  EVENT_PARAM_IP_ADDRESS to result.ip,
                  EVENT_PARAM_SCREEN to screenName.name
                )
              )
            }
        } else {
          // When the address is not blocked, the stream completes with no unblock request and no
          // further event.
          Completable.complete()
        }

      }

  override fun showUnblockErrorAlert(screenName: UnblockIpScreenName, onPostiveClick: () -> Unit) {
    val resultListener = ResultListener {
      // The event is sent before the caller's callback runs; the cancel button has no listener, so
      // cancelling sends nothing.
      AnalyticsInteractor.sendEvent(IpAddressAnalyticEvent.SCREEN_IP_ALERT_CALL,
        mapOf(EVENT_PARAM_SCREEN to screenName.name))

      onPostiveClick()
    }

    val arguments = AlertDialogFragment.Arguments(
      titleRes = R.string.auth_ip_address_blocked,
      messageRes = R.string.auth_ip_not_unblocked_contact_support_or_retry_later,
      positiveTextRes = R.string.shared_call,
      negativeTextRes = R.string.shared_cancel,
      positiveResultListener = resultListener
    )

    dialogRouter.forward(AlertDialogScreen(arguments))

  }

  companion object {
    private const val EVENT_PARAM_SCREEN = "screen"
    private const val EVENT_PARAM_IP_ADDRESS = "ip_address"
    private const val EVENT_PARAM_DESCRIPTION = "description"
  }
}
