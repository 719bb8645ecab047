/*
 * Runs the call-detection settings screen. It combines the stored profile flag with live checks of
 * the phone-state permission and auto-start availability, and sends the result to the view.
 * Turning the switch on goes through the view's permission request, whose result comes back as the
 * granted or denied callback; turning it off saves at once. The combined stream observes the
 * profile interactor, so every save refreshes the screen.
 */
package com.mirarel.featuresold.profile.calldetection

import android.Manifest
import android.content.Context
import com.core.stuffs.android.autostart.AutoStartPermissionHelper
import com.core.stuffs.android.context.isPermissionGranted
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.profile.ries.data.Profile
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class CallDetectionPresenter(private val dialogRouter: DialogRouter,
                             private val fragmentRouter: FragmentRouter,
                             private val profileInteractor: ProfileInteractorRies,
                             private val snackBarInteractor: SnackBarV2Interactor,
                             private val context: Context,
                             override val schedulers: SchedulersProvider) : RxMvpPresenter<CallDetectionView>() {

    /**
     * Starts with a default value, so value!! below is never null. Its emissions only trigger a
     * recompute, because the combiner ignores the relay's own fields.
     */
    private val behaviorRelay = BehaviorRelay.createDefault(
            CallDetection(
                    isCallDetectionAllowed = false,
                    isPermissionsGranted = false,
                    isAutoStartAvailable = false
            )
    )
    private var allPermissionsIsGranted = false
    private var isOverlayRequested = false

    init {
        viewState.showLoader()
        viewState.checkCallDetectionPermissions()
        // combineLatest emits nothing until the profile source has emitted once. After that, each
        // profile change or relay push rebuilds the state and re-reads both device checks.
        val sourceObservable = Observable.combineLatest(
                behaviorRelay.hide(),
                profileInteractor.observe(),
                BiFunction<CallDetection, Profile, CallDetection> { _, profile ->
                    val isAllowed = profile.callDetection
                    getState(isAllowed)
                })
        bindSubscriptionAsync(sourceObservable) { viewState.showData(it) }
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    /**
     * Enabling does not save here; saving waits for the permission result callbacks. Disabling
     * saves false and shows the disabled snackbar at once.
     */
    fun onCallDetectionClick(isChecked: Boolean) {
        if (isChecked) {
            viewState.requestCallDetectionPermissions()
        } else {
            saveCallDetection(isChecked)
        }

        // Pushing the relay makes the stream emit again, but the view receives the stored profile
        // flag, not isChecked.
        val data = behaviorRelay.value!!
        behaviorRelay.accept(data.copy(isCallDetectionAllowed = isChecked))
    }

    /**
     * Uses the passed-in context, not the injected one. When the helper returns false, a dialog
     * the user cannot cancel tells them to turn on auto-start in settings.
     */
    fun onAutoStartClick(context: Context) {
        val isAutoStartPermissionGranted = AutoStartPermissionHelper.getInstance()
                .getAutoStartPermission(context)

        if (!isAutoStartPermissionGranted) {
            dialogRouter.showDialog(DialogFragment.Arguments(
                    text = R.string.profile_set_autostart_manually_in_settings,
                    positiveText = R.string.shared_understandably,
                    isCancelable = false
            ))
        }
    }

    fun onCallDetectionPermissionsGranted() {
        allPermissionsIsGranted = true
        saveCallDetection(true)
    }

    /**
     * Saves false directly instead of through saveCallDetection, so no snackbar appears. The
     * dialog's listener asks for the permissions again.
     */
    fun onCallDetectionPermissionsDenied() {
        allPermissionsIsGranted = false
        profileInteractor.saveCallDetectionIsAllowed(false)

        val data = behaviorRelay.value!!
        behaviorRelay.accept(data.copy(isCallDetectionAllowed = false))

        dialogRouter.showDialog(DialogFragment.Arguments(
                text = R.string.profile_call_permission_not_granted,
                positiveText = R.string.shared_retry,
                negativeText = R.string.shared_cancel,
                listener = { viewState.requestCallDetectionPermissions() }
        ))
    }

    /**
     * Keeps the stored flag in line with the real permission. For example, a cached true with
     * isGranted false saves false, while a cached false is left as it is.
     */
    fun onPermissionsChecked(isGranted: Boolean) {
        allPermissionsIsGranted = isGranted
        val isAllowed = profileInteractor.getFromCache().callDetection
        if (isAllowed && !isGranted) {
            profileInteractor.saveCallDetectionIsAllowed(false)
        }
    }

    /**
     * Consumes a one-shot flag: only the first call after onRequestOverlayPermission reaches the
     * view.
     */
    fun checkOverlayPermissions() {
        if (isOverlayRequested) {
            isOverlayRequested = false
            viewState.checkOverlayPermission()
        }
    }

    fun onRequestOverlayPermission() {
        isOverlayRequested = true
    }

    private fun saveCallDetection(isAllowed: Boolean) {
        profileInteractor.saveCallDetectionIsAllowed(isAllowed)
        val stringResId = if (isAllowed) {
            R.string.profile_call_detection_enabled
        } else {
            R.string.profile_call_detection_disabled
        }
        snackBarInteractor.showSnackbarV2(SnackbarData(textRes = stringResId))
    }

    /**
     * Runs on every combined emission, so both values reflect the device at that moment.
     */
    private fun getState(isCallDetectionAllowed: Boolean): CallDetection {
        val isPermissionGranted = context.isPermissionGranted(Manifest.permission.READ_PHONE_STATE)
        val isAutoStartPermissionAvailable = AutoStartPermissionHelper.getInstance().isAutoStartPermissionAvailable(context)
        return CallDetection(
                isCallDetectionAllowed = isCallDetectionAllowed,
                isAutoStartAvailable = isAutoStartPermissionAvailable,
                isPermissionsGranted = isPermissionGranted)
    }
}
