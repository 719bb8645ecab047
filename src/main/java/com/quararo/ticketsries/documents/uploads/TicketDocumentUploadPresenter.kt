/*
 * Collects local document drafts for a ticket and uploads them. Files from the picker, gallery or
 * passport camera all go through onFilesReceive, which stores them through documentDataInteractor
 * and appends them to a BehaviorRelay of DocumentUploadState. A subscription made in init renders
 * every new state and adds the add-button and spacer rows. onUploadClick validates the form, and
 * uploadDocument then sends each stored draft in turn, attaches it to the ticket and removes it
 * from storage and from state. Result listeners keyed by integer codes bring picker, selector,
 * camera and editor results back, and onDestroy unregisters the keyed ones.
 */
package com.quararo.ticketsries.documents.uploads

import android.content.ContentResolver
import androidx.annotation.StringRes
import androidx.documentfile.provider.DocumentFile
import com.talmetec.AnalyticsInteractor
import com.talmetec.reportError
import com.talmetec.sendToAnalytic
import com.anggrayudi.storage.file.extension
import com.core.models.data.ticket.documents.DocumentType
import com.core.models.data.ticket.documents.data.DocumentData
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.android.activity.aware.createOpenSettingsCommand
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.bitmap.tryReadFileAsBitmap
import com.core.stuffs.bitmap.toByteArray
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.resultlisteners.ResultRegistrar
import com.core.stuffs.string.lowCase
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.basemvp.onErrorStub
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.file.FileHelper
import com.veltario.coreandroid.file.sizeKb
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.alert.AlertUi
import com.quararo.documentscanner.DocumentScanScreen
import com.quararo.documentscanner.analytics.DocumentEditAnalyticInteractor
import com.quararo.documentscanner.analytics.DocumentEditEvent
import com.quararo.documentscanner.queue.DocumentIdQueueInteractor
import com.quararo.documentscanner.storage.DocumentDataInteractor
import com.quararo.objects.newcomplex.NewComplexInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.ticketsries.AttachmentId
import com.quararo.ticketsries.DocumentId
import com.quararo.ticketsries.DocumentTypeId
import com.quararo.ticketsries.IsFromViewer
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.TicketDocumentsEvent
import com.quararo.ticketsries.businessspace.ticket.documents.PhotoInteractor
import com.quararo.ticketsries.businessspace.ticket.documents.TicketDocumentsInteractor
import com.quararo.ticketsries.documents.uploads.adapter.DocumentUploadItem
import com.quararo.ticketsries.navigation.TicketScreens
import com.jakewharton.rxrelay2.BehaviorRelay
import com.fenritro.base.ChoiceMode
import com.fenritro.screens.newcomplexes.NewComplexesForNewHousesParams
import com.fenritro.selector.SelectorScreen
import io.reactivex.Completable
import io.reactivex.Single
import network.UploadFile
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlin.math.max

/**
 * Wrapped constructor values are unwrapped once into fields. documentTypeId decides whether the
 * complex and booking date fields are shown and required. isFromViewer makes uploads call
 * reloadDocument with attachmentId instead of adding new documents to ticketId.
 */
class TicketDocumentUploadPresenter @Inject constructor(
    @TicketId ticketIdWrapper: PrimitiveWrapper<Long>,
    @DocumentId documentIdWrapper: PrimitiveWrapper<Long>,
    @AttachmentId attachmentIdWrapper: PrimitiveWrapper<Long>,
    @DocumentTypeId documentTypeIdWrapper: PrimitiveWrapper<Long>,
    @IsFromViewer isFromViewerWrapper: PrimitiveWrapper<Boolean>,
    private val profileInteractor: ProfileInteractorRies,
    private val newComplexInteractor: NewComplexInteractor,
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val contentResolver: ContentResolver,
    private val resourcesManager: ResourceManager,
    private val ticketDocumentsInteractor: TicketDocumentsInteractor,
    private val documentDataInteractor: DocumentDataInteractor,
    private val documentIdQueueInteractor: DocumentIdQueueInteractor,
    private val activityCommandExecutor: ActivityCommandExecutor,
    private val photoInteractor: PhotoInteractor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val fileHelper: FileHelper
) : RxMvpPresenter<TicketDocumentUploadView>() {

    private val ticketId = ticketIdWrapper.value
    private val documentId = documentIdWrapper.value
    private val attachmentId = attachmentIdWrapper.value
    private val documentTypeId = documentTypeIdWrapper.value
    private val isFromViewer = isFromViewerWrapper.value
    /**
     * This must stay below the unwrapped ids, because property initializers run top to bottom and
     * getDefaultDocumentUploadState reads ticketId and documentTypeId. Every write below stores
     * only document items; the add and spacer rows exist only in what is rendered.
     */
    private val stateRelay = BehaviorRelay.createDefault(getDefaultDocumentUploadState())
    /**
     * These are the form values for booking documents. Null means not chosen and makes
     * onUploadClick flag an error; updateStateDeleteAll resets both to null.
     */
    private var pickedComplex: String? = null
    private var pickedDate: Date? = null

    /**
     * This falls back to a fresh default state if the relay has no value, although the relay is
     * created with one. The update methods below read value!! directly instead.
     */
    private val currentState
        get() = stateRelay.value ?: getDefaultDocumentUploadState()

    /**
     * The camera result is cast to File, so any other result type throws ClassCastException. The
     * file then follows the same path as picked files.
     */
    private val passportPhotoSuccessListener = ResultListener { newPhoto ->
        val file = newPhoto as File
        onFilesReceive(listOf(DocumentFile.fromFile(file)))
    }

    /**
     * Only the first id of the selector's result list is used, and an empty list does nothing. The
     * complex is then fetched and only its name is kept.
     */
    private val newComplexSelectorListener = ResultListener {
        (it as List<Long>).firstOrNull()?.let {
            bindSubscriptionAsync(
                newComplexInteractor.getById(it),
                {
                    onNewComplexChanged(it.name)
                }
            )
        }
    }

    init {
        // booking documents also need a complex and a booking date
        if (documentTypeId == 40L) {
            // Both fields start empty, so the user has to pick them before upload validation
            // passes.
            viewState.showComplexAndDate()
            viewState.setComplex(null)
            viewState.setBookingDate(null)
        } else {
            viewState.hideComplexAndDate()
        }
        // Each state is rendered with the extra rows added at this point, so the stored
        // uploadItems never contain them.
        bindSubscriptionAsync(
            stateRelay.hide()
        ) { state ->
            viewState.render(
                state.copy(
                    uploadItems = withUploadButton(state.uploadItems)
                )
            )
        }
        // Each emission of stored drafts picks the analytics event by whether any exist, then
        // replaces the whole list with them.
        bindSubscriptionAsync(
            documentDataInteractor.getAll()
        ) { documents ->
            AnalyticsInteractor.sendEvent(
                when {
                    documents.isEmpty() -> TicketDocumentsEvent.TICKET_DOCS_ADD_NO_DRAFTS
                    else -> TicketDocumentsEvent.TICKET_DOCS_ADD_DRAFTS
                }
            )
            updateStateAll(documents)
        }
        // Registering the listeners lets getResultCodeByListener later hand their codes to the
        // camera and selector screens.
        registerResult(passportPhotoSuccessListener)
        registerResult(newComplexSelectorListener)
    }


    override fun onDestroy() {
        super.onDestroy()
        // This drops the one-shot editor (2828) and date (1138) listeners if they are still
        // waiting, so neither can call into this presenter after it is destroyed.
        ResultBroadcasters.removeResultListener(120)
        ResultBroadcasters.removeResultListener(2828)
        ResultBroadcasters.removeResultListener(1138)
    }

    fun onExitClick() {
        dialogRouter.exit()
    }

    fun onClearClick() {
        AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_ADD_CLEAR_DRAFTS)
        dialogRouter.apply {
            showDialog(
                DialogFragment.Arguments(
                    descriptionRes = R.string.documents_clear_form_and_delete_all_documents,
                    positiveButtonRes = R.string.shared_clear,
                    negativeButtonRes = R.string.shared_cancel,
                    onOkResultListener = ResultListener {
                        AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_ADD_CLEAR_DRAFTS_YES)
                        // State is reset only after storage removal succeeds. A failure is
                        // swallowed by onErrorStub and the list stays as it was.
                        bindSubscriptionAsync(documentDataInteractor.removeAll(), { updateStateDeleteAll() }, onErrorStub)
                    },
                    onCancelResultListener = ResultListener {
                        AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_ADD_CLEAR_DRAFTS_NO)
                    }
                )
            )
        }
    }

    fun onPickDateOfBookingClicked() {
        // The picker opens at the current choice, or at the current date if none was made. The
        // listener casts its result to Date and removes itself after one result, so every tap
        // registers a fresh one-shot listener.
        viewState.showDatePicker(pickedDate ?: Date())
        ResultBroadcasters.setResultListener(1138, ResultListener {
            onBookingDateChanged(it as Date)
            ResultBroadcasters.removeResultListener(1138)
        })
    }

    private fun onBookingDateChanged(newDate: Date?) {
        pickedDate = newDate
        viewState.clearDateError()
        // Null clears the shown date. Otherwise the date is formatted as day, full month name and
        // year.
        viewState.setBookingDate(pickedDate?.convertBySDF("dd MMMM yyyy"))
    }

    /**
     * Replaces the whole item list with the given drafts in their given order. An empty input
     * gives an empty list, which renders as a single BigAddItem.
     */
    private fun updateStateAll(documentDataList: List<DocumentData>) {
        val state = stateRelay.value!!
        stateRelay.accept(
            state.copy(
                uploadItems = when {
                    documentDataList.isEmpty() -> emptyList()
                    else -> documentDataList.map {
                        it.toDocumentItem()
                    }
                }
            )
        )
    }

    /**
     * Removes the item whose id is itemId. The filter also drops any entry that is not a document
     * item.
     */
    private fun updateStateDelete(itemId: Long) {
        val state = stateRelay.value!!
        stateRelay.accept(
            state.copy(
                uploadItems = state.uploadItems
                    .filter {
                        it is DocumentUploadItem.Item
                                && it.id != itemId
                    }
            )
        )

    }

    /**
     * After a failed upload, this clears every remaining item's uploading flag while keeping the
     * items themselves. Items sent before the failure were already removed one by one.
     */
    private fun updateStateError() {
        val state = stateRelay.value!!
        stateRelay.accept(
            state.copy(
                uploadItems = state.uploadItems
                    .map {
                        if (it is DocumentUploadItem.Item) {
                            it.copy(isUploading = false)
                        } else {
                            it
                        }
                    }
            )
        )
    }

    /**
     * Appends new drafts after the existing items and keeps the existing order. For example, items
     * 1 and 2 plus drafts 3 and 4 give 1, 2, 3, 4.
     */
    private fun updateStateNew(documentDataList: List<DocumentData>) {
        val state = stateRelay.value!!
        stateRelay.accept(
            state.copy(
                uploadItems = state.uploadItems
                    .filterIsInstance<DocumentUploadItem.Item>() +
                        documentDataList.map { it.toDocumentItem() }
            )
        )
    }

    /**
     * Used after editing. Each existing item is replaced by the returned draft with the same id,
     * or kept if none matches. Drafts with no matching item are ignored, and the order does not
     * change.
     */
    private fun updateStateSeveral(documentDataList: List<DocumentData>) {
        val state = stateRelay.value!!
        stateRelay.accept(
            state.copy(
                uploadItems = state.uploadItems
                    .filterIsInstance<DocumentUploadItem.Item>()
                    .map { item ->
                        documentDataList
                            .firstOrNull { it.id == item.id }
                            ?.toDocumentItem() ?: item
                    }
            )
        )
    }

    /**
     * Opens the single-choice complex selector for the cached profile's city. The code from
     * newComplexSelectorListener routes the chosen ids back to that listener.
     */
    fun onPickComplexClicked() {
        dialogRouter.forward(
            SelectorScreen(
                params = NewComplexesForNewHousesParams(
                    profileInteractor.getFromCache().cityId,
                    emptyList(),
                    emptyList(),
                    getResultCodeByListener(newComplexSelectorListener),
                    choiceMode = ChoiceMode.SINGLE_WITH_EXIT
                )
            )
        )
    }

    fun getPhotoFromGallery() {
        AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_ADD_GALARY)
        // Passport types send an extra analytics event on top of the general one.
        if (isPassport()) {
            AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_P_ADD_GALARY)
        }
        viewState.getPhotoFromGallery()
    }

    fun getPhotoFromCamera() {
        AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_ADD_CAMERA)
        if (isPassport()) {
            AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_P_ADD_CAMERA)
            // Passport types ask the view for the passport camera flow instead of the plain
            // camera.
            viewState.getPassportPhotoFromCamera()
        } else {
            viewState.getPhotoFromCamera()
        }
    }

    fun goToPassportCamera() {
        // The result code links the camera screen's output to passportPhotoSuccessListener.
        dialogRouter.forward(TicketScreens.PassportCameraScreen(ResultRegistrar.getResultCodeByListener(passportPhotoSuccessListener)))
    }

    fun getDocument() {
        AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_ADD_FILE)
        if (isPassport()) {
            AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_P_ADD_FILE)
        }
        viewState.getDocument()
    }

    /**
     * Shows an info dialog whose OK opens the app settings through activityCommandExecutor, with
     * callback handed to the settings command.
     */
    fun showDialog(
        @StringRes title: Int = R.string.shared_need_permissions,
        @StringRes message: Int,
        callback: () -> Unit
    ) {
        showInfoDialog(
            errorMessageResource = message,
            titleResource = title,
            onResultOkListener = ResultListener {
                activityCommandExecutor.execute(
                    createOpenSettingsCommand(callback)
                )
            }
        )
    }

    fun onFilesReceive(files: List<DocumentFile>) {
        // Each file's size in kilobytes goes into one comma-separated string. For example, files
        // of 35 and 48 KB give "35, 48".
        sendToAnalytic(TicketDocumentsEvent.TICKET_DOCS_FILES_SELECTED) {
            to("file_sizes", files.joinToString(", ") { it.sizeKb().toString() })
        }
        bindSubscriptionAsync(
            Single.just(files)
                .map {
                    // Each file becomes a draft with its name (empty if unknown), its lowercased
                    // extension and its uri. imageData holds bitmap bytes, or null when
                    // tryReadFileAsBitmap returns null; read errors are reported together with the
                    // uri.
                    it.map {
                        val uri = it.uri
                        DocumentData(
                            name = it.name.orEmpty(),
                            extension = it.extension.lowCase(),
                            uri = uri,
                            imageData = contentResolver.tryReadFileAsBitmap(uri) { error ->
                                error.reportError(DocumentEditEvent.TICKET_DOCS_READ_AS_BYTE_ARRAY_ERROR) {
                                    to("file_uri", uri)
                                }
                            }?.toByteArray()
                        )
                    }
                }.flatMapCompletable { documents ->
                    when {
                        // When opened from the viewer, existing drafts are removed and the state
                        // is reset before the new files are stored.
                        isFromViewer -> {
                            documentDataInteractor.removeAll()
                                .doOnComplete { updateStateDeleteAll() }
                        }
                        else -> Completable.complete()
                    }.andThen(
                        documentDataInteractor.put(documents)
                    )
                }.andThen(documentDataInteractor.getNew(currentState.lastId)),
            { documents ->
                loaderOverlayInteractor.finishLoading()
                // getNew received lastId as it was read when the chain was built, before any
                // removal. The drafts it returns are appended to the list.
                updateStateNew(documents)
                // Only image drafts are offered for editing. If none are images, no dialog
                // appears.
                val ids = documents.filter { it.isImage() }.map { it.id }
                if (ids.isNotEmpty()) {
                    showGoToEditDialog(ids)
                }
            },
            onError = {
                loaderOverlayInteractor.finishLoading()
                viewState.fillAlert(AlertUi.SimpleError({ onAlertCloseClick() }, { onAlertCloseClick() }))
            },
            onSubscribe = {
                loaderOverlayInteractor.startLoading()
            }
        )
    }

    /**
     * Marks every item and the state as uploading. It then builds one Completable per stored draft
     * and runs them through Completable.concat, so drafts go one at a time in getAll order and the
     * first failure stops the rest.
     */
    private fun uploadDocument() {
        val state = stateRelay.value!!
        val items = state.uploadItems
            .filterIsInstance<DocumentUploadItem.Item>()
        stateRelay.accept(
            state.copy(
                uploadItems = items.map { it.copy(isUploading = true) },
                isUploading = true
            )
        )
        bindSubscriptionAsync(
            documentDataInteractor.getAll()
                .map {
                    // A draft with image bytes uploads those bytes, and one without them uploads
                    // the file by name and uri. The returned URL is then either attached to the
                    // ticket or passed to reloadDocument with attachmentId when opened from the
                    // viewer.
                    it.map { documentData ->
                        (documentData.imageData?.let {
                            photoInteractor.uploadPhoto(
                                data = it,
                                name = documentData.name
                            )
                        } ?: photoInteractor.uploadPhoto(
                            data = UploadFile(
                                name = documentData.name,
                                uri = documentData.uri
                            )
                        )).flatMapCompletable { fileUrl ->
                            if (isFromViewer) {
                                ticketDocumentsInteractor.reloadDocument(
                                    attachmentId = attachmentId,
                                    name = documentData.name,
                                    extension = documentData.extension,
                                    photoUrl = fileUrl
                                )
                            } else {
                                // typeId comes from the state, which always keeps the
                                // constructor's documentTypeId.
                                ticketDocumentsInteractor.addDocuments(
                                    ticketId = ticketId,
                                    typeId = currentState.documentTypeId,
                                    name = documentData.name,
                                    extension = documentData.extension,
                                    photosUrl = listOf(fileUrl)
                                )
                            }
                        }.andThen(documentDataInteractor.removeById(documentData.id))
                            .doOnComplete {
                                // An item leaves the state only after its ticket call and its
                                // storage removal both succeed. So after a failure, the remaining
                                // items and stored drafts are the ones not yet sent, and a retry
                                // starts from them.
                                stateRelay.accept(
                                    stateRelay.value!!.copy(
                                        uploadItems = stateRelay.value!!.uploadItems
                                            .filter {
                                                it is DocumentUploadItem.Item
                                                        && it.id != documentData.id
                                            }
                                    )
                                )
                            }

                    }
                }.flatMapCompletable {
                    // An empty draft list gives a Completable that completes at once and goes
                    // straight to the success branch.
                    Completable.concat(it)
                },
            {
                stateRelay.accept(
                    stateRelay.value!!.copy(isUploading = false)
                )
                AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_ADD_UPLOAD_SUCCESS)
                if (isPassport()) {
                    AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_P_ADD_UPLOAD_SUCCESS)
                }
                // The document type title is sent under code 2492 before the router exits.
                ResultBroadcasters.sendResult(
                    2492,
                    currentState.documentType
                )
                dialogRouter.exit()
                dialogRouter.exit()
            },
            {
                stateRelay.accept(
                    stateRelay.value!!.copy(isUploading = false)
                )
                AnalyticsInteractor.reportError(TicketDocumentsEvent.TICKET_DOCS_ADD_UPLOAD_ERROR, it)
                if (isPassport()) {
                    AnalyticsInteractor.reportError(TicketDocumentsEvent.TICKET_DOCS_P_ADD_UPLOAD_ERROR, it)
                }
                // Items were marked uploading at the start, and this clears those flags before the
                // alert is shown.
                updateStateError()
                viewState.fillAlert(
                    when {
                        // Network failures get the network alert. Both alerts retry through
                        // onAlertRetryClick, which reruns onUploadClick with its validation.
                        it.isNetworkError() -> AlertUi.NetworkError(
                            { onAlertRetryClick() },
                            { onAlertCloseClick() }
                        )
                        else -> AlertUi.SimpleError(
                            { onAlertRetryClick() },
                            { onAlertCloseClick() }
                        )
                    }
                )
            }
        )
    }

    /**
     * Only image items open the editor; taps on other files are ignored.
     */
    fun onItemClick(item: DocumentUploadItem.Item) {
        if (item.isImage) {
            AnalyticsInteractor.sendEvent(DocumentEditEvent.TICKET_DOCS_SCAN_MANUAL)
            goToEditDialog(listOf(item.id))
        }
    }

    fun onDeleteClick(itemId: Long) {
        AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_REMOVE_ADD_DOC)
        dialogRouter.apply {
            showDialog(
                DialogFragment.Arguments(
                    descriptionRes = R.string.documents_delete_document,
                    positiveButtonRes = R.string.shared_delete,
                    negativeButtonRes = R.string.shared_cancel,
                    positiveButtonTextColor = ColorDesc.systemError,
                    onOkResultListener = ResultListener {
                        AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_REMOVE_ADD_DOC_YES)
                        // Storage removal comes first, and the item leaves the list only if it
                        // succeeds. Errors are ignored.
                        bindSubscriptionAsync(documentDataInteractor.removeById(itemId), { updateStateDelete(itemId) }, onErrorStub)
                    },
                    onCancelResultListener = ResultListener {
                        AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_REMOVE_ADD_DOC_NO)
                    }
                )
            )
        }
    }

    /**
     * Checks run in order: booking-field validation for type 40, then a non-empty item list, and
     * only then uploadDocument. Either failed check shows an info dialog that cannot be dismissed
     * by tapping outside it.
     */
    fun onUploadClick() {
        AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_ADD_UPLOAD)
        if (documentTypeId == 40L) {
            var hasError = false
            // A null complex is an error and a non-empty name clears the error. An empty name does
            // neither, leaving the error state as it was.
            when (pickedComplex) {
                null -> {
                    viewState.setComplexError()
                    hasError = true
                }
                else -> if (pickedComplex!!.isNotEmpty()) viewState.clearComplexError()
            }
            // The date check runs even when the complex failed, so both errors can show together
            // before returning.
            when (pickedDate) {
                null -> {
                    viewState.setDateError()
                    hasError = true
                }
                else -> viewState.clearDateError()
            }
            if (hasError) {
                dialogRouter.showDialog(
                    DialogFragment.InfoArguments(
                        message = R.string.shared_empty_necessary_fields,
                        dismissOnTouchOutside = false
                    )
                )
                return
            }
        }
        val documents = currentState.uploadItems.filterIsInstance<DocumentUploadItem.Item>()
        if (documents.isEmpty()) {
            dialogRouter.showDialog(
                DialogFragment.InfoArguments(
                    message = R.string.documents_need_upload_document,
                    dismissOnTouchOutside = false
                )
            )
            return
        }
        AnalyticsInteractor.sendEvent(
            when {
                documents.any { it.imageData != null } -> TicketDocumentsEvent.TICKET_DOCS_ADD_UPLOAD_CHANGED
                else -> TicketDocumentsEvent.TICKET_DOCS_ADD_UPLOAD_UNCHANGED
            }
        )
        uploadDocument()
    }

    fun showIncorrectFileSizeDialog() {
        sendToAnalytic(TicketDocumentsEvent.TICKET_DOCS_SHOW_EXCEED_SIZE_DIALOG)
        dialogRouter.showDialog(
            DialogFragment.InfoArguments(
                title = R.string.shared_incorrect_file_size,
                message = R.string.shared_cannot_exceed_size,
                dismissOnTouchOutside = false
            )
        )
    }

    private fun showInfoDialog(
        @StringRes errorMessageResource: Int,
        @StringRes titleResource: Int,
        onResultOkListener: ResultListener
    ) {
        dialogRouter.showDialog(
            DialogFragment.InfoArguments(
                title = titleResource,
                message = errorMessageResource,
                onResultOkListener = onResultOkListener
            )
        )
    }

    /**
     * Asks whether to edit the given drafts. The shown event is sent right after the dialog is
     * requested, and both answers report the number of ids.
     */
    private fun showGoToEditDialog(ids: List<Long>) {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                descriptionRes = R.string.documents_go_to_documents_edit_description,
                positiveButtonRes = R.string.shared_go,
                negativeButtonRes = R.string.shared_cancel,
                onOkResultListener = ResultListener {
                    DocumentEditAnalyticInteractor.sendEventWithDocsCount(DocumentEditEvent.TICKET_DOCS_SCAN_ALERT_YES, ids.size)
                    goToEditDialog(ids)
                },
                onCancelResultListener = ResultListener {
                    DocumentEditAnalyticInteractor.sendEventWithDocsCount(DocumentEditEvent.TICKET_DOCS_SCAN_ALERT_NO, ids.size)
                }
            )
        )
        DocumentEditAnalyticInteractor.sendEventWithDocsCount(DocumentEditEvent.TICKET_DOCS_SCAN_ALERT, ids.size)
    }

    /**
     * The one-shot 2828 listener is registered before navigating, so the editor's result is
     * caught. On that result, the edited drafts are reloaded and merged by id, and the listener
     * removes itself. The id queue is filled before the scan screen opens, and the screen is told
     * whether the type is a passport.
     */
    private fun goToEditDialog(ids: List<Long>) {
        ResultBroadcasters.setResultListener(
            2828,
            ResultListener {
                bindSubscriptionAsync(documentDataInteractor.getByIds(ids)) {
                    updateStateSeveral(it)
                }
                ResultBroadcasters.removeResultListener(2828)
            }
        )
        documentIdQueueInteractor.startQueue(ids)
        dialogRouter.forward(DocumentScanScreen(isPassport()))
    }

    private fun isPassport(): Boolean {
        // The state's type id always equals the constructor's documentTypeId.
        return currentState.documentTypeId in DocumentType.passportTypes
    }

    /**
     * Clears the alert, then repeats the whole upload click path, including validation and
     * analytics.
     */
    internal fun onAlertRetryClick() {
        viewState.fillAlert(AlertUi.Empty)
        onUploadClick()
    }

    internal fun onAlertCloseClick() {
        viewState.fillAlert(AlertUi.Empty)
    }

    /**
     * Resets to the default state with no items and clears both booking fields, in the view as
     * well as in pickedComplex and pickedDate.
     */
    internal fun updateStateDeleteAll() {
        stateRelay.accept(getDefaultDocumentUploadState())
        onNewComplexChanged(null)
        onBookingDateChanged(null)
    }

    /**
     * Looks up the type title for this ticket, and falls back to the uncategorized string when the
     * lookup gives null. This runs during construction, through the relay's initializer.
     */
    private fun getDefaultDocumentUploadState() =
        DocumentUploadState(
            documentTypeId = documentTypeId,
            documentType = ticketDocumentsInteractor.getDocumentTypeById(
                ticketId = ticketId,
                typeId = documentTypeId
            )?.title ?: resourcesManager.getString(R.string.shared_uncategorized),

            isUploading = false
        )

    /**
     * Any choice, including null, clears the complex error first. Null is passed to the view as
     * is.
     */
    internal fun onNewComplexChanged(newComplexName: String?) {
        viewState.clearComplexError()
        pickedComplex = newComplexName
        viewState.setComplex(pickedComplex)
    }

    /**
     * Adds rows for rendering only. An empty list becomes a single BigAddItem; otherwise AddItem
     * goes first and Space last, so [A, B] becomes [AddItem, A, B, Space].
     */
    private fun withUploadButton(
        items: List<DocumentUploadItem>
    ): List<DocumentUploadItem> =
        when {
            items.isEmpty() -> {
                listOf(DocumentUploadItem.BigAddItem)
            }
            else -> {
                val result = mutableListOf<DocumentUploadItem>(
                    DocumentUploadItem.AddItem
                )
                result.addAll(items)
                result.add(DocumentUploadItem.Space)
                result
            }
        }

    /**
     * Copies the draft's id, name, extension, uri and bytes. isUploading is not set here.
     */
    private fun DocumentData.toDocumentItem(): DocumentUploadItem.Item =
        DocumentUploadItem.Item(
            id = id,
            name = name,
            extension = extension,
            uri = uri,
            imageData = imageData
        )

    /**
     * documentTypeId and documentType come from the default state, and no copy above changes them.
     * Only uploadItems and isUploading vary.
     */
    data class DocumentUploadState(
        val documentTypeId: Long,
        val documentType: String,
        val uploadItems: List<DocumentUploadItem> = emptyList(),
        val isUploading: Boolean
    ) {
        // The highest item id, or 0 when there are no items; non-item rows are ignored. For
        // example, ids 3, 7 and 5 give 7.
        val lastId: Long
            get() = uploadItems
                .filterIsInstance<DocumentUploadItem.Item>()
                .map(DocumentUploadItem.Item::id)
                .takeIf { it.isNotEmpty() }?.reduce { x, y ->
                    max(x, y)
                } ?: 0L
    }

}
