/*
 * Drives a screen where the user uploads a list of images of one estate object, as photos or as
 * layouts, and can edit them before upload. Every list change goes through acceptItems, which
 * pushes a Content state into photosStateRelay. A single subscription made in init computes
 * whether all photo items are selected and renders each state on the view. getItems reads the list
 * back from the relay's latest value, so the relay holds the live list. originItems keeps the
 * snapshot taken when editing starts, for revert and cancel. An upload runs one item at a time and
 * removes each finished item from the list.
 */
package com.mirarel.featuresold.estate.upload

import android.content.ContentResolver
import android.net.Uri

import androidx.annotation.StringRes
import androidx.documentfile.provider.DocumentFile

import com.talmetec.AnalyticsInteractor
import com.talmetec.BaseAnalyticEvent
import com.talmetec.reportError
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.android.activity.aware.createOpenSettingsCommand
import com.core.stuffs.bitmap.toByteArray
import com.core.stuffs.bitmap.tryReadFileAsBitmap
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.network.NoNetworkException
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.tips.TipsInteractor
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.UploadEstateItemType
import com.veltario.models.data.tips.TipType
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.uikit.alert.AlertUi
import com.quararo.documentscanner.mayuce.helpers.ImageUtils
import com.quararo.objects.estate.layouts.EstateLayoutsInteractor
import com.quararo.objects.estate.photos.EstatePhotosInteractor
import com.quararo.objects.estate.photos.ItemUploadType
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.estate.EstateAnalyticEvents
import com.mirarel.business.analytics.recommendations.RecommendationAnalyticEvent
import com.mirarel.di.IsFromRecommendations
import com.mirarel.di.PhotosToUpload
import com.mirarel.di.UploadType
import com.mirarel.features.estate.upload.EstateItem
import com.mirarel.features.estate.upload.UploadPhotosState

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import network.UploadFile

class UploadEstateItemPresenter(
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val estatePhotosInteractor: EstatePhotosInteractor,
    private val estateLayoutsInteractor: EstateLayoutsInteractor,
    private val activityCommandExecutor: ActivityCommandExecutor,
    private val contentResolver: ContentResolver,
    private val tipsInteractor: TipsInteractor,
    private val screenActionInteractor: ScreenActionInteractor,
    @UploadType uploadType: ItemUploadType,
    @PhotosToUpload uriList: List<Uri>,
    @EstateObjectId id: PrimitiveWrapper<Long>,
    @IsFromRecommendations isFromRecommendations: PrimitiveWrapper<Boolean>
) : RxMvpPresenter<UploadEstateItemView>() {

    /**
     * Set when any uploaded layout returns a draft ticket id, and sent as the result value after a
     * fully successful upload. It is never reset, so a retry keeps a true from an earlier pass.
     */
    private var hasTicket: Boolean = false

    /**
     * True from onEditClick until a save, cancel or back. acceptItems reads it to leave out the
     * upload button item, and it is passed into each Content state.
     */
    private var isEditing: Boolean = false

    private val objectId = id.value
    private val isFromRecommendations: Boolean = isFromRecommendations.value
    private val uploadType: ItemUploadType = uploadType

    /**
     * Starts as Loading until the first list read in init arrives. Being a BehaviorRelay, it also
     * lets getItems read the latest state at once.
     */
    private val photosStateRelay = BehaviorRelay.createDefault<UploadPhotosState>(UploadPhotosState.Loading)
    /**
     * Copy of the items with isEditing = true, taken when editing starts. cancelSelection restores
     * it, and hasChanges compares against it by position.
     */
    private var originItems: List<EstateItem.PhotoItem> = emptyList()
    /**
     * Holds the last error from an upload pass. onUploadClick clears it at the start, and
     * showError shows an alert only when it is non-null.
     */
    private var uploadingError: Throwable? = null

    init {
        photosStateRelay.hide().map { state ->
            val allSelected = if (state is UploadPhotosState.Content) {
                // An empty photo list counts as all selected. Any state other than Content counts
                // as not selected.
                state.items.filterIsInstance<EstateItem.PhotoItem>()
                    .let { items -> items.isEmpty() || items.all { it.isSelected } }
            } else {
                false
            }
            state to allSelected
        }.bindSubscriptionAsync { (state, allSelected) ->
            viewState.setSelectAllLoading(false, allSelected)
            viewState.render(state)
        }

        // Every uri yields an item: an unreadable one keeps a null bitmap and is later uploaded by
        // url, so the list keeps the same length and order as uriList.
        Single.fromCallable {
            uriList.mapTo(ArrayList(uriList.size)) { uri ->
                EstateItem.PhotoItem(
                    uri = uri,
                    bitmap = contentResolver.tryReadFileAsBitmap(uri) { error ->
                        reportError(error, EstateAnalyticEvents.PHOTOS_UPLOAD_READ_AS_BYTE_ARRAY_ERROR) {
                            to("file_uri", uri)
                        }
                    },
                    type = uploadType
                )
            }
        }.bindSubscriptionAsync { acceptItems(it) }
        // The tip check starts right after the read is scheduled and does not wait for the list.
        showRotatePhotoTipIfNeed()
    }

    /**
     * Drops the upload button item and keeps only photo items. While the state is still Loading,
     * it returns an empty list.
     */
    private fun getItems(): List<EstateItem.PhotoItem> {
        val content = photosStateRelay.value as? UploadPhotosState.Content
        val items = (content?.items ?: emptyList()).filterIsInstance<EstateItem.PhotoItem>()
        return items
    }

    /**
     * In edit mode, back leaves edit mode through onBack. Otherwise onExit may close the screen.
     */
    fun onExitClick() {
        when (isEditing) {
            true -> onBack()
            false -> onExit()
        }
    }

    /**
     * Marks every item as uploading, then uploads the items strictly in order with concatMap. A
     * finished item is removed from the list. A failing item is kept, its error is stored, and the
     * item itself is emitted. The collected list at the end therefore holds exactly the failed
     * items. Example: with three items where the second fails, errorList has size one and the
     * screen then shows only the second item, marked hasError.
     */
    fun onUploadClick() {
        uploadingError = null
        viewState.setButtonsEnabled(false)
        // The false makes acceptItems show the upload button item disabled while the pass runs.
        acceptItems(getItems().mapTo(ArrayList(getItems().size)) { item ->
            item.copy(isUploading = true, hasError = false)
        }, false)

        // getItems is read here, after the flags were set, so every item sent carries isUploading
        // = true.
        Observable.fromIterable(getItems())
            .concatMap { item ->
                val name: String = item.uri.lastPathSegment ?: throw Exception("Name not found")
                // When the item has no bitmap, byteArray is null, and the elvis branches upload
                // the file by uri instead of by data.
                val byteArray = item.bitmap?.toByteArray { error -> onToByteArrayError(error) }
                (when (uploadType) {
                    ItemUploadType.PHOTO -> byteArray?.let {
                        estatePhotosInteractor.uploadPhotoByData(
                            it, name, objectId
                        )
                    } ?: estatePhotosInteractor.uploadPhotoByUrl(
                        UploadFile(name, item.uri),
                        objectId
                    )
                    // For layouts, any draftTicketId in the result sets hasTicket. The result is
                    // then dropped, so every branch yields a Completable.
                    ItemUploadType.LAYOUT -> (byteArray?.let {
                        estateLayoutsInteractor.uploadLayoutByData(
                            it, name, objectId
                        )
                    } ?: estateLayoutsInteractor.uploadLayoutByUrl(
                        UploadFile(name, item.uri),
                        objectId
                    ))
                        .doOnSuccess { layout ->
                            layout.draftTicketId?.let {
                                hasTicket = true
                            }
                        }
                        .ignoreElement()
                    else -> Completable.complete()
                }).observeOn(schedulers.io()).doOnComplete {
                    // Removal matches by uri, so a uri listed twice loses both entries at its
                    // first success. The false keeps the upload button disabled.
                    acceptItems(getItems().filterNot { it.uri == item.uri }, false)
                }.toObservable<EstateItem.PhotoItem>().onErrorReturn { error ->
                    uploadingError = error
                    // Turning the error into the item lets the pass go on to the next item and
                    // puts this item into the final list.
                    item
                }
            }.toList()
            .bindSubscriptionAsync({ errorList ->
                viewState.setButtonsEnabled(true)
                // Non-empty means at least one upload failed.
                if (errorList.isNotEmpty()) {
                    if (isFromRecommendations) {
                        sendEventByUploadType(
                            event = RecommendationAnalyticEvent.RECOMEND_PHOTOS_ADD_ERROR,
                            eventPlan = RecommendationAnalyticEvent.RECOMEND_PLANS_ADD_ERROR
                        )
                    }
                    // Only failed items remain here, so each one is marked hasError. The upload
                    // button item comes back enabled by default.
                    acceptItems(getItems().mapTo(ArrayList(getItems().size)) { item ->
                        item.copy(isUploading = false, hasError = true)
                    })
                    showError()
                } else {
                    if (isFromRecommendations) {
                        sendEventByUploadType(
                            event = RecommendationAnalyticEvent.RECOMEND_PHOTOS_ADD_SUCCESS,
                            eventPlan = RecommendationAnalyticEvent.RECOMEND_PLANS_ADD_SUCCESS
                        )
                    }
                    // Broadcasts hasTicket under the result code 3098, then exits through
                    // dialogRouter.
                    ResultBroadcasters.sendResult(3098, hasTicket)
                    dialogRouter.exit()
                }
            }, { throwable ->
                uploadingError = throwable
                acceptItems(getItems().mapTo(ArrayList(getItems().size)) { item ->
                    item.copy(isUploading = false)
                })
                showError()
                throwable.printStackTrace()
                viewState.setButtonsEnabled(true)
            })
    }

    /**
     * Keeps the current items, rotations included, and leaves edit mode. isEditing is set false
     * before acceptItems, so the upload button item returns.
     */
    fun onSaveClick() {
        isEditing = false
        acceptItems(getItems().mapTo(ArrayList(getItems().size)) { it.copy(isEditing = isEditing) })
        sendEventByUploadType(
            EstateAnalyticEvents.PHOTOS_UPLOAD_LIST_EDIT_SAVE,
            EstateAnalyticEvents.PLANS_UPLOAD_LIST_EDIT_SAVE
        )
        turnOffEditing()
    }

    /**
     * Clears the alert first, then reruns the full upload over whatever items are left.
     */
    fun onRetryClick() {
        viewState.fillAlert(AlertUi.Empty)
        sendEventByUploadType(
            EstateAnalyticEvents.PHOTOS_LIST_ADD_ERROR_REPEAT,
            EstateAnalyticEvents.PLANS_LIST_ADD_ERROR_REPEAT
        )
        onUploadClick()
    }

    fun getFromCamera() {
        viewState.onGetFromCamera()
    }

    fun getFromGallery() {
        viewState.onGetFromGallery()
    }

    /**
     * Removes every item with that uri. When the list becomes empty, the view buttons are
     * disabled.
     */
    fun onDeleteClick(item: EstateItem.PhotoItem) {
        val items: List<EstateItem.PhotoItem> = getItems().filterNot { it.uri == item.uri }
        if (items.isEmpty()) {
            viewState.setButtonsEnabled(false, false)
        }
        acceptItems(items)
    }

    /**
     * Shows an info dialog whose OK runs a command that opens settings through
     * activityCommandExecutor. callback is handed to that command, not run on dismissal.
     */
    fun showDialog(
        @StringRes title: Int = R.string.shared_need_permissions,
        @StringRes message: Int,
        callback: () -> Unit
    ) {
        showInfoDialog(message, title) {
            activityCommandExecutor.execute(
                createOpenSettingsCommand { callback() }
            )
        }
    }

    /**
     * Reads each file the same way init does, so an unreadable file gets a null bitmap and is
     * later uploaded by uri. The new items are appended after the current items, which are read
     * when the callable runs.
     */
    fun onFilesReceive(files: List<DocumentFile>) {
        Single.fromCallable {
            getItems() + files.mapTo(ArrayList(files.size)) { file ->
                EstateItem.PhotoItem(
                    uri = file.uri,
                    bitmap = contentResolver.tryReadFileAsBitmap(
                        file.uri
                    ) { error ->
                        reportError(error, EstateAnalyticEvents.PHOTOS_UPLOAD_READ_AS_BYTE_ARRAY_ERROR) {
                            to("file_uri", file.uri)
                        }
                    },
                    type = uploadType
                )
            }
        }.bindSubscriptionAsync { newPhotos ->
            viewState.setButtonsEnabled(true)
            acceptItems(newPhotos)
        }
    }

    private fun onToByteArrayError(error: Throwable) {
        // Uses the photos event for both photo and layout uploads.
        AnalyticsInteractor.reportError(EstateAnalyticEvents.PHOTOS_TO_BYTE_ARRAY_ERROR, error)
    }

    /**
     * Sends the error analytics event even when no alert follows. A NoNetworkException picks the
     * network alert, and any other error picks the simple one. Both alerts retry through
     * onRetryClick.
     */
    private fun showError() {
        sendEventByUploadType(EstateAnalyticEvents.PHOTOS_LIST_ADD_ERROR, EstateAnalyticEvents.PLANS_LIST_ADD_ERROR)
        val error = if (uploadingError is NoNetworkException)
            AlertUi.NetworkError(
                onButtonClick = { onRetryClick() },
                onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
            ) else AlertUi.SimpleError(
            onButtonClick = { onRetryClick() },
            onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
        )
        if (uploadingError != null) {
            viewState.fillAlert(error)
        }
    }

    private fun showInfoDialog(
        @StringRes errorMessageResource: Int,
        @StringRes titleResource: Int,
        onResultOkListener: ResultListener
    ) {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                message = errorMessageResource,
                title = titleResource,
                createResultListenerOk = onResultOkListener,
                okButtonText = R.string.shared_ok,
                cancelButtonText = R.string.shared_cancel
            )
        )
    }

    /**
     * startSelection runs before the copy, so originItems holds the items with selections cleared.
     */
    fun onEditClick() {
        sendEventByUploadType(EstateAnalyticEvents.PHOTOS_UPLOAD_LIST_EDIT, EstateAnalyticEvents.PLANS_UPLOAD_LIST_EDIT)
        viewState.setEditing(true)
        startSelection()
        originItems = getItems().mapTo(ArrayList(getItems().size)) { item ->
            item.copy(isEditing = true)
        }
    }

    /**
     * Replaces the list with the snapshot from onEditClick. This drops rotations, and it also
     * drops items added or deleted since the snapshot was taken.
     */
    private fun cancelSelection() {
        isEditing = false
        acceptItems(originItems.mapTo(ArrayList(originItems.size)) { it.copy(isEditing = isEditing) })
    }

    /**
     * Clears every selection. isEditing is already true when acceptItems runs, so the upload
     * button item is left out.
     */
    private fun startSelection() {
        isEditing = true
        acceptItems(getItems().mapTo(ArrayList(getItems().size)) {
            it.copy(
                isSelected = false,
                isEditing = isEditing
            )
        })
    }

    /**
     * If every item is selected, all are unselected; otherwise all are selected. An empty list
     * counts as all selected.
     */
    fun onSelectAllClick() {
        viewState.setSelectAllLoading(true, false)
        val unselectAll: Boolean = getItems().all { it.isSelected }
        acceptItems(getItems().mapTo(ArrayList(getItems().size)) {
            it.copy(
                isSelected = !unselectAll
            )
        })
        // When the relay subscription renders the new state, it calls setSelectAllLoading again
        // with the computed flag.
        viewState.setSelectAllLoading(false, false)
    }

    /**
     * Matches by uri and stores a copy of the passed item, not the stored one, with its selection
     * flipped. Each stored item with that uri is replaced.
     */
    fun onSelectClick(item: EstateItem.PhotoItem) {
        val items = getItems().mapTo(ArrayList(getItems().size)) { currentItem ->
            if (currentItem.uri == item.uri) {
                item.copy(
                    isSelected = !item.isSelected
                )
            } else {
                currentItem
            }
        }
        acceptItems(items)
    }

    fun onRevertChangesClick() {
        sendEventByUploadType(
            EstateAnalyticEvents.PHOTOS_UPLOAD_LIST_EDIT_RESET,
            EstateAnalyticEvents.PLANS_UPLOAD_LIST_EDIT_RESET
        )
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                createResultListenerOk = {
                    sendEventByUploadType(
                        EstateAnalyticEvents.PHOTOS_UPLOAD_LIST_EDIT_RESET_YES,
                        EstateAnalyticEvents.PLANS_UPLOAD_LIST_EDIT_RESET_YES
                    )
                    revertPhotos()
                },
                createResultListenerCancel = {
                    sendEventByUploadType(
                        EstateAnalyticEvents.PHOTOS_UPLOAD_LIST_EDIT_RESET_NO,
                        EstateAnalyticEvents.PLANS_UPLOAD_LIST_EDIT_RESET_NO
                    )
                },
                message = R.string.document_scanner_return_to_original,
                okButtonText = R.string.shared_yes,
                cancelButtonText = R.string.shared_cancel
            )
        )
    }

    /**
     * Puts back the snapshot's bitmaps, which undoes rotations. mergeWithSelected keeps the
     * current selection at each position whose uri still matches.
     */
    private fun revertPhotos() {
        acceptItems(originItems.toMutableList().mergeWithSelected(getItems()))
    }

    fun onRotateClick() {
        sendEventByUploadType(
            EstateAnalyticEvents.PHOTOS_UPLOAD_LIST_EDIT_ROTATE,
            EstateAnalyticEvents.PLANS_UPLOAD_LIST_EDIT_ROTATE
        )
        viewState.setRotateLoading(true)

        // Copied at the click, so the rotation works on the items as they were then. Its result
        // replaces the whole list, including any changes made meanwhile.
        val itemsForRotate = getItems().toMutableList()

        Single.fromCallable {
            itemsForRotate.mapTo(ArrayList(itemsForRotate.size)) { item ->
                if (item.isSelected) {
                    val bitmap = item.bitmap
                    if (bitmap != null) {
                        // Each selected item is rotated by 270 degrees. A selected item without a
                        // bitmap stays as it is.
                        item.copy(bitmap = ImageUtils.rotateBitmap(bitmap, 270f))
                    } else {
                        item
                    }
                } else {
                    item
                }
            }
        }.bindSubscriptionAsync { result ->
            acceptItems(result)
            viewState.setRotateLoading(false)
        }
    }

    /**
     * The only place that emits a Content state. Outside edit mode, the upload button item goes
     * first and is enabled unless isButtonEnabled is false.
     */
    private fun acceptItems(items: List<EstateItem.PhotoItem>, isButtonEnabled: Boolean = true) {
        val itemsWithButton =
            if (isEditing) items
            else listOf(EstateItem.UploadPhotoButton(isButtonEnabled)) + items
        photosStateRelay.accept(
            UploadPhotosState.Content(
                items = itemsWithButton,
                isEditing
            )
        )
    }

    /**
     * Pairs items by index with currentItems; items past the end of currentItems keep their own
     * selection.
     */
    private fun MutableList<EstateItem.PhotoItem>.mergeWithSelected(currentItems: List<EstateItem.PhotoItem>) = this.apply {
        // A position whose uri differs from currentItems at that index also keeps the snapshot's
        // selection, which startSelection had cleared.
        forEachIndexed { index, item ->
            if (item.uri == currentItems.getOrNull(index)?.uri) {
                this[index] = item.copy(isSelected = currentItems[index].isSelected)
            }
        }
    }

    private fun onExit() {
        // Asks for confirmation only when more than one photo item is listed. With one item or
        // none, it exits at once.
        if (getItems().size > 1) {
            dialogRouter.showDialog(
                DialogFragment.Arguments(
                    createResultListenerOk = { dialogRouter.exit() },
                    title = R.string.upload_photos_cancel,
                    message = R.string.upload_photos_cancel_message,
                    cancelButtonText = R.string.shared_cancel,
                    okButtonText = R.string.shared_close
                )
            )
        } else {
            dialogRouter.exit()
        }
    }

    private fun onBack() {
        // If any bitmap changed, a dialog offers to save through onSaveClick or to discard.
        // Discarding, like the no-change path, restores the snapshot through cancelSelection.
        if (hasChanges()) {
            sendEventByUploadType(
                EstateAnalyticEvents.PHOTOS_UPLOAD_LIST_EDIT_CANCEL,
                EstateAnalyticEvents.PLANS_UPLOAD_LIST_EDIT_CANCEL
            )
            dialogRouter.showDialog(
                DialogFragment.Arguments(
                    createResultListenerOk = {
                        sendEventByUploadType(
                            EstateAnalyticEvents.PHOTOS_UPLOAD_LIST_EDIT_CANCEL_YES,
                            EstateAnalyticEvents.PLANS_UPLOAD_LIST_EDIT_CANCEL_YES
                        )
                        onSaveClick()
                    },
                    createResultListenerCancel = {
                        sendEventByUploadType(
                            EstateAnalyticEvents.PHOTOS_UPLOAD_LIST_EDIT_CANCEL_NO,
                            EstateAnalyticEvents.PLANS_UPLOAD_LIST_EDIT_CANCEL_NO
                        )
                        isEditing = false
                        turnOffEditing()
                        cancelSelection()
                    },
                    message = R.string.shared_question_about_saving_changes,
                    okButtonText = R.string.shared_save,
                    cancelButtonText = R.string.shared_not_save
                )
            )
        } else {
            isEditing = false
            turnOffEditing()
            cancelSelection()
        }
    }

    /**
     * Compares bitmaps by position with !=. zip stops at the shorter list, so items added or
     * removed at the end do not count as changes, and neither do selection changes.
     */
    private fun hasChanges() =
        getItems().zip(originItems).any { (current, origin) -> current.bitmap != origin.bitmap }

    private fun sendEventByUploadType(event: BaseAnalyticEvent, eventPlan: BaseAnalyticEvent) {
        // Picks the photo or plan event by uploadType. Any other type sends nothing.
        val eventType = when (uploadType) {
            ItemUploadType.PHOTO -> event
            ItemUploadType.LAYOUT -> eventPlan
            else -> null
        }
        eventType?.let { AnalyticsInteractor.sendEvent(it) }
    }

    private fun showRotatePhotoTipIfNeed() {
        // After the visit is recorded, checks whether the rotate tip is due. The answer arrives
        // 500 ms later on the io scheduler.
        val getNeedShowTipsAction = trackVisitScreen()
            .andThen(tipsInteractor.needShowTip(TipType.RotatePhoto))
            .delay(500, TimeUnit.MILLISECONDS, schedulers.io())
        getNeedShowTipsAction.bindSubscriptionAsync { isNeedShowTip ->
            if (isNeedShowTip) {
                viewState.showRotatePhotoTip()
            }
        }
    }

    private fun trackVisitScreen() =
        screenActionInteractor.trackAction(ScreenType.UploadEstateItem, UploadEstateItemType.VISIT)

    private fun turnOffEditing() {
        viewState.setEditing(false)
    }
}
