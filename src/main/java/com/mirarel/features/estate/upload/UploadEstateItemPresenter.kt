/*
 * Drives a screen that lists picked images, lets the user rotate, select, delete and revert them,
 * and uploads them to one estate object as photos or layouts depending on uploadType. Every list
 * change goes through acceptItems into photosStateRelay. The init subscription turns each state
 * into render and select-all calls on viewState, and getItems reads the relay's latest value back,
 * so the relay is the single source of the current list. An upload first checks the object's
 * limits, then sends items one at a time through processItem and removes each one that succeeds.
 * Items still left are marked with errors and a retry alert is shown; if none are left, a result
 * is sent and the screen closes.
 */
package com.mirarel.features.estate.upload

import android.content.ContentResolver
import android.net.Uri

import androidx.documentfile.provider.DocumentFile

import com.talmetec.AnalyticsInteractor
import com.talmetec.BaseAnalyticEvent
import com.talmetec.reportError
import com.core.models.space.data.objects.limitLayouts
import com.core.models.space.data.objects.limitPhotos
import com.core.models.space.data.objects.`object`.FullObject
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.android.activity.aware.createOpenSettingsCommand
import com.core.stuffs.bitmap.toByteArray
import com.core.stuffs.bitmap.tryReadFileAsBitmap
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.network.NoNetworkException
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.tips.TipsInteractor
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.UploadEstateItemType
import com.veltario.models.data.tips.TipType
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.objectsui.di.Order
import com.veltario.uikit.alert.AlertUi
import com.quararo.documentscanner.mayuce.helpers.ImageUtils
import com.quararo.objects.estate.photos.ItemUploadType
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.objects.space.estate.photos.EstatePhotosInteractor
import com.quararo.objects.space.estate.upload.PhotoInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.estate.EstateAnalyticEvents
import com.mirarel.business.analytics.recommendations.RecommendationAnalyticEvent
import com.mirarel.di.IsFromRecommendations
import com.mirarel.di.PhotosToUpload
import com.mirarel.di.UploadType

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.concurrent.TimeUnit
import com.veltario.coreandroid.dialogs.dialog.showDialog

/**
 * Constructor arguments without val (uriList, id, maxOrder, isFromRecommendations) are read only
 * during construction, into the fields below and the init block.
 */
class UploadEstateItemPresenter (
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val estatePhotosInteractor: EstatePhotosInteractor,
    private val photoInteractor: PhotoInteractor,
    private val profileInteractor: ProfileInteractorRies,
    private val activityCommandExecutor: ActivityCommandExecutor,
    private val contentResolver: ContentResolver,
    private val resourceManager: ResourceManager,
    private val objectInteractor: ObjectInteractor,
    private val tipsInteractor: TipsInteractor,
    private val screenActionInteractor: ScreenActionInteractor,
    @UploadType private val uploadType: ItemUploadType,
    @PhotosToUpload uriList: List<Uri>,
    @EstateObjectId id: PrimitiveWrapper<Long>,
    @Order maxOrder: PrimitiveWrapper<Int>,
    @IsFromRecommendations isFromRecommendations: PrimitiveWrapper<Boolean>
) : RxMvpPresenter<UploadEstateItemView>() {
    /**
     * Sent with the result broadcast in handleSuccess when no item failed.
     */
    private var hasTicket: Boolean = false

    /**
     * Id of the estate object, used both to load it for the limit check and as ticketId when each
     * uploaded file is registered.
     */
    private val ticketId = id.value

    private val isFromRecommendations = isFromRecommendations.value

    /**
     * Starts as Loading until the decoded uri list arrives. After that it holds a Content built by
     * acceptItems, the only place that pushes new values.
     */
    private val photosStateRelay = BehaviorRelay.createDefault<UploadPhotosState>(UploadPhotosState.Loading)

    /**
     * Snapshot taken when editing starts. cancelSelection and revertPhotos restore from it, and
     * hasChanges compares against it.
     */
    private var originItems: MutableList<EstateItem.PhotoItem> = mutableListOf()

    /**
     * Weight of the last registered item. Each successful upload registers with maxOrder + 1 and
     * then increments it, so the files of one run get consecutive weights. Example: starting at 4,
     * three successes use weights 5, 6 and 7.
     */
    private var maxOrder: Int = maxOrder.value

    /**
     * Last upload failure, cleared at the start of each run. showError shows its alert only while
     * this is non-null and picks the network variant for NoNetworkException.
     */
    private var uploadingError: Throwable? = null

    //region Loading

    private var isEditing = false

    /**
     * Runs at construction: it starts rendering, decodes the initial uris and schedules the rotate
     * tip.
     */
    init {
        bindSubscriptionAsync(
            photosStateRelay.hide().map { uploadPhotosState ->
                if (uploadPhotosState is UploadPhotosState.Content) {
                    // all() is true for an empty list, so a Content with no photos reports
                    // everything as selected. The upload button item is skipped by the filter.
                    uploadPhotosState.items.filterIsInstance<EstateItem.PhotoItem>()
                        .all { photoItem -> photoItem.isSelected }
                } else {
                    // Any state other than Content reports not all selected.
                    false
                }.let { isAllSelected ->
                    uploadPhotosState to isAllSelected
                }
            }
        ) { (uploadPhotosState, isAllSelected) ->
            viewState.setSelectAllLoading(isLoading = false, isAllSelect = isAllSelected)
            // Outside editing, render receives the leading upload button together with the photos.
            viewState.render(uploadPhotosState)
        }

        // Decoding runs in the background. A file that cannot be read is reported and keeps a null
        // bitmap, so it still appears in the list and processItem uploads it from its uri.
        bindSubscriptionAsync(Single
            .fromCallable {
                uriList.map { uri ->
                    EstateItem.PhotoItem(
                        uri = uri,
                        bitmap = contentResolver.tryReadFileAsBitmap(uri) { error ->
                            error.reportError(EstateAnalyticEvents.PHOTOS_UPLOAD_READ_AS_BYTE_ARRAY_ERROR) {
                                "file_uri" to uri
                            }
                        },
                        type = uploadType
                    )
                }
            }
        ) { items ->
            acceptItems(items)
        }

        showRotatePhotoTipIfNeed()
    }

    //endregion
    private fun getItems() = (photosStateRelay.value as? UploadPhotosState.Content)?.items.orEmpty()
        .filterIsInstance<EstateItem.PhotoItem>()

    //region Click Methods

    fun onExitClick() {
        // While editing, exit only leaves edit mode, possibly after asking to save. Otherwise it
        // leaves the screen.
        when (this@UploadEstateItemPresenter.isEditing) {
            true -> onBack()
            false -> onExit()
        }
    }

    /**
     * Starts an upload run: a limit check against the freshly loaded object, then a sequential
     * upload of the current items. handleSuccess receives the items that failed; handleError
     * receives errors that end the chain, such as LimitPhotosException.
     */
    fun onUploadClick() {
        uploadingError = null

        viewState.setButtonsEnabled(false)

        // The marked copies are built here but published only after the limit check passes.
        val items = getItems().map {
            it.copy(
                isUploading = true,
                hasError = false,
            )
        }

        // Order matters: doOnSuccess publishes the marked items with the upload button disabled
        // before processItem runs, because processItem takes its list from getItems() when it is
        // subscribed. Example: 5 items with room for only 3 fail calculateLimit, so nothing is
        // marked or uploaded.
        bindSubscriptionAsync(
            objectInteractor.getFullObjectById(ticketId)
                .flatMap { calculateLimit(it, items.size) }
                .doOnSuccess { acceptItems(items, false) }
                .flatMapObservable { processItem() }
                .toList(),
            ::handleSuccess,
            ::handleError
        )
    }

    /**
     * Leaves edit mode and keeps the current bitmaps and selection. isEditing is reset before
     * acceptItems, so the upload button is added back.
     */
    fun onSaveClick() {
        isEditing = false
        acceptItems(getItems().map { it.copy(isEditing = isEditing) })

        sendEventByUploadType(
            photoEvent = EstateAnalyticEvents.PHOTOS_UPLOAD_LIST_EDIT_SAVE,
            layoutEvent = EstateAnalyticEvents.PLANS_UPLOAD_LIST_EDIT_SAVE,
        )
        viewState.setEditing(isEditing = false)
    }

    /**
     * Clears the alert and starts a complete new upload run of whatever items remain.
     */
    fun onRetryClick() {
        viewState.fillAlert(AlertUi.Empty)

        sendEventByUploadType(
            photoEvent = EstateAnalyticEvents.PHOTOS_LIST_ADD_ERROR_REPEAT,
            layoutEvent = EstateAnalyticEvents.PLANS_LIST_ADD_ERROR_REPEAT,
        )

        onUploadClick()
    }

    fun getFromCamera() {
        viewState.onGetFromCamera()
    }

    fun getFromGallery() {
        viewState.onGetFromGallery()
    }

    fun onDeleteClick(photoItem: EstateItem.PhotoItem) {
        // Removes every item with the same uri, so duplicates of one file are removed together.
        val newItems = getItems().filter { it.uri != photoItem.uri }

        if (newItems.isEmpty()) {
            viewState.setButtonsEnabled(false, forAllObjects = false)
        }

        acceptItems(newItems)
    }

    /**
     * Explains that a permission is needed. Pressing OK opens the system settings through
     * activityCommandExecutor, and callback is handed to that settings command.
     */
    fun showDialog(
        title: Int = R.string.shared_need_permissions,
        message: Int,
        callback: () -> Unit
    ) {
        showInfoDialog(
            errorMessageResource = message,
            titleResource = title,
            onResultOkListener = {
                activityCommandExecutor.execute(
                    activityCommand = createOpenSettingsCommand { callback() }
                )
            },
        )
    }

    /**
     * Appends newly picked files after the current items and re-enables the buttons. The current
     * list is read inside the callable, when the background work runs. As in init, a file that
     * cannot be decoded keeps a null bitmap.
     */
    fun onFilesReceive(files: List<DocumentFile>) {

        bindSubscriptionAsync(
            Single.fromCallable {
                getItems() + files.map {
                    EstateItem.PhotoItem(
                        uri = it.uri,
                        bitmap = contentResolver.tryReadFileAsBitmap(it.uri) { error ->
                            error.reportError(EstateAnalyticEvents.PHOTOS_UPLOAD_READ_AS_BYTE_ARRAY_ERROR) {
                                "file_uri" to it.uri
                            }
                        },
                        type = uploadType
                    )
                }
            },
        ) { items ->
            viewState.setButtonsEnabled(true)
            acceptItems(items)
        }
    }

    /**
     * Reports bitmap-to-bytes failures from processItem. When the conversion yields no bytes,
     * processItem uploads that item from its uri instead.
     */
    private fun onToByteArrayError(error: Throwable) {
        AnalyticsInteractor.reportError(EstateAnalyticEvents.PHOTOS_TO_BYTE_ARRAY_ERROR, error)
    }

    /**
     * The analytics event is sent on every call, but the alert appears only when uploadingError is
     * set.
     */
    private fun showError() {
        sendEventByUploadType(
            photoEvent = EstateAnalyticEvents.PHOTOS_LIST_ADD_ERROR,
            layoutEvent = EstateAnalyticEvents.PLANS_LIST_ADD_ERROR,
        )
        val alertUi = when (uploadingError) {
            is NoNetworkException -> AlertUi.NetworkError(
                onButtonClick = { onRetryClick() },
                onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
            )

            else -> AlertUi.SimpleError(
                onButtonClick = { onRetryClick() },
                onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
            )
        }

        uploadingError?.let { viewState.fillAlert(alertUi) }
    }

    /**
     * Two-button dialog in which only the positive button has a listener.
     */
    private fun showInfoDialog(
        errorMessageResource: Int,
        titleResource: Int,
        onResultOkListener: ResultListener
    ) {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                titleRes = titleResource,
                messageRes = errorMessageResource,
                positiveButtonRes = R.string.shared_ok,
                negativeButtonRes = R.string.shared_cancel,
                positiveListener = onResultOkListener
            )
        )
    }

    /**
     * Order matters: startSelection switches to editing and clears the selection first. The
     * originItems snapshot therefore has nothing selected, and revert and cancel return to that
     * state.
     */
    fun onEditClick() {
        sendEventByUploadType(
            photoEvent = EstateAnalyticEvents.PHOTOS_UPLOAD_LIST_EDIT,
            layoutEvent = EstateAnalyticEvents.PLANS_UPLOAD_LIST_EDIT,
        )
        viewState.setEditing(isEditing = true)
        startSelection()
        originItems = getItems().map { it.copy(isEditing = true) }.toMutableList()
    }

    /**
     * Discards edits such as rotations by restoring the snapshot and leaving edit mode. Items
     * added or removed since the snapshot are replaced by the snapshot's list.
     */
    private fun cancelSelection() {
        isEditing = false
        acceptItems(originItems.map { it.copy(isEditing = isEditing) })
    }

    /**
     * Enters editing with every item unselected; from then on acceptItems omits the upload button.
     */
    private fun startSelection() {
        isEditing = true
        acceptItems(getItems().map { it.copy(isSelected = false, isEditing = isEditing) })
    }

    fun onSelectAllClick() {
        viewState.setSelectAllLoading(isLoading = true, isAllSelect = false)
        // Toggles as a group: if every item is selected, all become unselected, otherwise all
        // become selected. Example: 2 of 3 selected gives 3 selected, and 3 of 3 gives none. The
        // init subscription then reports the real select-all state.
        acceptItems(getItems().map { it.copy(isSelected = getItems().all { photoItem -> photoItem.isSelected }.not()) })
        viewState.setSelectAllLoading(isLoading = false, isAllSelect = false)
    }

    fun onSelectClick(photoItem: EstateItem.PhotoItem) {
        acceptItems(getItems().map { currentPhotoItem ->
            if (currentPhotoItem.uri == photoItem.uri) {
                // The toggle uses the passed item's own flag, and the toggled copy replaces the
                // list entry with the same uri.
                photoItem.copy(isSelected = photoItem.isSelected.not())
            } else {
                currentPhotoItem
            }
        })
    }

    /**
     * Asks before reverting. Only Yes restores, and both answers are reported to analytics.
     */
    fun onRevertChangesClick() {

        sendEventByUploadType(
            photoEvent = EstateAnalyticEvents.PHOTOS_UPLOAD_LIST_EDIT_RESET,
            layoutEvent = EstateAnalyticEvents.PLANS_UPLOAD_LIST_EDIT_RESET,
        )

        dialogRouter.showDialog(
            DialogFragment.Arguments(
                messageRes = R.string.document_scanner_return_to_original,
                positiveButtonRes = R.string.shared_yes,
                negativeButtonRes = R.string.shared_cancel,
                positiveListener = {
                    sendEventByUploadType(
                        photoEvent = EstateAnalyticEvents.PHOTOS_UPLOAD_LIST_EDIT_RESET_YES,
                        layoutEvent = EstateAnalyticEvents.PLANS_UPLOAD_LIST_EDIT_RESET_YES,
                    )
                   revertPhotos()
                },
                negativeListener = {
                    sendEventByUploadType(
                        photoEvent = EstateAnalyticEvents.PHOTOS_UPLOAD_LIST_EDIT_RESET_NO,
                        layoutEvent = EstateAnalyticEvents.PLANS_UPLOAD_LIST_EDIT_RESET_NO,
                    )
                },
            )
        )
    }

    /**
     * Restores the snapshot's bitmaps and keeps the current selection wherever the uris line up by
     * position.
     */
    private fun revertPhotos() {
        acceptItems(mergeWithSelected(originItems.toMutableList(), getItems()))
    }

    fun onRotateClick() {
        sendEventByUploadType(
            photoEvent = EstateAnalyticEvents.PHOTOS_UPLOAD_LIST_EDIT_ROTATE,
            layoutEvent = EstateAnalyticEvents.PLANS_UPLOAD_LIST_EDIT_ROTATE,
        )

        viewState.setRotateLoading(isLoading = true)
        // The list is captured before the background work, and the result replaces the whole list
        // when it arrives.
        val items = getItems()
        bindSubscriptionAsync(
            Single.fromCallable {
                items.map { photoItem ->
                    if (photoItem.isSelected) {
                        val rotatedBitmap = photoItem.bitmap?.let {
                            // Selected items are rotated by 270 degrees. An item without a decoded
                            // bitmap stays without one.
                            ImageUtils.rotateBitmap(it, 270F)
                        }
                        photoItem.copy(bitmap = rotatedBitmap)
                    } else {
                        photoItem
                    }
                }
            }
        ) { items ->
            acceptItems(items)
            viewState.setRotateLoading(isLoading = false)
        }
    }

    //endregion

    private fun acceptItems(items: List<EstateItem.PhotoItem>, isButtonEnabled: Boolean = true) {
        // Every list change on this screen passes through here into the relay.
        photosStateRelay.accept(
            UploadPhotosState.Content(
                items = if (!isEditing) {
                    // Outside editing, the upload button is always the first item. isButtonEnabled
                    // sets its state, and uploads pass false to keep it disabled while running.
                    listOf(EstateItem.UploadPhotoButton(isEnabled = isButtonEnabled)) + items
                } else {
                    items
                },
                isEditing = isEditing
            )
        )
    }

    // Carries the selection state of the current items over to the matching original items
    private fun mergeWithSelected(
        items: MutableList<EstateItem.PhotoItem>,
        currentItems: List<EstateItem.PhotoItem>
    ): List<EstateItem.PhotoItem> {
        // Matches by position; items past the end of currentItems keep their own selection.
        items.forEachIndexed { index, item ->
            if (item.uri == currentItems.getOrNull(index)?.uri) {
                // Only the selection flag is taken from the current item; the bitmap stays the
                // snapshot's.
                items[index] = item.copy(isSelected = currentItems[index].isSelected)
            }
        }

        return items
    }

    /**
     * Builds the limit dialog from size (items already on the object) and limit (the type's
     * maximum). The dialog cannot be dismissed by cancelling.
     */
    private fun showDialogError(error: LimitPhotosException) {
        // A title is shown only when the object has no items yet; otherwise 0 is passed.
        val titleResource = if (error.size.isNullOrZero()) {
            R.string.shared_loading_not_possible
        } else {
            0
        }

        val messageResource =
            if (error.size == 0) {
                when (uploadType) {
                    ItemUploadType.PHOTO -> resourceManager.getString(
                        R.string.upload_photos_only_x_photos,
                        error.limit
                    )

                    else -> resourceManager.getQuantityString(
                        R.plurals.upload_photos_only_x_layouts,
                        error.limit.toInt(),
                        error.limit
                    )
                }
            } else {
                val messageRes = when (uploadType) {
                    ItemUploadType.PHOTO -> R.string.upload_photos_maximum
                    else -> R.string.upload_layouts_maximum
                }

                // With existing items, the message gets the existing count, the maximum and the
                // remaining room. Example: size 15 and limit 20 give the arguments 15, 20 and 5.
                resourceManager.getString(
                    messageRes,
                    error.size,
                    error.limit,
                    error.limit - error.size
                )
            }

        dialogRouter.showDialog(
            DialogFragment.Arguments(
                titleRes = titleResource,
                message = messageResource,
                positiveButtonRes = R.string.shared_understandably,
                isCancelable = false
            )
        )
    }

    /**
     * Computes the room left after this batch: the type limit minus the items already on the
     * object minus the items to upload. Example: limitPhotos 20, 15 photos on the object and 6 to
     * upload give -1, which validateLimit rejects; 5 to upload give 0, which passes.
     */
    private fun calculateLimit(estate: FullObject, photoItemsSize: Int): Single<FullObject> {
        val isLayout = uploadType == ItemUploadType.LAYOUT
        val limit =
            if (isLayout) {
                // limitLayouts may be null, and then the whole result is null and goes through
                // orZero in validateLimit.
                estate.type.limitLayouts?.minus(estate.layouts.size)?.minus(photoItemsSize)
            } else {
                estate.type.limitPhotos.minus(estate.photos.size).minus(photoItemsSize)
            }
        return validateLimit(limit, estate, isLayout)
    }

    private fun validateLimit(
        limit: Long?,
        estate: FullObject,
        isLayout: Boolean
    ): Single<FullObject> = if (limit.orZero() < 0) {
        // The error carries the object's current count and the type's maximum rather than the
        // batch size, so showDialogError can compute the remaining room.
        val type = estate.type
        val size = (if (isLayout) estate.layouts else estate.photos).size
        val maximum = (if (isLayout) type.limitLayouts else type.limitPhotos).orZero()
        Single.error(
            LimitPhotosException(
                size = size,
                limit = maximum
            )
        )
    } else {
        Single.just(estate)
    }

    /**
     * failedToUpload holds the items whose upload failed; successful items were already removed
     * from the list as they completed.
     */
    private fun handleSuccess(failedToUpload: List<EstateItem.PhotoItem>) {
        if (isFromRecommendations) {
            sendEventByUploadType(
                photoEvent = RecommendationAnalyticEvent.RECOMEND_PHOTOS_ADD_SUCCESS,
                layoutEvent = RecommendationAnalyticEvent.RECOMEND_PLANS_ADD_SUCCESS,
            )
        }
        viewState.setButtonsEnabled(true)

        // Only failed items are still listed at this point, so each of them gets marked with an
        // error.
        if (failedToUpload.isNotEmpty()) {
            acceptItems(
                items = getItems().map {
                    it.copy(
                        isUploading = false,
                        hasError = true,
                    )
                }
            )
            if (isFromRecommendations) {
                sendEventByUploadType(
                    photoEvent = RecommendationAnalyticEvent.RECOMEND_PHOTOS_ADD_ERROR,
                    layoutEvent = RecommendationAnalyticEvent.RECOMEND_PLANS_ADD_ERROR,
                )
            }
            showError()
        } else {
            // All uploads succeeded, so hasTicket is broadcast under result code 3098 and the
            // screen closes.
            ResultBroadcasters.sendResult(3098, hasTicket)
            dialogRouter.exit()
        }
    }

    private fun handleError(error: Throwable) {
        // A limit error shows the limit dialog; other errors show the retry alert. Both clear the
        // uploading flag on items.
        if (error is LimitPhotosException) {
            showDialogError(error)

            acceptItems(
                items = getItems().map {
                    it.copy(
                        isUploading = false,
                        hasError = false,
                    )
                }
            )
        } else {
            uploadingError = error
            acceptItems(
                items = getItems().map {
                    it.copy(
                        isUploading = false,
                    )
                }
            )
            showError()
        }
        error.printStackTrace()
        // Re-enabled on both branches, undoing setButtonsEnabled(false) from onUploadClick.
        viewState.setButtonsEnabled(true)
    }

    /**
     * Uploads the current items strictly one after another through concatMap. Each successful item
     * completes without emitting and is removed from the list. A failing item is caught, stored in
     * uploadingError and emitted, so toList yields only the failures. Example: for items A, B and
     * C where B fails, the result is [B] and only B stays listed. A uri without a last path
     * segment throws outside this per-item handling, which ends the whole run in handleError.
     */
    private fun processItem(): Observable<EstateItem.PhotoItem> =
        Observable.fromIterable(getItems())
            .concatMap { photo ->
                (photo.uri.lastPathSegment ?: throw Exception()).let { fileName ->
                    photo.bitmap?.let {
                        it.toByteArray(::onToByteArrayError)
                    }.let { byteArray ->
                        when {
                            // Uploads from the uri when there is no decoded bitmap or the byte
                            // conversion produced nothing. Otherwise it sends the bytes of the
                            // bitmap, which carries any rotation.
                            photo.bitmap == null || byteArray == null -> photoInteractor.uploadPhoto(
                                photo.uri, fileName,
                                uploadType == ItemUploadType.LAYOUT
                            )

                            else -> photoInteractor.uploadPhoto(
                                byteArray, fileName,
                                uploadType == ItemUploadType.LAYOUT
                            )
                        }.flatMapCompletable { link ->
                            estatePhotosInteractor.uploadPhotoByData(
                                userId = profileInteractor.getFromCache().id,
                                ticketId = ticketId,
                                path = link,
                                name = fileName,
                                type = uploadType,
                                weight = maxOrder + 1
                            )
                        }.observeOn(
                            schedulers.io()
                        ).doOnComplete {
                            // Incremented only after registration completes, so the next item gets
                            // the next weight. The removal keeps the upload button disabled.
                            maxOrder++
                            acceptItems(getItems().filter { it.uri != photo.uri }, false)
                        }.toObservable<EstateItem.PhotoItem>().onErrorReturn {
                            uploadingError = it
                            photo
                        }
                    }
                }
            }

    //region Exit methods

    private fun onExit() {
        // getItems excludes the upload button, so confirmation is asked only when more than one
        // photo is listed.
        if (getItems().size > 1) {
            dialogRouter.showDialog(
                DialogFragment.Arguments(
                    titleRes = R.string.upload_photos_cancel,
                    messageRes = R.string.upload_photos_cancel_message,
                    positiveButtonRes = R.string.shared_close,
                    negativeButtonRes = R.string.shared_cancel,
                    positiveListener = { dialogRouter.exit() },
                )
            )

        } else {
            dialogRouter.exit()
        }
    }

    private fun onBack() {
        // When bitmaps changed, the user is asked whether to save. Saving keeps the edits through
        // onSaveClick; not saving restores the snapshot.
        if (hasChanges()) {
            sendEventByUploadType(
                photoEvent = EstateAnalyticEvents.PHOTOS_UPLOAD_LIST_EDIT_CANCEL,
                layoutEvent = EstateAnalyticEvents.PLANS_UPLOAD_LIST_EDIT_CANCEL,
            )
            dialogRouter.showDialog(
                DialogFragment.Arguments(
                    messageRes = R.string.shared_question_about_saving_changes,
                    positiveButtonRes = R.string.shared_save,
                    negativeButtonRes = R.string.shared_not_save,
                    positiveListener = {
                        sendEventByUploadType(
                            photoEvent = EstateAnalyticEvents.PHOTOS_UPLOAD_LIST_EDIT_CANCEL_YES,
                            layoutEvent = EstateAnalyticEvents.PLANS_UPLOAD_LIST_EDIT_CANCEL_YES,
                        )
                        onSaveClick()
                    },
                    negativeListener = {
                        sendEventByUploadType(
                            photoEvent = EstateAnalyticEvents.PHOTOS_UPLOAD_LIST_EDIT_CANCEL_NO,
                            layoutEvent = EstateAnalyticEvents.PLANS_UPLOAD_LIST_EDIT_CANCEL_NO,
                        )
                        isEditing = false
                        viewState.setEditing(isEditing)
                        cancelSelection()
                    }
                )
            )
        } else {
            // With no changes, the snapshot is restored, which also drops any selection made
            // during editing.
            isEditing = false
            viewState.setEditing(isEditing)
            cancelSelection()
        }
    }

    /**
     * Compares bitmaps pairwise by position with !=. zip stops at the shorter list, and selection
     * changes alone do not count.
     */
    private fun hasChanges(): Boolean =
        getItems().zip(originItems) { current, origin -> current.bitmap != origin.bitmap }
            .any { it }

    //endregion

    //region Analytics methods

    private fun sendEventByUploadType(
        photoEvent: BaseAnalyticEvent?,
        layoutEvent: BaseAnalyticEvent,
    ) {
        // Upload types other than PHOTO and LAYOUT send no event; a null photoEvent also sends
        // nothing.
        val event = when(uploadType) {
            ItemUploadType.PHOTO -> photoEvent
            ItemUploadType.LAYOUT -> layoutEvent
            else -> null
        }
        event?.let { AnalyticsInteractor.sendEvent(it) }
    }

    //endregion

    private fun showRotatePhotoTipIfNeed() = bindSubscriptionAsync(
            trackVisitScreen()
                .andThen(tipsInteractor.needShowTip(TipType.RotatePhoto))
                .delay(500, TimeUnit.MILLISECONDS, schedulers.io()),
        ) { needShow ->
        if (needShow) {
            // The tip is shown only after the visit is tracked and the tips interactor asks for
            // it, with a 500 ms delay on the io scheduler.
            viewState.showRotatePhotoTip()
        }
    }

    private fun trackVisitScreen(): Completable {
        return screenActionInteractor.trackAction(
            ScreenType.UploadEstateItem,
            UploadEstateItemType.VISIT
        )
    }

    /**
     * size is the count already on the object and limit is the type's maximum, as set by
     * validateLimit.
     */
    class LimitPhotosException(val size: Int, val limit: Long) : Exception()
}
