/*
 * Handles the photo slider's user actions as an MVP presenter. It reports the chosen photo or a
 * confirmed deletion back to the opener through result broadcasts keyed by fixed ints. It also
 * shows success or error snackbars and, when storage permission is always denied, sends the user
 * to app settings before retrying the download.
 */
package com.veltario.coreandroid.photoslider

import android.view.View
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.android.activity.aware.createOpenSettingsCommand
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.R
import com.veltario.coreandroid.dialogs.alertdialog.AlertDialogFragment
import com.veltario.coreandroid.dialogs.alertdialog.AlertDialogScreen
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.veltario.uikit.snackbar.SnackbarIconStyle
import javax.inject.Inject

class PhotoSliderPresenter @Inject constructor(
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val activityCommandExecutor: ActivityCommandExecutor,
    private val snackBarInteractor: SnackBarV2Interactor
) : RxMvpPresenter<PhotoSliderView>() {

    companion object {
        // Result keys broadcast to the screen that opened the slider
        private const val EVENT_KEY_SELECTED_PHOTO = 2847
        private const val EVENT_KEY_DELETE_PHOTO = 2848
    }

    /**
     * Shows an info dialog about storage permission. Only its positive action opens the settings
     * screen.
     */
    fun onPermissionAlwaysDenied() {
        dialogRouter.forward(
            AlertDialogScreen(
                AlertDialogFragment.InfoArguments(
                    titleRes = R.string.system_need_storage_permissions,
                    messageRes = R.string.shared_need_permissions,
                    positiveResultListener = ResultListener { _ ->
                        activityCommandExecutor.execute(
                            createOpenSettingsCommand {
                                // This goes through viewState, so if no view is attached, the
                                // download waits and runs once on the next attach.
                                viewState.downloadPhoto()
                            }
                        )
                    }
                )
            )
        )
    }

    /**
     * Broadcasts the current item under EVENT_KEY_SELECTED_PHOTO, then exits through the dialog
     * router.
     */
    fun onActionButtonClick(currentItem: String) {
        ResultBroadcasters.sendResult(EVENT_KEY_SELECTED_PHOTO, currentItem)
        dialogRouter.exit()
    }

    /**
     * isSuccess picks the icon: true gives the success style and false the error style. res is the
     * message text.
     */
    fun showSnackBar(view: View, res: Int, isSuccess: Boolean) {
        snackBarInteractor.showSnackbarV2(
            data = SnackbarData(
                messageRes = res,
                iconStyle = if (isSuccess) SnackbarIconStyle.Success
                else SnackbarIconStyle.Error
            ),
            view = view
        )
    }

    /**
     * Asks for confirmation first. The index is broadcast only when the dialog's result listener
     * fires.
     */
    fun deletePhoto(currentIndex: Int) {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                messageRes = R.string.documents_delete_file_intention,
                positiveButtonTextRes = R.string.shared_delete,
                negativeButtonTextRes = R.string.shared_cancel,
                positiveButtonColor = ColorDesc.systemError,
                resultListener = ResultListener {
                    // currentIndex was captured when the dialog opened, so it names the photo
                    // shown at that moment.
                    ResultBroadcasters.sendResult(EVENT_KEY_DELETE_PHOTO, currentIndex)
                    dialogRouter.exit()
                }
            )
        )
    }
}
