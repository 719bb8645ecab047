/*
 * Drives the sign-in screen. The typed login and password live in a relay that enables the login
 * button. Sign-in either finishes directly or, when a second factor is required, opens a
 * two-factor overlay whose result returns through a broadcast listener. After sign-in it loads
 * both profiles and the catalogs, clears stale filters and selections, offers to save credentials
 * through SmartLock, and replaces the root with the bottom tabs. On creation it may unblock the
 * device IP and prefill credentials, and sign-in failures are routed to handleError.
 */
package com.mirarel.features.authorization

import android.app.Activity
import android.content.Intent

import com.talmetec.AnalyticsInteractor
import com.talmetec.BaseAnalyticEvent
import com.core.models.data.authorization.exceptions.IncorrectPasswordException
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.activity.aware.OnActivityResult
import com.core.stuffs.android.activity.aware.OnActivityResultListener
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.smartlock.SmartLockManager
import com.core.stuffs.string.toBase64String
import com.veltario.basecatalogs.error.UpdateCatalogError
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.filter.SearchFilterInteractor
import com.veltario.filter.space.SearchFilterInteractor as SpaceSearchFilterInteractor
import com.veltario.ipaddress.IpAddressInteractor
import com.veltario.notification.mobileservices.location.MobileServiceInteractor
import com.veltario.riesenv.EnvironmentHolder
import com.veltario.riesenv.base.Env
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.veltario.uikit.snackbar.SnackbarIconStyle
import com.veltario.updatecatalogs.UpdateCatalogsInteractor
import com.quararo.applicationupdate.repositories.CheckVersionInteractor
import com.quararo.authorizationries.AuthorizationInteractor
import com.quararo.authorizationries.data.SignInInfo
import com.quararo.authorizationries.exceptions.BlockedUserException
import com.quararo.authorizationries.exceptions.LoginAttemptsException
import com.quararo.authorizationries.exceptions.NoTokenException
import com.quararo.authorizationries.exceptions.UserBannedByBitNinja
import com.quararo.authorizationries.spaceenabled.CitiesWithEnabledSpaceInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.profile.ries.space.ProfileInteractorRies as SpaceProfileInteractorRies
import com.quararo.profile.ries.analytic.AnalyticRiesProfileInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.dratatix.KeyValueStorage
import com.mirarel.R
import com.mirarel.business.analytics.authorization.AuthorizationAnalyticsEvent
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.business.specialist.FavoriteSpecialistInteractor
import com.mirarel.di.HasSessionExpired
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.features.twofactorauthorization.TwoFactorAuthorizationFragment
import com.mirarel.navigation.RootFragmentRouter
import com.mirarel.navigation.Screens

import io.reactivex.Completable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import kotlin.system.exitProcess

/**
 * Both the old and space variants of the profile and search-filter interactors are injected.
 * Sign-in loads both profiles and clears both filters.
 */
class AuthorizationPresenter(
    @HasSessionExpired private val hasSessionExpired: PrimitiveWrapper<Boolean>,
    override val schedulers: SchedulersProvider,
    private val authorizationInteractor: AuthorizationInteractor,
    private val rootFragmentRouter: RootFragmentRouter,
    private val oldProfileInteractor: ProfileInteractorRies,
    private val profileInteractor: SpaceProfileInteractorRies,
    private val resourceManager: ResourceManager,
    private val favoriteSpecialistInteractor: FavoriteSpecialistInteractor,
    private val selectObjectsInteractor: SelectObjectsInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val smartLockManager: SmartLockManager,
    private val mobileServiceInteractor: MobileServiceInteractor,
    private val keyValueStorage: KeyValueStorage,
    private val ipAddressInteractor: IpAddressInteractor,
    private val dialogRouter: DialogRouter,
    private val onActivityResult: OnActivityResult,
    private val updateCatalogsInteractor: UpdateCatalogsInteractor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val analyticRiesProfileInteractor: AnalyticRiesProfileInteractor,
    private val citiesWithEnabledSpaceInteractor: CitiesWithEnabledSpaceInteractor,
    private val oldSearchFilterInteractor: SearchFilterInteractor,
    private val searchFilterInteractor: SpaceSearchFilterInteractor,
    private val checkVersionInteractor: CheckVersionInteractor
) : RxMvpPresenter<AuthorizationView>() {

    // Value snapshot of the form, where empty strings mean nothing has been typed. Data-class
    // equality lets saveCredentials compare it directly with the autofilled pair.
    data class LoginInfo(val login: String = "", val password: String = "")


    // Holds the latest form state and replays it to the subscriber in init, which drives the login
    // button.
    private val loginInfoRelay = BehaviorRelay.createDefault(LoginInfo())
    // Falls back to an empty LoginInfo when the relay holds no value, so updateLogin and
    // updatePassword always have a base to copy.
    private val currentInfo: LoginInfo get() = loginInfoRelay.value ?: LoginInfo()
    // Set only when SmartLock supplied both a login and a password. While it is null,
    // saveCredentials offers to save any successful pair.
    private var autoFilledInfo: LoginInfo? = null
    // Starts false. changePasswordSymbolsVisibility flips it only after handing the previous value
    // to the view.
    private var isPasswordVisible = false

    init {
        // Only an expired session triggers the IP check and an unblock attempt. The loader covers
        // this work and is finished whether unblocking completes or fails.
        if (hasSessionExpired.value) {
            ipAddressInteractor.checkIpIsBlocked()
                .doOnSubscribe { AnalyticsInteractor.sendEvent(AuthorizationAnalyticsEvent.AUTH_IP_CHECK) }
                .flatMapCompletable { if (it.isBlocked) unblockIp(it.ip) else Completable.complete() }
                .bindSubscriptionAsync(
                    onComplete = { loaderOverlayInteractor.finishLoading() },
                    onError = { loaderOverlayInteractor.finishLoading() },
                    onSubscribe = { loaderOverlayInteractor.startLoading() }
                )
        }
        // Example: login "user" with an empty password keeps the button disabled, and the first
        // non-empty password character enables it.
        loginInfoRelay.bindSubscriptionAsync {
            viewState.setLoginButtonEnabled(it.login.isNotEmpty() && it.password.isNotEmpty())
        }
        // Prefill runs once at creation, before the user types anything.
        tryToSetSavedCredentials()
        // Pushes the current environment and the stored update flag to the view at start.
        viewState.setSelectedEnvType(EnvironmentHolder.getCurrent().buildType)
        viewState.setUpdateAvailability(checkVersionInteractor.updateAvailability)
    }

    override fun onDestroy() {
        // Removes the two-factor result listener registered in openTwoFactorAuthorizationScreen,
        // so it does not fire after this presenter is gone.
        super.onDestroy()
        // result key of the two-factor authorization screen
        ResultBroadcasters.removeResultListener(655)
    }

    // Reads the latest snapshot once, so edits made while the request runs do not change what is
    // signed in or later saved.
    fun onLoginClick() {
        val info = currentInfo
        AnalyticsInteractor.sendEvent(AuthorizationAnalyticsEvent.AUTH_ENTER)
        // With an empty field the click only sends the analytics event above.
        if (info.login.isNotEmpty() && info.password.isNotEmpty()) {
            // The loader stays visible through sign-in, the optional two-factor step and
            // finishAuthorization. It is finished in onSuccessfulAuthorization, in handleError, or
            // by the two-factor listener.
            loaderOverlayInteractor.startLoading()
            authorizationInteractor
                .signIn(info.login, info.password)
                .sendMetrics(
                    AuthorizationAnalyticsEvent.AUTH_METRICS_START_LOADING,
                    AuthorizationAnalyticsEvent.AUTH_METRICS_ERROR_LOADING,
                    NoTokenException::class.java,
                    LoginAttemptsException::class.java,
                    IncorrectPasswordException::class.java,
                    BlockedUserException::class.java
                )
                .bindSubscriptionAsync(
                    onSuccess = { signInInfo ->
                        AnalyticsInteractor.sendEvent(AuthorizationAnalyticsEvent.AUTH_ENTER_SUCCESS)
                        signInInfo.extendedPassword?.let { extendedPassword ->
                            AnalyticsInteractor.sendEvent(AuthorizationAnalyticsEvent.AUTH_SEND_CODE)
                            // A non-null extendedPassword means a second factor is needed. Because
                            // openTwoFactorAuthorizationScreen returns Unit, the elvis branch runs
                            // only when extendedPassword is null.
                            openTwoFactorAuthorizationScreen(extendedPassword, info.login, info.password)
                        } ?: finishAuthorization(signInInfo, info.login, info.password)
                    },
                    onError = ::handleError
                )
        }
    }

    fun updatePassword(password: String) {
        // Each edit pushes a new snapshot, which re-evaluates the login button.
        loginInfoRelay.accept(currentInfo.copy(password = password))
    }

    fun updateLogin(login: String) {
        loginInfoRelay.accept(currentInfo.copy(login = login))
    }

    fun setNotification(isEnabled: Boolean) {
        // Sets notify on the cached profile of each profile interactor and keeps that copy's other
        // fields.
        oldProfileInteractor.put(oldProfileInteractor.getFromCache().copy(notify = isEnabled))
        profileInteractor.put(profileInteractor.getFromCache().copy(notify = isEnabled))
    }

    fun changePasswordSymbolsVisibility() {
        // The view receives the flag before it flips: the first call passes false and leaves the
        // field true.
        viewState.setPasswordStyle(isPasswordVisible)
        isPasswordVisible = !isPasswordVisible
    }

    private fun finishAuthorization(
        signInInfo: SignInInfo,
        login: String,
        password: String,
        isAuthFromTwoFactor: Boolean = false
    ) {
        // Steps run strictly in sequence. An error at any step skips the remaining steps, the
        // credential save and the navigation, and goes to handleError.
        oldProfileInteractor.load()
            .toSingleDefault(signInInfo)
            .flatMapCompletable { signInInfo ->
                signInInfo.userId?.let { selectObjectsInteractor.putOwnerId(it.toLong()) }
                favoriteSpecialistInteractor.load()
            }
            .andThen(profileInteractor.load())
            .andThen(mobileServiceInteractor.updateRegisterToken())
            .andThen(updateCatalogsInteractor.checkAndUpdateIfNeed())
            .andThen(oldSearchFilterInteractor.clear())
            .andThen(selectObjectsInteractor.clear())
            .andThen(searchFilterInteractor.clear())
            .andThen(analyticRiesProfileInteractor.reportProfileFromCache())
            .doOnComplete { tryToSaveCredentials(login, password) }
            .bindSubscriptionAsync(
                onComplete = { onSuccessfulAuthorization(isAuthFromTwoFactor) },
                onError = ::handleError
            )
    }

    fun onEnvClick() {
        viewState.showEnvTypes(EnvironmentHolder.getAll(), EnvironmentHolder.getCurrent())
    }

    fun onEnvSelected(env: Env) {
        Single
            .fromCallable {
                // The current environment is read before newEnv replaces it, so needRestart
                // compares the chosen env with the previous one.
                val currentEnv = EnvironmentHolder.getCurrent()
                val needRestart = env.needRestart(currentEnv)
                viewState.setSelectedEnvType(env.buildType)
                citiesWithEnabledSpaceInteractor.setAllWaysEnabled(env.isSpace)
                EnvironmentHolder.newEnv(env)
                needRestart
            }
            .doOnSuccess {
                if (it) {
                    snackBarInteractor.showSnackbarV2(
                        SnackbarData(messageRes = R.string.shared_need_restart_app)
                    )
                }
            }
            .delay(2, TimeUnit.SECONDS)
            .bindSubscriptionMain {
                // The two-second delay applies even when no restart is needed. When one is needed,
                // the process exits two seconds after the snackbar is shown.
                if (it) {
                    exitProcess(-1)
                }
            }
    }

    fun changeUpdateAvailability(isDisabled: Boolean) {
        checkVersionInteractor.updateAvailability = isDisabled
    }

    private fun onSuccessfulAuthorization(isAuthFromTwoFactor: Boolean) {
        // Uses the profile cached by the loads in finishAuthorization for the analytics user id
        // and the notification prompt.
        val profile = analyticRiesProfileInteractor.getCommonProfile()
        AnalyticsInteractor.setUserId(profile.id, keyValueStorage)
        viewState.checkNotificationRequest(profile.notify)
        AnalyticsInteractor.sendEvent(AuthorizationAnalyticsEvent.AUTH_SUCCESS)
        if (isAuthFromTwoFactor) {
            AnalyticsInteractor.sendEvent(AuthorizationAnalyticsEvent.AUTH_SUCCESS_TWO_FACTOR)
        } else {
            AnalyticsInteractor.sendEvent(AuthorizationAnalyticsEvent.AUTH_SUCCESS_ONE_FACTOR)
        }
        // Opens the bottom tabs on ESTATES as the new root, then hides the loader that has been
        // showing since onLoginClick.
        rootFragmentRouter.newRoot(Screens.BottomTabsScreen(BottomTabs.ESTATES))
        loaderOverlayInteractor.finishLoading()
    }

    // Registers the result listener before opening the overlay. A SignInInfo result resumes
    // finishAuthorization marked as two-factor, while any other result, including null, only hides
    // the loader. The login and password are captured for the later credential save.
    private fun openTwoFactorAuthorizationScreen(extendedPassword: String, login: String, password: String) {
        // result key of the two-factor authorization screen
        ResultBroadcasters.setResultListener(655) { result ->
            (result as? SignInInfo)?.let { signInInfo ->
                finishAuthorization(signInInfo, login, password, true)
            } ?: loaderOverlayInteractor.finishLoading()
        }
        // Example: login "a" and password "b" are joined as "a:b" and Base64-encoded, then passed
        // to the two-factor screen together with extendedPassword.
        val credentials = "$login:$password".toBase64String()
        rootFragmentRouter.forwardOverlay(
            Screens.TwoFactorAuthorizationScreen(
                TwoFactorAuthorizationFragment.Arguments(extendedPassword, credentials)
            )
        )
    }

    // Prefers SmartLock credentials. When SmartLock returns none, it falls back to the login
    // stored on the device.
    private fun tryToSetSavedCredentials() {
        // Registered before the request so that a credentials-read result arriving through
        // onActivityResult is handled.
        setCredentialResultListener()
        smartLockManager.getCredentials { credentials ->
            credentials?.let { (login, password) ->
                setCredentialsFromSmartLock(login, password)
            } ?: setCredentialsFromDevice()
        }
    }

    private fun setCredentialResultListener() {
        // The listener removes itself after any single result, whatever its request code. That is
        // why tryToSaveCredentials registers it again before saving.
        onActivityResult.setOnActivityResultListener(object : OnActivityResultListener {
            override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
                when (requestCode) {
                    // credentials read request
                    38972 -> {
                        if (resultCode == Activity.RESULT_OK) {
                            // A successful read fills the form the same way as the direct
                            // SmartLock callback.
                            smartLockManager.getUserDataFromIntent(data).let { (login, password) ->
                                setCredentialsFromSmartLock(login, password)
                            }
                        }
                    }
                    // credentials save request
                    38973 -> {
                        if (resultCode == Activity.RESULT_OK) {
                            showSuccessfulSavedCredentialSnackbar()
                        } else {
                            showFailedSaveCredentialsSnackbar()
                        }
                    }
                }

                onActivityResult.removeOnActivityResultListener()
            }
        })
    }

    private fun showSuccessfulSavedCredentialSnackbar() {
        snackBarInteractor.showSnackbarV2(
            SnackbarData(
                messageRes = R.string.auth_password_saved_successfully
            )
        )
    }

    private fun showFailedSaveCredentialsSnackbar() {
        snackBarInteractor.showSnackbarV2(
            SnackbarData(
                messageRes = R.string.auth_password_save_failed,
                iconStyle = SnackbarIconStyle.Error
            )
        )
    }

    // Fills the view and records the pair as autofilled only when both values are present. A
    // partial pair is dropped in favour of the stored login.
    private fun setCredentialsFromSmartLock(login: String?, password: String?) {
        if (login != null && password != null) {
            viewState.setLogin(login)
            viewState.setPassword(password)
            viewState.hideKeyboard()
            autoFilledInfo = LoginInfo(login, password)
        } else {
            setCredentialsFromDevice()
        }
    }

    // Fills only the login field and does not set autoFilledInfo.
    private fun setCredentialsFromDevice() {
        authorizationInteractor
            .getLogin()
            .bindSubscriptionAsync {
                viewState.setLogin(it)
                viewState.hideKeyboard()
            }
    }

    // Re-registers the activity-result listener first, because the earlier one may already have
    // removed itself.
    private fun tryToSaveCredentials(login: String, password: String) {
        setCredentialResultListener()
        saveCredentials(login, password)
    }

    // Skips saving when the pair equals what SmartLock filled in. Example: autofilled ("a","b")
    // with sign-in as ("a","b") saves nothing, while changing the password to "c" triggers a save
    // and a result snackbar.
    private fun saveCredentials(login: String, password: String) {
        if (autoFilledInfo != LoginInfo(login, password)) {
            smartLockManager.tryToSaveCredentials(login, password) {
                if (it) {
                    showSuccessfulSavedCredentialSnackbar()
                } else {
                    showFailedSaveCredentialsSnackbar()
                }
            }
        }
    }

    // Hides the loader, then maps the error to an alert, a snackbar or a dialog. The first
    // matching branch wins, so network errors are checked before the typed exceptions.
    private fun handleError(throwable: Throwable) {
        // Dismisses the alert by replacing it with AlertUi.Empty. It is used by the network and
        // service error alerts.
        val showTryAgainLaterAlertListener = { viewState.fillAlert(AlertUi.Empty) }
        loaderOverlayInteractor.finishLoading()
        when {
            throwable.isNetworkError() -> {
                viewState.fillAlert(
                    AlertUi.NetworkErrorWithoutButton(showTryAgainLaterAlertListener)
                )
            }
            // The message is formatted with attemptsLeft taken from the exception.
            throwable is LoginAttemptsException -> {
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(
                        text = resourceManager.getString(
                            R.string.auth_wrong_credentials,
                            throwable.attemptsLeft
                        ),
                        iconStyle = SnackbarIconStyle.Error
                    )
                )
            }
            throwable is BlockedUserException -> {
                AnalyticsInteractor.sendEvent(AuthorizationAnalyticsEvent.AUTH_USER_BLOCKED)
                dialogRouter.showDialog(
                    DialogFragment.Arguments(
                        titleRes = R.string.auth_blocked_user,
                        messageRes = R.string.auth_blocked_user_message,
                        positiveButtonRes = R.string.shared_call,
                        positiveListener = { viewState.showCallDialog() }
                    )
                )
            }
            // An incorrect password is shown with the user-not-found text.
            throwable is IncorrectPasswordException -> {
                AnalyticsInteractor.sendEvent(AuthorizationAnalyticsEvent.AUTH_WRONG_CREDENTIALS)
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(
                        messageRes = R.string.auth_user_not_found,
                        iconStyle = SnackbarIconStyle.Error
                    )
                )
            }
            throwable is UserBannedByBitNinja -> {
                dialogRouter.showDialog(
                    DialogFragment.Arguments(
                        titleRes = R.string.auth_ip_address_blocked,
                        messageRes = R.string.auth_ip_not_unblocked_contact_support_or_retry_later,
                        positiveButtonRes = R.string.shared_call,
                        positiveListener = { viewState.showCallDialog() })
                )
                // Reported with the device IP when the IP can be fetched.
                sendErrorEventWithUserIp(throwable, AuthorizationAnalyticsEvent.AUTH_IP_ERROR)
            }
            throwable is UpdateCatalogError -> {
                // Rethrown instead of being shown, so the stack trace below is not printed for it.
                throw throwable
            }
            else -> {
                // Any unmatched error is reported with the IP and shown as a generic service
                // error.
                sendErrorEventWithUserIp(throwable, AuthorizationAnalyticsEvent.AUTH_UNKNOWN_ERROR)
                viewState.fillAlert(
                    AlertUi.ServiceErrorWithoutButton(showTryAgainLaterAlertListener)
                )
            }
        }
        throwable.printStackTrace()
    }

    private fun sendErrorEventWithUserIp(
        throwable: Throwable,
        event: BaseAnalyticEvent
    ) {
        // Fetches the IP asynchronously. If that fetch fails, the error is still reported, just
        // without the ip_address field.
        ipAddressInteractor
            .get()
            .bindSubscriptionAsync(
                onSuccess = {
                    AnalyticsInteractor.reportError(
                        event,
                        throwable,
                        mapOf("ip_address" to it.ip)
                    )
                },
                onError = { AnalyticsInteractor.reportError(event, throwable) }
            )
    }

    // Adds analytics only. Errors still propagate, so the caller in init ends in its onError
    // branch and hides the loader.
    private fun unblockIp(ip: String): Completable {
        return ipAddressInteractor
            .unblock()
            .doOnError {
                AnalyticsInteractor.reportError(
                    AuthorizationAnalyticsEvent.AUTH_IP_NOT_UNBLOCKED,
                    it,
                    mapOf("ip_address" to ip)
                )
            }
            .doOnComplete {
                AnalyticsInteractor.sendEvent(
                    AuthorizationAnalyticsEvent.AUTH_IP_UNBLOCKED,
                    mapOf("ip_address" to ip)
                )
            }
    }
}
