/*
 * Drives the profile screen: it renders the cached profile and every update from the profile
 * stream, and handles balance, notification, call-detection, catalog-update, color-scheme and
 * sign-out actions. The view (through viewState) and the user both call back into it. Network work
 * runs through bindSubscriptionAsync, with loader overlay start/finish calls around it. Failures
 * go through showError, which turns them into a snackbar or a retryable alert. Two values are
 * shared between calls: the profile cache in profileInteractor and the allPermissionsIsGranted
 * flag, which renderProfile reads whenever it builds the UI model.
 */
package com.mirarel.features.profile

import android.content.Context

import com.talmetec.AnalyticsInteractor
import com.talmetec.reportError
import com.talmetec.sendToAnalytic
import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.notification.mobileservices.location.MobileServiceInteractor
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.veltario.uikit.snackbar.SnackbarIconStyle
import com.veltario.updatecatalogs.UpdateCatalogsInteractor
import com.quararo.authorizationries.AuthorizationInteractor
import com.quararo.catalogs.city.CityInteractor
import com.quararo.profile.ries.analytic.AnalyticRiesProfileInteractor
import com.quararo.profile.ries.dataspace.Profile
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.dratatix.KeyValueStorage
import com.mirarel.R
import com.mirarel.business.analytics.profile.ProfileAnalyticsEvent
import com.mirarel.business.signout.SignOutInteractor
import com.mirarel.data.ColorSchemeInteractor
import com.mirarel.navigation.RootFragmentRouter
import com.mirarel.navigation.Screens
import javax.inject.Inject

@InjectViewState
class ProfilePresenter @Inject constructor(
    override val schedulers: SchedulersProvider,
    private val cityInteractor: CityInteractor,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val profileInteractor: ProfileInteractorRies,
    private val authorizationInteractor: AuthorizationInteractor,
    private val dialogRouter: DialogRouter,
    val resourceManager: ResourceManager,
    private val fragmentRouter: FragmentRouter,
    private val rootFragmentRouter: RootFragmentRouter,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val mobileServiceInteractor: MobileServiceInteractor,
    private val colorSchemeInteractor: ColorSchemeInteractor,
    private val analyticRiesProfileInteractor: AnalyticRiesProfileInteractor,
    private val signOutInteractor: SignOutInteractor,
    private val keyValueStorage: KeyValueStorage,
    private val updateCatalogsInteractor: UpdateCatalogsInteractor,
) : RxMvpPresenter<ProfileView>() {

    /**
     * Last result reported by the view's permission check. It stays false until
     * onPermissionsChecked runs, so any render before that shows call-detection permissions as not
     * granted.
     */
    private var allPermissionsIsGranted = false

    init {
        viewState.showLoader()
        // The view's answer comes back through onPermissionsChecked, which re-renders with the
        // real permission state.
        viewState.checkCallDetectionPermissions()
        // Renders each profile emitted by the interactor for as long as the presenter's
        // subscriptions live.
        bindSubscriptionAsync(
            profileInteractor.observe(),
            ::renderProfile
        )
        // Starts the notification check from the cached notify flag without marking it as a user
        // action, so a denial here opens no settings dialog.
        viewState.checkNotificationsRequest(profileInteractor.getFromCache().notify)
    }

    fun onBalanceClick(context: Context) {
        AnalyticsInteractor.sendEvent(ProfileAnalyticsEvent.PROFILE_BALANCE)
        // onSubscribe clears any alert left from an earlier failure and starts the overlay. Both
        // success and error finish the overlay before showing results.
        bindSubscriptionAsync(
            profileInteractor.getMyBalance()
                .map { balance ->
                    // An empty balance list is shown as a snackbar instead of an empty dialog
                    if (balance.isEmpty()) throw BalanceEmpty()
                    // Throwing inside map sends the empty case to onError, where showError
                    // recognises BalanceEmpty.
                    balance
                }
                .map { it.map { it.toUi(context, resourceManager) } },
            onSubscribe = {
                viewState.fillAlert(AlertUi.Empty)
                loaderOverlayInteractor.startLoading()
            },
            onSuccess = { billsBalance ->
                loaderOverlayInteractor.finishLoading()
                viewState.showBalance(billsBalance = billsBalance)
            },
            onError = { error ->
                loaderOverlayInteractor.finishLoading()
                showError(error) { onBalanceClick(context) }
            }
        )
    }

    /**
     * Leaves the profile screen through the fragment router.
     */
    fun onBackClick() {
        fragmentRouter.exit()
    }

    /**
     * Sign-out only starts from the confirmation dialog's positive button, never directly.
     */
    fun onSignOutClick() {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                messageRes = R.string.auth_sing_out_question,
                positiveButtonRes = R.string.shared_exit,
                negativeButtonRes = R.string.shared_cancel,
                onPositiveClick = { signOut() }
            )
        )
    }

    fun onColorSchemeClick() {
        AnalyticsInteractor.sendEvent(ProfileAnalyticsEvent.PROFILE_COLOR_THEME)
        dialogRouter.forward(screen = Screens.ColorSchemeScreen)
    }

    /**
     * Opens the specialist screen for the given id. The name is passed through as is and may be
     * null.
     */
    fun forwardToSpecialistScreen(id: Long, name: String?) = fragmentRouter.forward(
        screen = Screens.SpecialistScreen(id, name)
    )

    /**
     * Acts only when the switch differs from the cached flag, so a redundant callback for the
     * current value is ignored. isUserAction=true lets a later denial open the settings dialog.
     */
    fun onNotificationsClick(isChecked: Boolean) {
        if (profileInteractor.getFromCache().notify != isChecked) {
            viewState.checkNotificationsRequest(
                isChecked = isChecked,
                isUserAction = true
            )
        }
    }

    fun onNotifyChanged(isChecked: Boolean) {
        // Writes the new flag into the cached profile before the token update and report, which
        // only start afterwards.
        profileInteractor.put(profileInteractor.getFromCache().copy(notify = isChecked))
        AnalyticsInteractor.sendEvent(
            if (isChecked) {
                ProfileAnalyticsEvent.PROFILE_NOTIFICATION_ON
            } else {
                ProfileAnalyticsEvent.PROFILE_NOTIFICATION_OFF
            }
        )
        // andThen makes the profile report run only after the token update completes; if the
        // update fails, no report is sent.
        bindSubscriptionAsync(
            mobileServiceInteractor.updateRegisterToken().andThen(
                analyticRiesProfileInteractor.reportProfile {
                    setNotificationsEnabled(isChecked)
                }
            )
        )
    }

    /**
     * Always stores notify=false and reports it, whatever isUserAction is. Only a user-triggered
     * change also offers the app settings dialog.
     */
    fun onNotifyAccessDenied(isUserAction: Boolean) {
        if (isUserAction) showEnableNotificationsDialog()
        val profile = profileInteractor.getFromCache().copy(notify = false)
        profileInteractor.put(profile)
        bindSubscriptionAsync(
            analyticRiesProfileInteractor.reportProfile {
                setNotificationsEnabled(profile.notify)
            }
        )
        // Renders right away with the forced-off profile, so the switch shows off at once.
        renderProfile(profile)
    }

    fun onCallDetectionClick() {
        fragmentRouter.forward(Screens.CallDetectionScreen)
    }

    /**
     * For example, with callDetection=true and isGranted=false, the disallowed state is saved. The
     * render below still uses the profile read before that save.
     */
    fun onPermissionsChecked(isGranted: Boolean) {
        allPermissionsIsGranted = isGranted
        val profile = profileInteractor.getFromCache()
        if (profile.callDetection && !isGranted) {
            profileInteractor.saveCallDetectionIsAllowed(isAllowed = false)
        }
        renderProfile(profile)
    }

    /**
     * Opens the photo slider with this single photo as its only item.
     */
    fun onAvatarClick(photo: String) {
        dialogRouter.forward(Screens.PhotoSliderScreen(listOf(photo)))
    }

    /**
     * Clears the one-shot flag before showing the snackbar, so each theme change is announced
     * once.
     */
    fun checkThemeChanged() {
        if (colorSchemeInteractor.shouldShowThemeChangedMessage) {
            colorSchemeInteractor.shouldShowThemeChangedMessage = false
            snackBarInteractor.showSnackbarV2(
                snackbarData = SnackbarData(text = R.string.color_scheme_theme_applied),
            )
        }
    }

    /**
     * onSubscribe starts the overlay with a plain updating message. Each progress value then
     * replaces that message with the percentage text.
     */
    fun onUpdateCatalogs() {
        viewState.fillAlert(AlertUi.Empty)
        ProfileAnalyticsEvent.PROFILE_CATALOGS_UPDATE.sendToAnalytic()
        bindSubscriptionAsync(
            updateCatalogsInteractor.updateCatalogProgress(),
            onNext = { percentProgress ->
                loaderOverlayInteractor.nextMessage(
                    resourceManager.getString(
                        R.string.catalogs_updating_with_progress,
                        percentProgress,
                    )
                )
            },
            onComplete = {
                ProfileAnalyticsEvent.PROFILE_CATALOGS_UPDATE_SUCCESS.sendToAnalytic()
                loaderOverlayInteractor.finishLoading()
                snackBarInteractor.showSnackbarV2(SnackbarData(text = R.string.catalogs_updated))
            },
            onError = {
                it.reportError(ProfileAnalyticsEvent.PROFILE_CATALOGS_UPDATE_ERROR)
                loaderOverlayInteractor.finishLoading()
                showError(it) { onUpdateCatalogs() }
            },
            onSubscribe = { loaderOverlayInteractor.startLoading(R.string.catalogs_updating) }
        )
    }

    /**
     * retryAction becomes the alert button; a BalanceEmpty error shows an info snackbar without
     * it.
     */
    private fun showError(error: Throwable, retryAction: () -> Unit) {
        when (error) {
            is BalanceEmpty -> {
                snackBarInteractor.showSnackbarV2(
                    snackbarData = SnackbarData(
                        text = R.string.shared_balance_temp_unavailable,
                        iconStyle = SnackbarIconStyle.Info,
                    )
                )
            }
            else -> {
                when {
                    // Checks only the error and its direct cause; a network error nested deeper
                    // falls through to the service error alert.
                    error.isNetworkError() || error.cause?.isNetworkError() == true ->
                        viewState.fillAlert(
                            AlertUi.NetworkError(
                                onButtonClick = retryAction,
                                onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
                            )
                        )
                    else -> {
                        viewState.fillAlert(
                            AlertUi.ServiceError(
                                onButtonClick = retryAction,
                                onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The positive button asks the view to open the app's system settings, where notifications can
     * be enabled again.
     */
    private fun showEnableNotificationsDialog() {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                messageRes = R.string.profile_notification_settings_phone,
                positiveButtonRes = R.string.shared_settings,
                negativeButtonRes = R.string.shared_cancel,
                onPositiveClick = { viewState.openAppSettings() }
            )
        )
    }

    /**
     * Both outcomes finish the loader and make the authorization screen the new root. Only success
     * sends the logout event and clears the analytics user id.
     */
    private fun signOut() {
        loaderOverlayInteractor.startLoading()
        bindSubscriptionAsync(
            authorizationInteractor.signOut().andThen(signOutInteractor.signOut()),
            onComplete = {
                AnalyticsInteractor.sendEvent(ProfileAnalyticsEvent.PROFILE_LOGOUT)
                AnalyticsInteractor.setUserId(null, keyValueStorage)
                loaderOverlayInteractor.finishLoading()
                rootFragmentRouter.newRoot(Screens.AuthorizationScreen())
            },
            onError = {
                loaderOverlayInteractor.finishLoading()
                rootFragmentRouter.newRoot(Screens.AuthorizationScreen())
            }
        )
    }

    /**
     * Fills the UI model with the region code from the profile's city and the current permission
     * flag. Notifications count as enabled only when Google mobile services are available.
     */
    private fun renderProfile(profile: Profile) {
        viewState.showProfile(
            profile = profile.toUi(
                region = cityInteractor.getCountryCodeByCityId(profile.cityId),
                phoneNumberFormatter = phoneNumberFormatter,
                permissionsForCallDetectionIsGranted = allPermissionsIsGranted,
                isNotificationEnable = mobileServiceInteractor.isGoogleServiceAvailable()
            )
        )
    }

    /**
     * Marks an empty balance result so showError can tell it apart from real failures.
     */
    private class BalanceEmpty : Exception("Balance is empty")
}
