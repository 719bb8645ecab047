/*
 * Connects location services and dialogs to a LocationView. It takes location callbacks and passes
 * each one unchanged to the view state, and it shows dialogs when geolocation is off or the
 * permission is refused. Every view call goes through viewState, so calls are recorded and
 * replayed to views that attach later.
 */
package com.veltario.location

import com.core.models.data.coordinates.LatLng
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.android.activity.aware.createOpenSettingsCommand
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.alertdialog.AlertDialogFragment
import com.veltario.coreandroid.dialogs.alertdialog.AlertDialogScreen
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.notification.mobileservices.location.MobileServiceInteractor

class LocationPresenter(override val schedulers: SchedulersProvider,
                        private val dialogRouter: DialogRouter,
                        private val activityCommandExecutor: ActivityCommandExecutor,
                        private val mobileServiceInteractor: MobileServiceInteractor): RxMvpPresenter<LocationView>(), CurrentLocationCallback {

    init {
        // Runs once at construction: if Google services are missing, the location UI is hidden
        // before any view attaches, and the stored command reaches the view when it attaches.
        if (!mobileServiceInteractor.isGoogleServiceAvailable()) viewState.hideLocation()
    }

    fun showEnableGeolocationDialog() {
        dialogRouter.showDialog(DialogFragment.Arguments(messageId = R.string.map_error_location,
                firstButtonTextId = R.string.shared_ok))
    }

    fun permissionAlwaysDenied() {
        dialogRouter.forward(AlertDialogScreen(AlertDialogFragment.InfoArguments(R.string.system_need_location_permissions,
                R.string.shared_need_permissions) {
            // Confirming the dialog opens the app settings through the activity command executor,
            // passing a callback that asks the view to request the location permission again.
            activityCommandExecutor.execute(createOpenSettingsCommand { viewState.requestLocationPermission() })
        }))
    }

    override fun onConnectionFailed() {
        viewState.connectionFailed()
    }

    override fun onServiceUnreachable() {
        viewState.serviceUnreachable()
    }

    override fun onNewLocation(coordinates: LatLng, accuracy: Float) {
        viewState.updateCurrentLocation(coordinates, accuracy)
    }
}
