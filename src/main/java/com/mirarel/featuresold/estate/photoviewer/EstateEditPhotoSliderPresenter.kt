/*
 * Handles user actions in the photo or layout slider. It routes menu choices to making the current
 * item main, downloading it, or deleting it after a confirmation dialog. It also records
 * analytics, shows snackbars and broadcasts a chosen layout back to the upload screen. The
 * injected isPhotos flag, read once at construction, chooses between the photo and layout versions
 * of every analytics event and of the delete message. Changes to the item itself go through the
 * view state (setAsMainPhoto, downloadPhoto, deletePhoto), while dialogs and navigation go through
 * the dialog and fragment routers.
 */
package com.mirarel.featuresold.estate.photoviewer

import android.view.View
import androidx.annotation.StringRes
import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.android.activity.aware.createOpenSettingsCommand
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.mirarel.R
import com.mirarel.business.analytics.estate.EstateAnalyticEvents
import com.mirarel.di.UploadType
import com.mirarel.features.estate.photoviewer.EditPhotoSectionItem

class EstateEditPhotoSliderPresenter(
        @UploadType isPhotosWrapper: PrimitiveWrapper<Boolean>,
        override val schedulers: SchedulersProvider,
        private val dialogRouter: DialogRouter,
        private val fragmentRouter: FragmentRouter,
        private val activityCommandExecutor: ActivityCommandExecutor,
        private val snackBarInteractor: SnackBarV2Interactor
) : RxMvpPresenter<EstateEditPhotoSliderView>() {

    /**
     * Guards sendScrollAnalyticEvent so the scroll event fires at most once per presenter
     * instance.
     */
    private var scrollEventSent = false
    /**
     * Read from the wrapper once at construction, so later changes to the wrapper's value are not
     * seen.
     */
    private val isPhotos = isPhotosWrapper.value

    /**
     * Shows the need-permissions dialog. Its result listener runs the open-settings command, which
     * is given viewState.downloadPhoto() as its callback.
     */
    fun onPermissionAlwaysDenied() {
        dialogRouter.showDialog(
                DialogFragment.Arguments(
                        titleResId = R.string.shared_need_permissions,
                        messageResId = R.string.system_need_storage_permissions,
                        positiveButtonResId = R.string.shared_ok,
                        negativeButtonResId = R.string.shared_cancel,
                        listener = ResultListener {
                            activityCommandExecutor.execute(createOpenSettingsCommand { viewState.downloadPhoto() })
                        }
                )
        )
    }

    /**
     * DELETE does not delete at once; it opens a confirmation dialog. Any item other than the
     * three listed does nothing.
     */
    fun omMenuItemClick(selectedItem: EditPhotoSectionItem) {
        when (selectedItem) {
            EditPhotoSectionItem.MAKE_MAIN -> setPhotoAsMain()
            EditPhotoSectionItem.DOWNLOAD -> viewState.downloadPhoto()
            EditPhotoSectionItem.DELETE -> deletePhoto()
            else -> Unit
        }
    }

    /**
     * The first call sends the photos or plans scroll event, depending on isPhotos, and sets the
     * flag. For example, three scrolls produce exactly one event.
     */
    fun sendScrollAnalyticEvent() {
        if (!scrollEventSent) {
            if (isPhotos) {
                AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PHOTOS_VIEW_IMAGE_SC)
            } else {
                AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PLANS_VIEW_IMAGE_SC)
            }
            scrollEventSent = true
        }
    }

    /**
     * Unlike the scroll event this is not guarded, so every call sends one menu event.
     */
    fun sendMenuEvents() {
        if (isPhotos) {
            AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PHOTOS_VIEW_MENU)
        } else {
            AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PLANS_VIEW_MENU)
        }
    }

    /**
     * The snackbar is anchored to the given view and shows only the string resource res.
     */
    fun showSnackbarShort(view: View, @StringRes res: Int) {
        snackBarInteractor.showSnackbarV2(SnackbarData(messageResId = res), anchorView = view)
    }

    /**
     * Sends the add event, then broadcasts currentItem under the companion result code. It then
     * closes every dialog before leaving the fragment, so the result is sent before the screen is
     * left.
     */
    fun addLayoutToObject(currentItem: String) {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PLANS_LIST_ADD_BG_LOAD)
        ResultBroadcasters.sendResult(ESTATE_OBJECT_UPLOAD_EDIT_LAYOUT_RESULT_LISTEN, currentItem)
        dialogRouter.closeAll()
        fragmentRouter.exit()
    }

    /**
     * Sends the matching event, asks the view to mark the current item as main, and then leaves
     * the current dialog through dialogRouter.exit().
     */
    private fun setPhotoAsMain() {
        if (isPhotos) {
            AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PHOTOS_VIEW_M_MAKE_MAIN)
        } else {
            AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PLANS_VIEW_M_MAKE_MAIN)
        }
        viewState.setAsMainPhoto()
        dialogRouter.exit()
    }

    /**
     * Chooses the analytics event and message by isPhotos; for layouts that means
     * PLANS_VIEW_M_REMOVE and the layouts delete message. The delete button is drawn in the system
     * error color.
     */
    private fun deletePhoto() {
        val messageRes: Int
        if (isPhotos) {
            AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PHOTOS_VIEW_M_REMOVE)
            messageRes = R.string.estate_edit_photos_delete_intention
        } else {
            AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PLANS_VIEW_M_REMOVE)
            messageRes = R.string.estate_edit_layouts_delete_message
        }
        dialogRouter.showDialog(
                DialogFragment.Arguments(
                        titleResId = R.string.estate_edit_photos_deleting,
                        messageResId = messageRes,
                        positiveButtonResId = R.string.shared_delete,
                        negativeButtonResId = R.string.shared_cancel,
                        positiveButtonTextColor = ColorDesc.systemError,
                        listener = ResultListener {
                            // This runs from the dialog's result listener rather than directly
                            // inside deletePhoto, and it leaves the dialog after asking the view
                            // to delete.
                            viewState.deletePhoto()
                            dialogRouter.exit()
                        }
                )
        )
    }

    companion object {
        // Result code under which the chosen layout is broadcast back to the upload screen
        const val ESTATE_OBJECT_UPLOAD_EDIT_LAYOUT_RESULT_LISTEN = 2847
    }
}
