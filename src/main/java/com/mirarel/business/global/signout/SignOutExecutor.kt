/*
 * Global action handler for signing out. It checks the stored access token first and signs out
 * only when one exists. On success it resets navigation to the authorization screen and sends a
 * success analytics event. On failure it reports the error to analytics and still passes the error
 * downstream.
 */
package com.mirarel.business.global.signout

import com.talmetec.AnalyticsInteractor
import com.core.models.data.global.GlobalAction
import com.core.models.data.global.GlobalActionsExecutor
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.dratatix.KeyValueCipherStorage
import com.mirarel.business.analytics.authorization.AuthorizationAnalyticsEvent
import com.mirarel.business.signout.SignOutInteractor
import com.mirarel.navigation.RootFragmentRouter
import com.mirarel.navigation.Screens

import io.reactivex.Completable

class SignOutExecutor(
  private val keyValueSypherStorage: KeyValueCipherStorage,
  private val signOutInteractor: SignOutInteractor,
  private val rootFragmentRouter: RootFragmentRouter,
  private val schedulers: SchedulersProvider,
) : GlobalActionsExecutor {
  override fun execute(action: GlobalAction): Completable {
    // The token is read synchronously when execute is called, not when the returned Completable is
    // subscribed.
    val token =
      keyValueSypherStorage.getString("access-token")
    // A null, empty or whitespace-only token means there is no session to end. In that case the
    // result completes at once, with no network call, navigation or analytics.
    return if (token.isNullOrBlank()) {
      Completable.complete()
    } else {
      // Switching to the main scheduler makes the completion callback, and so the router call in
      // onSuccess, run on the main thread. doOnError only observes the failure; it does not
      // swallow it.
      signOutInteractor.signOut().observeOn(schedulers.main())
        .doOnComplete { onSuccess() }
        .doOnError {
          AnalyticsInteractor.reportError(
            AuthorizationAnalyticsEvent.SIGN_OUT_CLEAR_DATA_ERROR,
            it,
          )
        }
    }
  }

  /**
   * Replaces the whole navigation stack with the authorization screen, so the user cannot go back
   * to signed-in screens.
   */
  private fun onSuccess() {
    rootFragmentRouter.newRoot(Screens.AuthorizationScreen(true))
    AnalyticsInteractor.sendEvent(
      AuthorizationAnalyticsEvent.SIGN_OUT_CLEAR_DATA_SUCCESS,
    )
  }
}
