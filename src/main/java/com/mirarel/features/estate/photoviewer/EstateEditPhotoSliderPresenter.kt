package com.mirarel.features.estate.photoviewer

import android.view.View
import androidx.annotation.StringRes
import com.arellomobile.mvp.InjectViewState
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

/**
 * The photo (or plan) slider of the edit screens: its menu (make main, download, delete), the
 * storage permission dialog, and taking a plan from the base into the object.
 */
@InjectViewState
class EstateEditPhotoSliderPresenter(
    @UploadType isPhotosWrapper: PrimitiveWrapper<Boolean>,
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val fragmentRouter: FragmentRouter,
    private val activityCommandExecutor: ActivityCommandExecutor,
    private val snackBarInteractor: SnackBarV2Interactor
) : RxMvpPresenter<EstateEditPhotoSliderView>() {

    /**
     * True: photos (PHOTOS_* events and texts); false: plans (PLANS_*).
     */
    private val isPhotos = isPhotosWrapper.value

    /**
     * The scroll event goes once per screen.
     */
    private var scrollEventSent = false

    /**
     * Storage access was denied for good: offers the app settings, and downloads once back.
     */
    fun onPermissionAlwaysDenied() {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                titleRes = R.string.shared_need_permissions,
                messageRes = R.string.system_need_storage_permissions,
                positiveButtonRes = R.string.shared_ok,
                negativeButtonRes = R.string.shared_cancel,
                positiveListener = ResultListener {
                    activityCommandExecutor.execute(createOpenSettingsCommand { viewState.downloadPhoto() })
                }
            )
        )
    }

    fun omMenuItemClick(selectedItem: EditPhotoSectionItem) {
        when (selectedItem) {
            EditPhotoSectionItem.MAKE_MAIN -> setPhotoAsMain()
            EditPhotoSectionItem.DOWNLOAD -> viewState.downloadPhoto()
            EditPhotoSectionItem.DELETE -> deletePhoto()
            else -> Unit
        }
    }

    fun sendScrollAnalyticEvent() {
        if (scrollEventSent) return
        AnalyticsInteractor.sendEvent(
            if (isPhotos) EstateAnalyticEvents.PHOTOS_VIEW_IMAGE_SC else EstateAnalyticEvents.PLANS_VIEW_IMAGE_SC
        )
        scrollEventSent = true
    }

    fun sendMenuEvents() {
        AnalyticsInteractor.sendEvent(
            if (isPhotos) EstateAnalyticEvents.PHOTOS_VIEW_MENU else EstateAnalyticEvents.PLANS_VIEW_MENU
        )
    }

    fun View.showSnackbarShort(@StringRes res: Int) {
        snackBarInteractor.showSnackbarV2(SnackbarData(textRes = res), anchorView = this)
    }

    /**
     * Hands the chosen plan from the base to the upload screen, then closes the picker.
     */
    fun addLayoutToObject(currentItem: String) {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.PLANS_LIST_ADD_BG_LOAD)
        ResultBroadcasters.sendResult(ESTATE_OBJECT_UPLOAD_EDIT_LAYOUT_RESULT_LISTEN, currentItem)
        dialogRouter.closeAll()
        fragmentRouter.exit()
    }

    private fun setPhotoAsMain() {
        AnalyticsInteractor.sendEvent(
            if (isPhotos) EstateAnalyticEvents.PHOTOS_VIEW_M_MAKE_MAIN else EstateAnalyticEvents.PLANS_VIEW_M_MAKE_MAIN
        )
        viewState.editAsMainPhoto()
        dialogRouter.exit()
    }

    /**
     * Asks first; the photo is removed only when the user confirms.
     */
    private fun deletePhoto() {
        AnalyticsInteractor.sendEvent(
            if (isPhotos) EstateAnalyticEvents.PHOTOS_VIEW_M_REMOVE else EstateAnalyticEvents.PLANS_VIEW_M_REMOVE
        )
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                titleRes = R.string.estate_edit_photos_deleting,
                messageRes = if (isPhotos) {
                    R.string.estate_edit_photos_delete_intention
                } else {
                    R.string.estate_edit_layouts_delete_message
                },
                positiveButtonRes = R.string.shared_delete,
                negativeButtonRes = R.string.shared_cancel,
                positiveButtonColor = ColorDesc.systemError,
                positiveListener = ResultListener {
                    viewState.deletePhoto()
                    dialogRouter.exit()
                }
            )
        )
    }

    companion object {
        // Result code under which the chosen plan goes back to the upload screen (its listener: 2847).
        const val ESTATE_OBJECT_UPLOAD_EDIT_LAYOUT_RESULT_LISTEN = 2847
    }
}
