/*
 * Drives the call-detection settings screen. It reads from the profile whether call detection is
 * allowed, checks the phone-state permission and auto-start availability, and pushes the combined
 * state to the view. The view reports permission results through the permission callbacks, which
 * save the choice through the profile interactor and show a snackbar or a dialog. No value from
 * the relay reaches the view: each emission only makes combineLatest rebuild the state from the
 * latest profile, which also refreshes the permission flag after it changes. The overlay check
 * takes two steps: onRequestOverlayPermission arms a flag, and checkOverlayPermissions uses it up
 * once.
 */
package com.mirarel.features.profile.calldetection

import android.Manifest
import android.content.Context
import com.arellomobile.mvp.InjectViewState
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
import com.quararo.profile.ries.dataspace.Profile
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

@InjectViewState
class CallDetectionPresenter(
    private val dialogRouter: DialogRouter,
    private val fragmentRouter: FragmentRouter,
    private val profileInteractor: ProfileInteractorRies,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val context: Context,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<CallDetectionView>() {

    private var allPermissionsIsGranted = false
    /**
     * Set by onRequestOverlayPermission and cleared by checkOverlayPermissions, so one request
     * leads to at most one overlay check.
     */
    private var isOverlayRequested = false

    /**
     * The default value lets combineLatest emit as soon as the profile emits; its field values are
     * ignored downstream.
     */
    private val behaviorRelay = BehaviorRelay.createDefault(
        CallDetection(
            isCallDetectionAllowed = false,
            isPermissionsGranted = false,
            isAutoStartAvailable = false
        )
    )

    /**
     * Both commands go through the view state, which queues them, so they reach the view even if
     * it attaches after construction.
     */
    init {
        viewState.showLoader()
        viewState.checkCallDetectionPermissions()

        // The relay only triggers a recalculation; the state itself is rebuilt from the profile.
        Observable.combineLatest(
            behaviorRelay.hide(),
            profileInteractor.observe(),
            BiFunction<CallDetection, Profile, CallDetection> { _, profile -> getState(profile.callDetection) }
        )
            .bindSubscriptionAsync({ state -> viewState.showData(state) })
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    /**
     * Turning the switch on only asks for permissions, and onCallDetectionPermissionsGranted saves
     * the setting later; turning it off saves at once.
     */
    fun onCallDetectionClick(isChecked: Boolean) {
        if (isChecked) {
            viewState.requestCallDetectionPermissions()
        } else {
            saveCallDetection(isChecked)
        }
        // Nudging the relay makes combineLatest recompute from the profile, so the switch shows
        // the stored value, not isChecked. For example, checking it before permissions are granted
        // re-emits the stored false.
        behaviorRelay.accept(behaviorRelay.value!!.copy(isCallDetectionAllowed = isChecked))
    }

    /**
     * When getAutoStartPermission returns false, a non-cancelable dialog tells the user to set
     * auto-start manually in settings.
     */
    fun onAutoStartClick(context: Context) {
        if (!AutoStartPermissionHelper.instance.getAutoStartPermission(context)) {
            dialogRouter.showDialog(
                DialogFragment.Arguments(
                    body = R.string.profile_set_autostart_manually_in_settings,
                    positiveText = R.string.shared_understandably,
                    isCancelable = false
                )
            )
        }
    }

    fun onCallDetectionPermissionsGranted() {
        allPermissionsIsGranted = true
        saveCallDetection(true)
    }

    /**
     * Saves false directly instead of through saveCallDetection, so no "disabled" snackbar
     * appears. The dialog's retry action asks for the permissions again.
     */
    fun onCallDetectionPermissionsDenied() {
        allPermissionsIsGranted = false
        profileInteractor.saveCallDetectionIsAllowed(false)
        behaviorRelay.accept(behaviorRelay.value!!.copy(isCallDetectionAllowed = false))

        dialogRouter.showDialog(
            DialogFragment.Arguments(
                body = R.string.profile_call_permission_not_granted,
                positiveText = R.string.shared_retry,
                negativeText = R.string.shared_cancel,
                onPositiveAction = { viewState.requestCallDetectionPermissions() }
            )
        )
    }

    /**
     * Brings the stored flag in line with the permission state. If the cached profile says allowed
     * and isGranted is false, it saves false. Every other combination leaves the profile
     * untouched.
     */
    fun onPermissionsChecked(isGranted: Boolean) {
        allPermissionsIsGranted = isGranted
        if (profileInteractor.getFromCache().callDetection && !isGranted) {
            profileInteractor.saveCallDetectionIsAllowed(false)
        }
    }

    /**
     * Runs the overlay check only after onRequestOverlayPermission has armed it, and clears the
     * flag first so that a repeated call does nothing.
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

    /**
     * Saves the choice, then confirms it with either the enabled or the disabled snackbar text.
     */
    private fun saveCallDetection(isAllowed: Boolean) {
        profileInteractor.saveCallDetectionIsAllowed(isAllowed)
        snackBarInteractor.showSnackbarV2(
            SnackbarData(
                text = if (isAllowed) {
                    R.string.profile_call_detection_enabled
                } else {
                    R.string.profile_call_detection_disabled
                }
            )
        )
    }

    /**
     * Only isCallDetectionAllowed comes from the profile; each recomputation reads the permission
     * and auto-start flags fresh from the system.
     */
    private fun getState(isCallDetectionAllowed: Boolean): CallDetection {
        return CallDetection(
            isCallDetectionAllowed = isCallDetectionAllowed,
            isPermissionsGranted = context.isPermissionGranted(Manifest.permission.READ_PHONE_STATE),
            isAutoStartAvailable = AutoStartPermissionHelper.instance.isAutoStartPermissionAvailable(context)
        )
    }
}
