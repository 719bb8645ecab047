/*
 * Runs the second sign-in step: a four-character code is sent with the stored extended password
 * and the login and password decoded from the basic token. A 30-second countdown starts at
 * construction and restarts after a resend that returns a new extended password. Submit and resend
 * share one error handler that counts invalid-code attempts and can show a blocked-user dialog.
 * Results go out through ResultBroadcasters under one result code.
 */
package com.mirarel.features.twofactorauthorization

import android.os.CountDownTimer

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.TimeFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.string.empty
import com.core.stuffs.string.fromBase64ToString
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.objectsui.di.BasicToken
import com.veltario.objectsui.di.ExtendedPassword
import com.quararo.authorizationries.AuthorizationInteractor
import com.quararo.authorizationries.data.SignInInfo
import com.quararo.authorizationries.exceptions.BlockedUserException
import com.quararo.authorizationries.exceptions.InvalidPinCodeException
import com.mirarel.R
import com.mirarel.business.analytics.authorization.AuthorizationAnalyticsEvent
import com.mirarel.navigation.RootFragmentRouter

import java.util.concurrent.TimeUnit

@InjectViewState
class TwoFactorAuthorizationPresenter(
    @ExtendedPassword password: PrimitiveWrapper<String>,
    @BasicToken token: PrimitiveWrapper<String>,
    override val schedulers: SchedulersProvider,
    private val rootFragmentRouter: RootFragmentRouter,
    private val resourceManager: ResourceManager,
    private val timeFormatter: TimeFormatter,
    private val authorizationInteractor: AuthorizationInteractor,
    private val dialogRouter: DialogRouter
) : RxMvpPresenter<TwoFactorAuthorizationView>() {

    companion object {
        private const val SMS_TIMEOUT_SECONDS = 30L
        /**
         * Key for every broadcast here: a SignInInfo on success, or 0 when the screen closes after
         * back.
         */
        private const val TWO_FACTOR_LOGIN_RESULT = 655
    }

    private var backPressed = false
    private var smsTimeoutTimer: CountDownTimer? = null
    /**
     * A var because a resend may return a new extended password that later submissions must use.
     */
    private var extendedPassword = password.value
    private val basicToken = token.value

    /**
     * Reset to 3 by a resend that returns an extended password. Three wrong codes show 2, 1 and 0
     * tries left; a fourth shows the exhausted message and the blocked dialog.
     */
    private var codeAttempts = 3

    init {
        startTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick and onFinish from reaching the view state once the presenter is
        // destroyed.
        smsTimeoutTimer?.cancel()

        if (backPressed) {
            // 0 is sent only after onBackPressed; leaving any other way broadcasts nothing here.
            ResultBroadcasters.sendResult(TWO_FACTOR_LOGIN_RESULT, 0)
        }
    }

    fun onResendCodeClick() {
        viewState.hideKeyboard()
        viewState.showOverlayLoader()
        AnalyticsInteractor.sendEvent(AuthorizationAnalyticsEvent.AUTH_RESEND_CODE)
        // The token must decode to login:password; limit 2 keeps later colons in the password, so
        // "user:pa:ss" yields "user" and "pa:ss".
        val (login, password) = basicToken.fromBase64ToString().split(":", limit = 2)
        bindSubscriptionAsync(
            authorizationInteractor.signIn(login, password),
            { signInInfo: SignInInfo ->
                signInInfo.extendedPassword?.let {
                    // Keeps the second step going: store the new value for the next submit,
                    // restore three attempts and restart the countdown.
                    extendedPassword = it
                    codeAttempts = 3
                    startTimer()
                } ?: let {
                    // With no extended password the result is final, so it is broadcast and the
                    // screen exits, as on a successful code.
                    ResultBroadcasters.sendResult(TWO_FACTOR_LOGIN_RESULT, signInInfo)
                    rootFragmentRouter.exit()
                }
                viewState.hideOverlayLoader()
                viewState.showKeyboard()
            },
            ::handleError
        )
    }

    fun checkAndSendVerificationCode(resultCode: String) {
        // Longer input is cut to its first four characters and written back, so "123456" becomes
        // "1234"; shorter input is ignored.
        if (resultCode.length > 4) {
            viewState.setResultCode(resultCode.subSequence(0, 4).toString())
        } else if (resultCode.length == 4) {
            onCodeCompleted(resultCode)
            viewState.selectCode()
        }
    }

    fun onBackPressed() {
        backPressed = true
    }

    fun resendPinCode(pinCode: String) {
        onCodeCompleted(pinCode)
    }

    private fun onCodeCompleted(pinCode: String) {
        val (login, password) = basicToken.fromBase64ToString().split(":", limit = 2)
        viewState.hideKeyboard()
        viewState.showOverlayLoader()
        bindSubscriptionAsync(
            authorizationInteractor
                .signInWithPin(pinCode, extendedPassword, login, password)
                .sendMetrics(
                    AuthorizationAnalyticsEvent.AUTH_TWO_FACTOR_METRICS_START_LOADING,
                    AuthorizationAnalyticsEvent.AUTH_TWO_FACTOR_METRICS_ERROR_LOADING,
                    InvalidPinCodeException::class.java
                ),
            { info: SignInInfo ->
                AnalyticsInteractor.sendEvent(AuthorizationAnalyticsEvent.AUTH_SEND_CODE_SUCCESS)
                // The SignInInfo is broadcast before the screen exits.
                ResultBroadcasters.sendResult(TWO_FACTOR_LOGIN_RESULT, info)
                viewState.hideOverlayLoader()
                rootFragmentRouter.exit()
            },
            ::handleError
        )
    }

    /**
     * Serves both signIn and signInWithPin failures; every branch first removes the loader and
     * restores the keyboard.
     */
    private fun handleError(throwable: Throwable) {
        AnalyticsInteractor.sendEvent(AuthorizationAnalyticsEvent.AUTH_SEND_CODE_ERROR)
        viewState.hideOverlayLoader()
        viewState.showKeyboard()
        when (throwable) {
            is InvalidPinCodeException -> {
                if (codeAttempts > 0) {
                    // Decremented before display, so the message shows the tries left after this
                    // failure.
                    codeAttempts--
                    viewState.showCodeError(resourceManager.getString(R.string.auth_invalid_count_attempts, codeAttempts))
                } else {
                    viewState.showCodeError(resourceManager.getString(R.string.auth_exhausted_all_attempts))
                    showBlockedUserError()
                }
            }
            is BlockedUserException -> {
                AnalyticsInteractor.sendEvent(AuthorizationAnalyticsEvent.AUTH_CODE_USER_BLOCKED)
                viewState.showCodeError(resourceManager.getString(R.string.auth_exhausted_all_attempts))
                showBlockedUserError()
            }
            else -> {
                // Other errors go to the view unchanged and do not touch the attempt count.
                viewState.fillAlert(throwable)
            }
        }
    }

    private fun startTimer() {
        // Cancelling first leaves only one timer updating the view when a resend restarts it.
        smsTimeoutTimer?.cancel()
        val smsTimeoutMillis = TimeUnit.SECONDS.toMillis(SMS_TIMEOUT_SECONDS)
        smsTimeoutTimer = object : CountDownTimer(smsTimeoutMillis, TimeUnit.SECONDS.toMillis(1)) {
            override fun onFinish() {
                viewState.setCodeTimeoutSeconds(false, String.empty())
            }

            override fun onTick(millisUntilFinished: Long) {
                // toSeconds truncates, so 29,400 ms left shows as 29, and a tick with under a
                // second left reports 0 with the flag false.
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                viewState.setCodeTimeoutSeconds(seconds > 0, timeFormatter.formatSeconds(seconds))
            }
        }.apply { start() }
    }

    private fun showBlockedUserError() {
        // When the dialog is dismissed, its listener asks the view to show the call dialog.
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                titleRes = R.string.auth_blocked_user,
                messageRes = R.string.auth_blocked_user_message,
                positiveButtonRes = R.string.shared_call,
                dismissListener = {
                    viewState.showCallDialog()
                }
            )
        )
    }
}
