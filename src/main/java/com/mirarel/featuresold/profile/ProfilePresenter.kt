/*
 * Drives the profile screen. It renders the cached and observed profile, toggles notification and
 * call-detection settings, loads the balance, refreshes catalogs and signs the user out. Results
 * reach the view through Moxy's viewState, navigation goes through the fragment, dialog or root
 * routers, and Rx work runs through bindSubscriptionAsync. The profile cached in profileInteractor
 * is shared state: notification handlers put back an edited copy, and renderProfile combines it
 * with the permission result kept in allPermissionsIsGranted.
 */
package com.mirarel.featuresold.profile

import android.content.Context

import com.talmetec.AnalyticsInteractor
import com.talmetec.reportError
import com.talmetec.sendToAnalytic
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
import com.veltario.glide.VeltarioImage
import com.veltario.notification.mobileservices.location.MobileServiceInteractor
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.veltario.updatecatalogs.UpdateCatalogsInteractor
import com.quararo.authorizationries.AuthorizationInteractor
import com.quararo.catalogs.city.CityInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.profile.ries.analytic.AnalyticRiesProfileInteractor
import com.quararo.profile.ries.data.Profile
import com.dorroro.profile.core.data.balance.toUi
import com.dratatix.KeyValueStorage
import com.mirarel.R
import com.mirarel.business.analytics.profile.ProfileAnalyticsEvent
import com.mirarel.business.signout.SignOutInteractor
import com.mirarel.data.ColorSchemeInteractor
import com.mirarel.navigation.RootFragmentRouter
import com.mirarel.navigation.Screens

class ProfilePresenter(
    override val schedulers: SchedulersProvider,
    private val cityInteractor: CityInteractor,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val profileInteractor: ProfileInteractorRies,
    private val authorizationInteractor: AuthorizationInteractor,
    private val dialogRouter: DialogRouter,
    private val resourceManager: ResourceManager,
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
     * Runs when the presenter is built. It shows the loader and asks for the permission check,
     * then renders every profile the interactor emits, and it starts the notification check from
     * the cached notify value.
     */
    init {
        viewState.showLoader()
        viewState.checkCallDetectionPermissions()
        bindSubscriptionAsync(
            observable = profileInteractor.observe(),
            onNext = { renderProfile(it) }
        )
        viewState.checkNotificationsRequest(profileInteractor.getFromCache().notify)
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    /**
     * Asks for confirmation first, and only the positive button starts signOut.
     */
    fun onSignOutClick() = dialogRouter.showDialog(DialogFragment.Arguments(
            message = R.string.auth_sing_out_question,
            positiveButtonText = R.string.shared_exit,
            negativeButtonText = R.string.shared_cancel,
            onPositiveBtnClickCallback = { signOut() },
        ),
    )

    fun onColorSchemeClick() {
        AnalyticsInteractor.sendEvent(ProfileAnalyticsEvent.PROFILE_COLOR_THEME)
        dialogRouter.forward(Screens.ColorSchemeScreen)
    }

    fun openManagerPage(id: Long, name: String) = fragmentRouter.forward(Screens.SpecialistScreen(id, name))

    /**
     * Starts the overlay and sends analytics before loading, and both the success and the failure
     * path finish the overlay. The balance is mapped to display values with the given context. A
     * retry from the alert calls this method again, so the overlay and the analytics event repeat
     * too.
     */
    fun onBalanceClick(context: Context) {
        loaderOverlayInteractor.startLoading()
        AnalyticsInteractor.sendEvent(ProfileAnalyticsEvent.PROFILE_BALANCE)
        bindSubscriptionAsync(
            single = profileInteractor.getBalance().map { balance ->
                balance.toUi(context, resources = resourceManager)
            },
            onSuccess = { balance ->
                viewState.fillAlert(AlertUi.Empty)
                loaderOverlayInteractor.finishLoading()
                viewState.showBalance(balance.personalValue, balance.bonusValue, balance.accrualValue)
            },
            onError = { error ->
                loaderOverlayInteractor.finishLoading()
                showError(error) { onBalanceClick(context) }
            },
        )
    }

    /**
     * A null cached notify counts as off, so the view is asked for a change only when the switch
     * really differs. For example, with notify null, a click to on (true) triggers the request,
     * while a click to off (false) does nothing.
     */
    fun onNotificationsClick(isChecked: Boolean) {
        if ((profileInteractor.getFromCache().notify == true) != isChecked) {
            viewState.checkNotificationsRequest(isChecked, isUserAction = true)
        }
    }

    /**
     * Writes the choice to the cached profile at once, before the token update and report run, so
     * later cache reads already see it.
     */
    fun onNotifyChanged(isChecked: Boolean) {

        profileInteractor.put(
            profileInteractor.getFromCache().copy(notify = isChecked)
        )

        AnalyticsInteractor.sendEvent(
            when (isChecked) {
                true -> ProfileAnalyticsEvent.PROFILE_NOTIFICATION_ON
                false -> ProfileAnalyticsEvent.PROFILE_NOTIFICATION_OFF
            }
        )

        // andThen chains the two steps: the profile is reported only after the register token
        // update completes, and a failed token update skips the report.
        val completable = mobileServiceInteractor.updateRegisterToken()
            .andThen(
                analyticRiesProfileInteractor.reportProfile {
                    setNotificationsEnabled(isChecked)
                }
            )

        bindSubscriptionAsync(completable = completable)
    }

    /**
     * Whether or not a dialog is shown, notifications end up off. The cached profile gets notify
     * false, that value is reported, and the screen is rendered again from the new copy so the
     * switch returns to off.
     */
    fun onNotifyAccessDenied(isUserAction: Boolean) {
        when (isUserAction) {
            true -> showEnableNotificationsDialog()
            else -> Unit
        }
        profileInteractor.getFromCache()
            .copy(notify = false)
            .let { newProfile ->
                profileInteractor.put(newProfile)
                bindSubscriptionAsync(
                    completable = analyticRiesProfileInteractor.reportProfile {
                        setNotificationsEnabled(newProfile.notify)
                    }
                )
                renderProfile(newProfile)
            }
    }

    fun onCallDetectionClick() {
        fragmentRouter.forward(Screens.CallDetectionScreen)
    }

    /**
     * Stays false until onPermissionsChecked runs, so any render before then shows call-detection
     * permissions as not granted.
     */
    private var allPermissionsIsGranted: Boolean = false

    /**
     * Stores the permission result for renderProfile. When call detection is enabled in the
     * profile but permissions are missing, it saves call detection as not allowed.
     */
    fun onPermissionsChecked(isGranted: Boolean) {
        allPermissionsIsGranted = isGranted

        val profile = profileInteractor.getFromCache()

        if (profile.callDetection && !isGranted) {
            profileInteractor.saveCallDetectionIsAllowed(false)
        }

        renderProfile(profile)
    }

    fun onAvatarClick(photo: VeltarioImage) {
        dialogRouter.forward(Screens.PhotoSliderScreen(listOf(photo.forSize(VeltarioImage.Size.W640H480))))
    }

    /**
     * The flag is cleared before the snackbar is shown, so one theme change produces one message
     * even if this method is called repeatedly.
     */
    fun checkThemeChanged() {
        if (colorSchemeInteractor.shouldShowThemeChangedMessage) {
            colorSchemeInteractor.shouldShowThemeChangedMessage = false
            snackBarInteractor.showSnackbarV2(SnackbarData(message = R.string.color_scheme_theme_applied))
        }
    }

    /**
     * The overlay opens in onSubscribe with a starting message, each progress value replaces that
     * message, and both completion and error close it. A retry from the error alert runs this
     * whole method again, which first clears the alert.
     */
    fun onUpdateCatalogs() {
        viewState.fillAlert(AlertUi.Empty)

        sendToAnalytic(ProfileAnalyticsEvent.PROFILE_CATALOGS_UPDATE)
        bindSubscriptionAsync(
            observable = updateCatalogsInteractor.updateCatalogProgress(),
            onNext = { progress ->
                loaderOverlayInteractor.nextMessage(
                    message = resourceManager.getString(R.string.catalogs_updating_with_progress, progress)
                )
            },
            onComplete = {
                sendToAnalytic(ProfileAnalyticsEvent.PROFILE_CATALOGS_UPDATE_SUCCESS)
                loaderOverlayInteractor.finishLoading()
                snackBarInteractor.showSnackbarV2(snackbarData = SnackbarData(message = R.string.catalogs_updated))
            },
            onError = { throwable ->
                throwable.reportError(event = ProfileAnalyticsEvent.PROFILE_CATALOGS_UPDATE_ERROR)
                loaderOverlayInteractor.finishLoading()
                showError(throwable, action = ::onUpdateCatalogs)
            },
            onSubscribe = { loaderOverlayInteractor.startLoading(messageRes = R.string.catalogs_updating) },
        )
    }

    /**
     * Picks the alert type by checking the error and its direct cause for a network error, and
     * anything else becomes a service error. Both alerts run action from their button, and closing
     * either one resets the alert to Empty.
     */
    private fun showError(error: Throwable, action: () -> Unit) {
        when {
            error.isNetworkError() || error.cause?.isNetworkError() == true -> {
                viewState.fillAlert(AlertUi.NetworkError(
                    onButtonClick = action,
                    onCloseClick = { viewState.fillAlert(AlertUi.Empty) },
                ))
            }
            else -> {
                viewState.fillAlert(AlertUi.ServiceError(
                    onButtonClick = action,
                    onCloseClick = { viewState.fillAlert(AlertUi.Empty) },
                ))
            }
        }
    }

    private fun showEnableNotificationsDialog() = dialogRouter.showDialog(DialogFragment.Arguments(
            message = R.string.profile_notification_settings_phone,
            positiveButtonText = R.string.shared_settings,
            negativeButtonText = R.string.shared_cancel,
            onPositiveBtnClickCallback = { viewState.openAppSettings() },
        ),
    )

    /**
     * authorizationInteractor.signOut must complete before signOutInteractor.signOut starts.
     * Success and failure both replace the back stack with the authorization screen, but only
     * success sends the logout event and clears the analytics user id.
     */
    private fun signOut() {
        loaderOverlayInteractor.startLoading()
        bindSubscriptionAsync(
            completable = authorizationInteractor.signOut()
                .andThen(signOutInteractor.signOut()),
            onComplete = {
                AnalyticsInteractor.sendEvent(ProfileAnalyticsEvent.PROFILE_LOGOUT)
                AnalyticsInteractor.setUserId(null, keyValueStorage)
                loaderOverlayInteractor.finishLoading()
                rootFragmentRouter.newRoot(Screens.AuthorizationScreen())
            },
            onError = {
                loaderOverlayInteractor.finishLoading()
                rootFragmentRouter.newRoot(Screens.AuthorizationScreen())
            },
        )
    }

    /**
     * Each render takes its permission flag from allPermissionsIsGranted and its notification
     * availability from whether Google services are available at that moment, not from the profile
     * itself.
     */
    private fun renderProfile(profile: Profile) {
        viewState.showProfile(
            profile.toUi(
                cityInteractor = cityInteractor,
                phoneNumberFormatter = phoneNumberFormatter,
                permissionsForCallDetectionIsGranted = allPermissionsIsGranted,
                isNotificationEnable = mobileServiceInteractor.isGoogleServiceAvailable(),
            )
        )
    }
}
