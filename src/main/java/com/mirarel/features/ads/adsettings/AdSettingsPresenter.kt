/*
 * Drives an ad settings dialog for one object: it loads two tri-state flags (third-party site ban
 * and closed base placement) for objectId, shows or hides their controls, and keeps the loaded
 * values and the user's edits in two relays. The check-change and comment callbacks only update
 * the current relay. onSaveClick compares current against original to decide whether to exit, ask
 * for a comment, ask for confirmation or call applySettings. applySettings sends only the flags
 * that differ and clears ads when the ban is on. It then shows a snackbar and closes the dialog,
 * or routes any failure through showError with a retry.
 */
package com.mirarel.features.ads.adsettings

import com.talmetec.AnalyticsInteractor
import com.core.models.data.ads.settings.AdSettings
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.catalogs.city.CityInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.dorroro.ads.business.AdsException
import com.dorroro.ads.business.AdsInteractor
import com.dorroro.ads.data.domain.AdSettingsState
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.ads.AdsAnalyticsEvent
import com.mirarel.di.ObjectId
import com.mirarel.features.ads.generalads.AdsSelectHolder
import com.mirarel.features.ads.AdsHolder
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class AdSettingsPresenter(
    @ObjectId private val objectId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val resourceManager: ResourceManager,
    private val adsInteractor: AdsInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val profileInteractorRies: ProfileInteractorRies,
    private val cityInteractor: CityInteractor,
    private val adsSelectHolder: AdsSelectHolder,
    private val adsHolder: AdsHolder,
    private val stubFacade: StubFacade
) : RxMvpPresenter<AdSettingsView>(), PlaceholderView.Listener {

    companion object {
        // Cities where the closed base option is offered
        private val SETTINGS_AVAILABLE_CITIES = listOf(155L)
    }

    /**
     * Holds the values as loaded; every save decision compares adCurrentSettingsData against this
     * relay to find pending changes.
     */
    private val adOriginalSettingsData: BehaviorRelay<AdSettings> = BehaviorRelay.createDefault(AdSettings())
    /**
     * Holds the user's edits, including the ban comment; starts as a default AdSettings() until
     * the load fills it.
     */
    private val adCurrentSettingsData: BehaviorRelay<AdSettings> = BehaviorRelay.createDefault(AdSettings())

    init {
        loadSettings()
        // Runs alongside loadSettings: the closed base control is revealed only when the profile's
        // city is in SETTINGS_AVAILABLE_CITIES and the role is REALTOR or ADMIN; any other case
        // leaves the view as it is.
        bindSubscriptionAsync(profileInteractorRies.get(), { profile ->
            if (profile.cityId in SETTINGS_AVAILABLE_CITIES) {
                when (profile.getUserRole()) {
                    com.quararo.profile.ries.data.UserRole.REALTOR -> viewState.showCloseBase()
                    com.quararo.profile.ries.data.UserRole.ADMIN -> viewState.showCloseBase()
                    else -> Unit
                }
            }
        })
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        // Retrying from the error stub repeats the whole load, so progress is shown again.
        loadSettings()
    }

    /**
     * Maps each tri-state into the relays and the view: Checked and NotChecked set the control,
     * Disabled hides it. Each update copies the relay's current value, so changing one flag keeps
     * the other fields.
     */
    private fun loadSettings() {
        bindSubscriptionAsync(
            adsInteractor.loadSettingForAds(objectId.value),
            onSuccess = { settings ->
                viewState.showContent()
                settings.isBanUploads.run {
                    when (this) {
                        is AdSettingsState.Checked -> {
                            // Writing the same value to current and original leaves no pending ban
                            // change right after a load.
                            adCurrentSettingsData.accept(adCurrentSettingsData.value.copy(deniedAdSite = true))
                            adOriginalSettingsData.accept(adOriginalSettingsData.value.copy(deniedAdSite = true))
                            viewState.changeSiteState(true)
                        }
                        is AdSettingsState.NotChecked -> {
                            adCurrentSettingsData.accept(adCurrentSettingsData.value.copy(deniedAdSite = false))
                            adOriginalSettingsData.accept(adOriginalSettingsData.value.copy(deniedAdSite = false))
                            viewState.changeSiteState(false)
                        }
                        is AdSettingsState.Disabled ->  {
                            // For Disabled only the original is reset to false, and the control is
                            // hidden from the user.
                            adOriginalSettingsData.accept(adOriginalSettingsData.value.copy(deniedAdSite = false))
                            viewState.hideSiteState()
                        }
                    }
                }
                settings.isInHiddenBase.run {
                    when (this) {
                        is AdSettingsState.Checked -> {
                            // Current and original are set together, so a fresh load leaves no
                            // pending closed base change.
                            adCurrentSettingsData.accept(adCurrentSettingsData.value.copy(accessCloseBase = true))
                            adOriginalSettingsData.accept(adOriginalSettingsData.value.copy(accessCloseBase = true))
                            viewState.changeCloseBaseState(true)
                        }
                        is AdSettingsState.NotChecked -> {
                            adOriginalSettingsData.accept(adOriginalSettingsData.value.copy(accessCloseBase = false))
                            viewState.changeCloseBaseState(false)
                        }
                        is AdSettingsState.Disabled -> {
                            adOriginalSettingsData.accept(adOriginalSettingsData.value.copy(accessCloseBase = false))
                            viewState.hideCloseBaseState()
                        }
                    }
                }
            },
            onError = viewState::showError,
            onSubscribe = {
                viewState.showProgress()
            }
        )
    }

    /**
     * Stores the new ban value, then shows the comment field only when the ban is turned on
     * compared with the loaded value. Example: loaded true, user unchecks and checks again; the
     * values match, so the comment stays hidden.
     */
    fun onBannedSiteCheckChange(isChecked: Boolean) {
        viewState.run {
            this@AdSettingsPresenter.adCurrentSettingsData.accept(
                this@AdSettingsPresenter.adCurrentSettingsData.value.copy(deniedAdSite = isChecked)
            )
            if (isChecked) {
                if (this@AdSettingsPresenter.adCurrentSettingsData.value.deniedAdSite != this@AdSettingsPresenter.adOriginalSettingsData.value.deniedAdSite) showBannedComment() else hideBannedComment()
            } else {
                hideBannedComment()
            }
        }
    }

    internal fun applySettings() {
        // Read once here; the success handler compares this snapshot with the original to choose
        // the analytics event.
        val settingsData = adCurrentSettingsData.value

        loaderOverlayInteractor.startLoading()

        // A request is made only for a changed flag. Example: loaded false, now true, so
        // applyAdThirdPartySites is called with the comment; if unchanged, Single.just(true)
        // counts as success with no call.
        val bannedInAds = (
            if (settingsData.deniedAdSite != adOriginalSettingsData.value.deniedAdSite)
                adsInteractor.applyAdThirdPartySites(objectId.value, settingsData.deniedAdSite, settingsData.comment)
            else
                Single.just(true)
        )
        val inCloseBase = (
            if (settingsData.accessCloseBase != adOriginalSettingsData.value.accessCloseBase)
                adsInteractor.applyInCloseBase(objectId.value, settingsData.accessCloseBase)
            else
                Single.just(true)
        )
        // Chosen from the current ban value, changed or not; the Completable is subscribed only
        // inside the flatMap below, after both flag results arrive.
        val clearAds = if (adCurrentSettingsData.value.deniedAdSite) adsInteractor.clearAds() else Completable.complete()

        // zip waits for both singles; an error in either goes to onError. flatMap then runs
        // clearAds and passes the pair through unchanged.
        bindSubscriptionAsync(
            bannedInAds.zipWith(inCloseBase, BiFunction { t1: Boolean, t2: Boolean -> Pair(t1, t2) }).flatMap { clearAds.toSingleDefault(it) },
            onSuccess = {
                if (settingsData.deniedAdSite != adOriginalSettingsData.value.deniedAdSite) AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_SETTINGS_ADS_BAN)
                else if (settingsData.accessCloseBase != adOriginalSettingsData.value.accessCloseBase) AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_SETTINGS_CLOSE_BASE)

                loaderOverlayInteractor.finishLoading()
                if (it.first && it.second) {
                    // Both results true: the holders are flagged so other ad screens refresh, and
                    // the dialog closes.
                    AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_SETTINGS_CHANGE_SUCCESS)
                    snackBarInteractor.showSnackbarV2(SnackbarData(null, R.string.estate_ad_settings_saved))
                    adsHolder.setNeedRefresh(true)
                    adsSelectHolder.setUpdateStatus(true)
                    dialogRouter.exit()
                }
                else {
                    AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_SETTINGS_CHANGE_ERROR)
                    // A false result is not an AdsException, so it reaches the alert path with
                    // applySettings as the retry.
                    showError(java.lang.Exception()) { applySettings() }
                }
            },
            onError = {
                loaderOverlayInteractor.finishLoading()
                AnalyticsInteractor.sendEvent(AdsAnalyticsEvent.ADS_SETTINGS_CHANGE_ERROR)
                showError(it) { applySettings() }
            }
        )
    }

    /**
     * Only records the edit; nothing is sent until save.
     */
    fun onPlaceInClosedBaseCheckChange(isChecked: Boolean) {
        adCurrentSettingsData.accept(adCurrentSettingsData.value.copy(accessCloseBase = isChecked))
    }

    fun onCommentValueChange(comment: String) {
        adCurrentSettingsData.accept(adCurrentSettingsData.value.copy(comment = comment))
    }

    fun onCloseClick() {
        dialogRouter.exit()
    }

    /**
     * Example traces: ban off and unchanged with closed base changed calls applySettings without
     * confirmation; ban off and nothing changed just exits; ban on with an empty comment shows the
     * comment error; ban on with a comment asks for confirmation; ban turned off from a loaded
     * true calls applySettings directly.
     */
    fun onSaveClick() {
        when {
            // The ad ban is off and unchanged: only the closed base flag may need saving
            !adCurrentSettingsData.value.deniedAdSite && adCurrentSettingsData.value.deniedAdSite == adOriginalSettingsData.value.deniedAdSite -> when {
                adCurrentSettingsData.value.deniedAdSite == adOriginalSettingsData.value.deniedAdSite && adCurrentSettingsData.value.accessCloseBase != adOriginalSettingsData.value.accessCloseBase -> applySettings()
                else -> dialogRouter.exit()
            }
            else -> when {
                // The confirmation dialog is offered only once a non-empty comment exists.
                adCurrentSettingsData.value.deniedAdSite && adCurrentSettingsData.value.comment.length > 0 -> onTrySaveSettings()
                adCurrentSettingsData.value.deniedAdSite && adCurrentSettingsData.value.comment.length == 0 -> viewState.showCommentError()
                !adCurrentSettingsData.value.deniedAdSite -> applySettings()
                else -> onTrySaveSettings()
            }
        }
    }

    /**
     * applySettings runs only from the positive button; cancelling keeps the edits, so the user
     * can save again.
     */
    private fun onTrySaveSettings() {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                messageRes = R.string.estate_ad_setting_alert,
                positiveButtonRes = R.string.shared_ban,
                negativeButtonRes = R.string.shared_cancel,
                positiveListener = {
                    applySettings()
                }
            )
        )
    }

    /**
     * AdsException gets a dialog with its own message and no retry; every other error fills an
     * alert whose action calls listener.
     */
    internal fun showError(
        error: Throwable,
        listener: () -> Unit
    ) {
        if (error is AdsException) {
            showDialogError(error)
        } else {
            showAlertError(error, listener)
        }
    }

    private fun showDialogError(error: AdsException) {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                messageRes = error.messageRes,
                positiveButtonRes = R.string.shared_understandably
            )
        )
    }

    private fun showAlertError(
        error: Throwable,
        listener: () -> Unit
    ) {
        // Closing the alert replaces it with AlertUi.Empty.
        @Suppress("RemoveExplicitTypeArguments")
        val onCloseClick = { viewState.fillAlert(AlertUi.Empty) }

        // Network errors are checked before server errors; anything else becomes a simple error
        // with the same retry.
        val ui = when {
            error.isNetworkError() -> AlertUi.NetworkError(listener, onCloseClick)
            error.isServerError() -> AlertUi.ServiceError(listener, onCloseClick)
            else -> AlertUi.SimpleError(listener, onCloseClick)
        }

        viewState.fillAlert(ui)
    }

}
