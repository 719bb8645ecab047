/*
 * Drives a screen where the user collects local document drafts and uploads them to a ticket.
 * Files come from the gallery, camera, file picker or passport camera. Each is turned into a
 * DocumentData with bitmap bytes where readable, stored through DocumentDataInteractor and
 * mirrored in stateRelay, which the init block renders. Image drafts can be sent through the
 * scan/edit screen and are reloaded by id when it reports back. Uploading checks complex and date
 * for type 40, removes any ticket documents listed in reloadDocIds, then sends every stored draft
 * one after another, deleting each locally and from state as it succeeds.
 */
package com.quararo.ticketsries.documentsold.uploads

import android.content.ContentResolver
import androidx.documentfile.provider.DocumentFile
import com.talmetec.AnalyticsInteractor
import com.talmetec.sendToAnalytic
import com.anggrayudi.storage.file.extension
import com.core.models.data.ticket.documents.DocumentType
import com.core.models.data.ticket.documents.data.DocumentData
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.android.activity.aware.createOpenSettingsCommand
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.bitmap.toByteArray
import com.core.stuffs.bitmap.tryReadFileAsBitmap
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.resultlisteners.ResultRegistrar
import com.core.stuffs.string.empty
import com.core.stuffs.string.lowCase
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.file.FileHelper
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.alert.AlertUi
import com.quararo.documentscanner.DocumentScanScreen
import com.quararo.documentscanner.analytics.DocumentEditAnalyticInteractor
import com.quararo.documentscanner.analytics.DocumentEditEvent
import com.quararo.documentscanner.queue.DocumentIdQueueInteractor
import com.quararo.documentscanner.storage.DocumentDataInteractor
import com.quararo.objects.newcomplex.NewComplexInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.ticketsries.DocumentId
import com.quararo.ticketsries.DocumentTypeId
import com.quararo.ticketsries.DocumentsIds
import com.quararo.ticketsries.IsFromViewer
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.TicketDocumentsEvent
import com.quararo.ticketsries.business.ticket.documents.TicketDocumentsInteractor
import com.quararo.ticketsries.documents.uploads.adapter.DocumentUploadItem
import com.quararo.ticketsries.documents.uploads.adapter.DocumentUploadItem.AddItem
import com.quararo.ticketsries.documents.uploads.adapter.DocumentUploadItem.BigAddItem
import com.quararo.ticketsries.documents.uploads.adapter.DocumentUploadItem.Item
import com.quararo.ticketsries.documents.uploads.adapter.DocumentUploadItem.Space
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

class TicketDocumentUploadPresenter(
    @TicketId ticketIdWrapper: PrimitiveWrapper<Long>,
    @DocumentId documentIdWrapper: PrimitiveWrapper<Long>,
    @DocumentTypeId documentTypeIdWrapper: PrimitiveWrapper<Long>,
    @IsFromViewer isFromViewerWrapper: PrimitiveWrapper<Boolean>,
    @DocumentsIds reloadDocIds: PrimitiveWrapper<LongArray>,
    private val profileInteractor: ProfileInteractorRies,
    private val newComplexInteractor: NewComplexInteractor,
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val contentResolver: ContentResolver,
    private val resourceManager: ResourceManager,
    private val ticketDocumentsInteractor: TicketDocumentsInteractor,
    private val documentDataInteractor: DocumentDataInteractor,
    private val documentIdQueueInteractor: DocumentIdQueueInteractor,
    private val activityCommandExecutor: ActivityCommandExecutor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val fileHelper: FileHelper
) : RxMvpPresenter<TicketDocumentUploadView>() {

    /**
     * Set only through onNewComplexChanged, and sent with every upload by data or by url whether
     * or not it is null.
     */
    private var pickedComplex: String? = null
    /**
     * Set only through onBookingDateChanged. It seeds the date picker and is formatted into the
     * upload's booking date.
     */
    private var pickedDate: Date? = null

    private val ticketId = ticketIdWrapper.value
    private val documentId = documentIdWrapper.value
    /**
     * Must be assigned before stateRelay below, because property initializers run in declaration
     * order and getDefaultDocumentUploadState reads this value.
     */
    private val documentTypeId = documentTypeIdWrapper.value
    private val isFromViewer = isFromViewerWrapper.value
    /**
     * Ids of ticket documents that uploadDocument removes from the ticket before any draft is
     * sent. When the array is empty, that step is skipped.
     */
    private val reloadDocIds = reloadDocIds.value
    /**
     * Created with a default value, so stateRelay.value is non-null from the start and every later
     * accept passes a full state. That is what the value!! reads below rely on. The state holds
     * only Item entries; add buttons and spacing are added at render time.
     */
    private val stateRelay = BehaviorRelay.createDefault(getDefaultDocumentUploadState())

    /**
     * Receives the File produced by the passport camera screen and feeds it into the same pipeline
     * as picked files, as a one-element list.
     */
    private val passportPhotoSuccessListener = ResultListener { filePath ->
        onFilesReceive(listOf(DocumentFile.fromFile(filePath as File)))
    }
    /**
     * Takes only the first selected id, loads that complex and stores its name. An empty selection
     * leaves the current complex unchanged.
     */
    private val newComplexSelectorListener = ResultListener { selectedId ->
        (selectedId as List<*>).firstOrNull()?.let {
            newComplexInteractor.getById(it as Long).bindSubscriptionAsync({ complex ->
                onNewComplexChanged(complex.name)
            })
        }
    }

    /**
     * Both listeners are declared above this block, so they are already initialized when
     * registerResult runs at its end.
     */
    init {
        // The complex and date fields are shown empty only for type 40. For any other type they
        // stay hidden, and onUploadClick skips their validation.
        if (documentTypeId == 40L) {
            viewState.showComplexAndDate()
            viewState.setComplex(null)
            viewState.setBookingDate(null)
        } else {
            viewState.hideComplexAndDate()
        }
        // Every state change reaches the view through this subscription, with the upload buttons
        // added. Example: two drafts render as AddItem, the two items, then Space.
        stateRelay.hide().bindSubscriptionAsync({
            viewState.render(it.copy(uploadItems = it.uploadItems.withUploadButton()))
        })
        // Drafts left in local storage from an earlier visit are loaded into the state at startup.
        // Analytics records whether there were any.
        documentDataInteractor.getAll().bindSubscriptionAsync({ toUpload ->
            AnalyticsInteractor.sendEvent(
                if (toUpload.isEmpty()) TicketDocumentsEvent.TICKET_DOCS_ADD_NO_DRAFTS
                else TicketDocumentsEvent.TICKET_DOCS_ADD_DRAFTS
            )
            // Replaces the whole list, so this load defines the initial set of items.
            updateStateAll(toUpload)
        })
        registerResult(passportPhotoSuccessListener)
        registerResult(newComplexSelectorListener)
    }

    /**
     * Turns picked files into stored drafts, appends them to the state and offers the edit flow
     * for images. The loader is started by the third callback and finished on both success and
     * error.
     */
    fun onFilesReceive(files: List<DocumentFile>) {
        TicketDocumentsEvent.TICKET_DOCS_FILES_SELECTED.sendToAnalytic {
            "count" to files.size
        }
        // Every file is read inside this chain. A file whose content cannot be read as a bitmap
        // keeps null imageData and is later uploaded by its uri instead of by bytes.
        Single.just(files).map { docs: List<DocumentFile> ->
            docs.map { file ->
                val name = file.name.orEmpty()
                val extension = file.extension.lowCase()
                val imageData = contentResolver.tryReadFileAsBitmap(file.uri) { file.name }
                    ?.toByteArray()
                DocumentData(name = name, extension = extension, uri = file.uri, imageData = imageData)
            }
        }.flatMapCompletable { docs ->
            (if (isFromViewer) documentDataInteractor.removeAll()
                .doOnComplete { updateStateDeleteAll() }
            else Completable.complete()).andThen(documentDataInteractor.put(docs))
        }.andThen(
            documentDataInteractor.getNew(getCurrentState().getLastId())
        ).bindSubscriptionAsync(
            {
                loaderOverlayInteractor.finishLoading()
                updateStateNew(it)
                // Only image drafts can go through the scan/edit screen, so only their ids are
                // offered in the dialog. If none are images, no dialog appears.
                val scanDocumentsIds = it.filter { item -> item.isImage() }.map { item -> item.id }
                if (scanDocumentsIds.isNotEmpty()) {
                    showGoToEditDialog(scanDocumentsIds)
                }
            },
            {
                loaderOverlayInteractor.finishLoading()
                // On failure no items are appended. The alert's button and close action both just
                // clear it.
                viewState.fillAlert(
                    AlertUi.SimpleError(
                        onButtonClick = ::onAlertCloseClick,
                        onCloseClick = ::onAlertCloseClick
                    )
                )
            },
            { loaderOverlayInteractor.startLoading() }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the listeners this presenter may still have set under fixed codes, including the
        // one-shot edit and booking-date listeners if they never fired.
        ResultBroadcasters.removeResultListener(120)
        ResultBroadcasters.removeResultListener(editDocSuccess)
        ResultBroadcasters.removeResultListener(bookingDateSuccess)
    }

    fun onExitClick() {
        dialogRouter.exit()
    }

    /**
     * Confirming deletes every stored draft, resets the state, the complex and the date, and
     * leaves the screen. Cancelling only records analytics.
     */
    fun onClearClick() {
        AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_ADD_CLEAR_DRAFTS)
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                messageResources = R.string.documents_clear_form_and_delete_all_documents,
                positiveButtonTitleRes = R.string.shared_clear,
                negativeButtonTitleRes = R.string.shared_cancel,
                onPositiveButtonListener = ResultListener {
                    AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_ADD_CLEAR_DRAFTS_YES)
                    // The state reset and exit run only after storage removal completes.
                    documentDataInteractor.removeAll().bindSubscriptionAsync({
                        updateStateDeleteAll()
                        dialogRouter.exit()
                    })
                },
                onNegativeButtonListener = ResultListener {
                    AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_ADD_CLEAR_DRAFTS_NO)
                }
            )
        )
    }

    /**
     * Opens the picker at the previous choice, or the current time when none was picked.
     */
    fun onPickDateOfBookingClicked() {
        viewState.showDatePicker(pickedDate ?: Date())
        // The listener is set each time the picker opens and removes itself after the first
        // result. The result is cast to Date.
        ResultBroadcasters.setResultListener(bookingDateSuccess, ResultListener {
            onBookingDateChanged(it as Date)
            ResultBroadcasters.removeResultListener(bookingDateSuccess)
        })
    }

    fun onItemClick(item: Item) {
        // Only image items open the edit screen. Tapping another item does nothing.
        if (item.isImage) {
            AnalyticsInteractor.sendEvent(DocumentEditEvent.TICKET_DOCS_SCAN_MANUAL)
            goToEditDialog(listOf(item.id))
        }
    }

    /**
     * The draft is removed from storage first and from the state only after that succeeds, so a
     * failed removal leaves the item visible.
     */
    fun onDeleteClick(itemId: Long) {
        AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_REMOVE_ADD_DOC)
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                messageResources = R.string.documents_delete_document,
                positiveButtonTitleRes = R.string.shared_delete,
                negativeButtonTitleRes = R.string.shared_cancel,
                positiveButtonColorRes = ColorDesc.systemError,
                onPositiveButtonListener = ResultListener {
                    AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_REMOVE_ADD_DOC_YES)
                    documentDataInteractor.removeById(itemId).bindSubscriptionAsync({
                        updateStateDelete(itemId)
                    })
                },
                onNegativeButtonListener = ResultListener {
                    AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_REMOVE_ADD_DOC_NO)
                }
            )
        )
    }

    fun getPhotoFromGallery() {
        AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_ADD_GALARY)
        // isPassport reads the type id kept in the state, which always equals the constructor's
        // documentTypeId.
        if (isPassport()) {
            AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_P_ADD_GALARY)
        }
        viewState.getPhotoFromGallery()
    }

    fun getPhotoFromCamera() {
        AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_ADD_CAMERA)
        // Passport types use a separate camera flow in the view. Its result returns through
        // passportPhotoSuccessListener via goToPassportCamera.
        if (isPassport()) {
            AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_P_ADD_CAMERA)
            viewState.getPassportPhotoFromCamera()
        } else {
            viewState.getPhotoFromCamera()
        }
    }

    fun goToPassportCamera() {
        // The result code comes from the registered passportPhotoSuccessListener, so the captured
        // file reaches onFilesReceive.
        dialogRouter.forward(
            TicketScreens.PassportCameraScreen(
                ResultRegistrar.getResultCodeByListener(passportPhotoSuccessListener)
            )
        )
    }

    fun getDocument() {
        AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_ADD_FILE)
        if (isPassport()) {
            AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_P_ADD_FILE)
        }
        viewState.getDocument()
    }

    /**
     * Validates the form and the presence of drafts, then starts the upload. onAlertRetryClick
     * calls this again, so a retry repeats every check.
     */
    fun onUploadClick() {
        AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_ADD_UPLOAD)

        //комплекс и дата обязательны только для типа документа 40
        if (documentTypeId == 40L) {
            var hasError = false
            // A null complex is an error. A non-empty name clears the error, while an empty string
            // is left as it is and does not set hasError.
            pickedComplex?.let {
                if (it.isNotEmpty()) {
                    viewState.clearComplexError()
                }
            } ?: run {
                viewState.setComplexError()
                hasError = true
            }
            // Example: complex picked but no date gives hasError true, marks only the date field
            // and stops the upload at the info dialog.
            if (pickedDate == null) {
                hasError = true
                viewState.setDateError()
            } else {
                viewState.clearDateError()
            }
            if (hasError) {
                dialogRouter.showDialog(
                    DialogFragment.InfoArguments(
                        messageRes = R.string.shared_empty_necessary_fields,
                        isCancelable = false
                    )
                )
                return
            }
        }

        val currentState = getCurrentState()

        // Only Item entries count as documents. The state holds nothing else, since the buttons
        // are added at render time.
        val uploadItems = currentState.uploadItems.filterIsInstance<Item>()

        if (uploadItems.isEmpty()) {
            dialogRouter.showDialog(
                DialogFragment.InfoArguments(
                    messageRes = R.string.documents_need_upload_document,
                    isCancelable = false
                )
            )
            return
        }

        // Analytics distinguishes uploads where at least one draft carries image bytes from
        // uploads made only of uri-based files.
        if (getCurrentState().uploadItems.filterIsInstance<Item>()
                .firstOrNull { it.imageData != null } != null
        ) {
            AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_ADD_UPLOAD_CHANGED)
        } else {
            AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_ADD_UPLOAD_UNCHANGED)
        }
        uploadDocument()
    }

    /**
     * Shows an info dialog whose OK opens the app settings. The callback is handed to the settings
     * command.
     */
    fun showDialog(
        title: Int = R.string.shared_need_permissions,
        message: Int,
        callback: () -> Unit
    ) {
        showInfoDialog(message, title, ResultListener { _ ->
            activityCommandExecutor.execute(
                createOpenSettingsCommand { callback() }
            )
        })
    }

    fun showIncorrectFileSizeDialog() {
        TicketDocumentsEvent.TICKET_DOCS_SHOW_EXCEED_SIZE_DIALOG.sendToAnalytic()
        dialogRouter.showDialog(
            DialogFragment.InfoArguments(
                titleRes = R.string.shared_incorrect_file_size,
                messageRes = R.string.shared_cannot_exceed_size,
                isCancelable = false
            )
        )
    }

    private fun isPassport(): Boolean {
        // The state's type id is the constructor value throughout, because every copy of the state
        // keeps it and the default state uses it.
        return DocumentType.passportTypes.contains(getCurrentState().documentTypeId)
    }

    private fun showInfoDialog(
        errorMessageResource: Int,
        titleResource: Int,
        onResultOkListener: ResultListener
    ) {
        dialogRouter.showDialog(
            DialogFragment.InfoArguments(
                titleRes = titleResource,
                messageRes = errorMessageResource,
                onResultOkListener = onResultOkListener
            )
        )
    }

    /**
     * The analytic event at the end is sent right after the dialog is requested, and both buttons
     * also report the number of offered documents.
     */
    private fun showGoToEditDialog(documentIds: List<Long>) {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                messageResources = R.string.documents_go_to_documents_edit_description,
                positiveButtonTitleRes = R.string.shared_go,
                negativeButtonTitleRes = R.string.shared_cancel,
                onPositiveButtonListener = ResultListener {
                    DocumentEditAnalyticInteractor.sendEventWithDocsCount(
                        DocumentEditEvent.TICKET_DOCS_SCAN_ALERT_YES,
                        documentIds.size
                    )
                    goToEditDialog(documentIds)
                },
                onNegativeButtonListener = ResultListener {
                    DocumentEditAnalyticInteractor.sendEventWithDocsCount(
                        DocumentEditEvent.TICKET_DOCS_SCAN_ALERT_NO,
                        documentIds.size
                    )
                }
            )
        )
        DocumentEditAnalyticInteractor.sendEventWithDocsCount(DocumentEditEvent.TICKET_DOCS_SCAN_ALERT, documentIds.size)
    }

    /**
     * The one-shot listener is set before navigation so the edit screen's result under
     * editDocSuccess is caught. It reloads the edited drafts and replaces the matching items, then
     * removes itself.
     */
    private fun goToEditDialog(documentIds: List<Long>) {
        ResultBroadcasters.setResultListener(editDocSuccess, ResultListener {
            documentDataInteractor.getByIds(documentIds).bindSubscriptionAsync(::updateStateSeveral)
            ResultBroadcasters.removeResultListener(editDocSuccess)
        })
        // The ids are queued so the scan screen can work through them. The passport flag chooses
        // its mode.
        documentIdQueueInteractor.startQueue(documentIds)
        dialogRouter.forward(DocumentScanScreen(isPassport()))
    }

    internal fun onAlertRetryClick() {
        viewState.fillAlert(AlertUi.Empty)
        // Retrying reruns the full validation and upload, not just the step that failed.
        onUploadClick()
    }

    internal fun onAlertCloseClick() {
        viewState.fillAlert(AlertUi.Empty)
    }

    /**
     * Marks all items and the state as uploading, then sends the drafts. Success reports the
     * document type name and exits, and failure clears the uploading flags and shows a retryable
     * alert.
     */
    private fun uploadDocument() {
        val currentState = getCurrentState()
        val newUploadingItems: List<DocumentUploadItem> = currentState.uploadItems
            .filterIsInstance<Item>()
            .map { it.copy(isUploading = true) }
        stateRelay.accept(
            currentState.copy(
                uploadItems = newUploadingItems,
                isUploading = true
            )
        )
        // Ticket documents listed in reloadDocIds are removed first. The drafts are sent only
        // after that removal completes.
        when {
            reloadDocIds.isNotEmpty() -> ticketDocumentsInteractor.removeDocuments(ticketId, reloadDocIds.toList())
            else -> Completable.complete()
        }.andThen(updateDocumentData())
            .flatMapCompletable { Completable.concat(it) }
            .bindSubscriptionAsync({
                // The value is re-read rather than using currentState, because items have been
                // dropped one by one as each upload finished.
                stateRelay.accept(stateRelay.value!!.copy(isUploading = false))
                AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_ADD_UPLOAD_SUCCESS)
                if (isPassport()) {
                    AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_P_ADD_UPLOAD_SUCCESS)
                }
                // The document type name is broadcast under documentTypeResultCode before exit is
                // called twice in a row.
                ResultBroadcasters.sendResult(documentTypeResultCode, getCurrentState().documentType)
                dialogRouter.exit()
                dialogRouter.exit()
            }, { t ->
                stateRelay.accept(stateRelay.value!!.copy(isUploading = false))
                AnalyticsInteractor.reportError(TicketDocumentsEvent.TICKET_DOCS_ADD_UPLOAD_ERROR, t)
                if (isPassport()) {
                    AnalyticsInteractor.reportError(TicketDocumentsEvent.TICKET_DOCS_P_ADD_UPLOAD_ERROR, t)
                }
                // Items that were not sent stay in the list with isUploading reset, so a retry
                // sends only what remains.
                updateStateError()
                viewState.fillAlert(
                    if (t.isNetworkError()) {
                        AlertUi.NetworkError(
                            onButtonClick = ::onAlertRetryClick,
                            onCloseClick = ::onAlertCloseClick
                        )
                    } else {
                        AlertUi.SimpleError(
                            onButtonClick = ::onAlertRetryClick,
                            onCloseClick = ::onAlertCloseClick
                        )
                    }
                )
            })
    }

    /**
     * Builds one Completable per stored draft without subscribing to it. From the viewer a draft
     * replaces the existing document, otherwise it is uploaded as new. After each succeeds, it is
     * deleted from storage and its item is dropped from the state.
     */
    private fun updateDocumentData(): Single<List<Completable>> =
        documentDataInteractor.getAll().map { documentsData ->
            documentsData.map { data ->
                (if (isFromViewer) updateDocumentData(
                    documentData = data,
                    typeId = getCurrentState().documentTypeId,
                    ticketId = ticketId
                ) else uploadDocumentData(
                    documentData = data,
                    typeId = getCurrentState().documentTypeId,
                    ticketId = ticketId
                )).andThen(documentDataInteractor.removeById(data.id)).doOnComplete {
                    // The filter also keeps only Item entries. The state holds nothing else, so
                    // only the sent draft disappears.
                    stateRelay.accept(
                        stateRelay.value!!.copy(uploadItems = stateRelay.value!!.uploadItems.filter { item ->
                            item is Item && item.id != data.id
                        })
                    )
                }
            }
        }

    /**
     * Drafts with image bytes are sent as data, and drafts without bytes are sent by their uri.
     * Both carry the picked complex and the date as yyyy-MM-dd HH:mm:ss, or null when not picked.
     */
    private fun uploadDocumentData(
        documentData: DocumentData,
        typeId: Long,
        ticketId: Long
    ): Completable = documentData.imageData?.let {
        ticketDocumentsInteractor.uploadDocumentByData(
            data = it,
            name = documentData.name,
            documentTypeId = typeId,
            newComplexName = pickedComplex,
            bookingDate = pickedDate?.convertBySDF("yyyy-MM-dd HH:mm:ss"),
            ticketId = ticketId
        )
    }
        ?: ticketDocumentsInteractor.uploadDocumentByUrl(
            file = UploadFile(documentData.name, documentData.uri),
            documentTypeId = typeId,
            newComplexName = pickedComplex,
            bookingDate = pickedDate?.convertBySDF("yyyy-MM-dd HH:mm:ss"),
            ticketId = ticketId
        )

    /**
     * Replaces the document with id documentId on the ticket. Only the draft's name and uri are
     * sent, so any imageData is not used on this path.
     */
    private fun updateDocumentData(
        documentData: DocumentData,
        typeId: Long,
        ticketId: Long
    ): Completable = with(ticketDocumentsInteractor) {
        updateDocument(
            ticketId = ticketId,
            uploadFile = UploadFile(documentData.name, documentData.uri),
            docType = typeId,
            docOldId = documentId,
            docName = documentData.name
        )
    }

    /**
     * The relay always holds a value, so the fallback to a fresh default state is not reached in
     * the code shown.
     */
    private fun getCurrentState(): DocumentUploadState =
        stateRelay.value ?: getDefaultDocumentUploadState()

    /**
     * An empty list yields no items, and the renderer then shows only the big add entry.
     */
    private fun updateStateAll(documents: List<DocumentData>) {
        stateRelay.accept(
            stateRelay.value!!.copy(
                uploadItems = if (documents.isEmpty()) emptyList() else documents.map { document ->
                    Item(
                        id = document.id,
                        name = document.name,
                        extension = document.extension,
                        uri = document.uri,
                        imageData = document.imageData
                    )
                })
        )
    }

    /**
     * New drafts are appended after the existing items, keeping their order.
     */
    private fun updateStateNew(documents: List<DocumentData>) {
        stateRelay.accept(
            stateRelay.value!!.copy(
                uploadItems = stateRelay.value!!.uploadItems.filterIsInstance<Item>() + documents.map { item ->
                    Item(
                        id = item.id,
                        name = item.name,
                        extension = item.extension,
                        uri = item.uri,
                        imageData = item.imageData
                    )
                }
            )
        )
    }

    /**
     * Items with the given id are removed. An unknown id leaves the list unchanged.
     */
    internal fun updateStateDelete(itemId: Long) {
        stateRelay.accept(
            stateRelay.value!!.copy(
                uploadItems = stateRelay.value!!.uploadItems.filter {
                    (it is Item) && it.id != itemId
                }
            )
        )
    }

    /**
     * Keeps each item's position and swaps in the reloaded data where ids match. Items with no
     * match, and ids no longer stored, stay as they were.
     */
    private fun updateStateSeveral(documents: List<DocumentData>) {
        stateRelay.accept(
            stateRelay.value!!.copy(
                uploadItems = stateRelay.value!!.uploadItems.filterIsInstance<Item>().map { value ->
                    documents.firstOrNull { it.id == value.id }?.let {
                        Item(
                            id = it.id,
                            name = it.name,
                            extension = it.extension,
                            uri = it.uri,
                            imageData = it.imageData
                        )
                    } ?: value
                }
            )
        )
    }

    /**
     * Resets the state to its defaults. The complex and date are cleared too, which also clears
     * their field errors and empties their labels.
     */
    internal fun updateStateDeleteAll() {
        stateRelay.accept(getDefaultDocumentUploadState())
        onNewComplexChanged(null)
        onBookingDateChanged(null)
    }

    /**
     * Only the per-item uploading flag is reset here. The state-level flag is cleared separately
     * in the error callback.
     */
    private fun updateStateError() {
        stateRelay.accept(
            stateRelay.value!!.copy(
                uploadItems = stateRelay.value!!.uploadItems.map {
                    when (it) {
                        is Item -> it.copy(isUploading = false)
                        else -> it
                    }
                })
        )
    }

    /**
     * Clears the date error on any change, including null. The label is formatted as dd MMMM yyyy,
     * or null when no date is set.
     */
    private fun onBookingDateChanged(newDate: Date?) {
        pickedDate = newDate
        viewState.clearDateError()
        viewState.setBookingDate(pickedDate?.convertBySDF("dd MMMM yyyy"))
    }

    /**
     * Opens a single-choice complex selector filtered by the city of the cached profile. Its
     * result comes back through newComplexSelectorListener.
     */
    fun onPickComplexClicked() {
        dialogRouter.forward(
            SelectorScreen(
                params = NewComplexesForNewHousesParams(
                    cityId = profileInteractor.getFromCache().cityId.toLong(),
                    buildersId = emptyList(),
                    selectedIds = emptyList(),
                    resultCode = getResultCodeByListener(newComplexSelectorListener),
                    choiceMode = ChoiceMode.SINGLE_WITH_EXIT
                )
            )
        )
    }

    internal fun onNewComplexChanged(newComplexName: String?) {
        viewState.clearComplexError()
        pickedComplex = newComplexName
        viewState.setComplex(pickedComplex)
    }

    /**
     * Type id 0 shows the shared_another string. Any other id uses the type's name from the
     * interactor, or an empty string when the type is not found. The item list starts empty.
     */
    private fun getDefaultDocumentUploadState(): DocumentUploadState =
        DocumentUploadState(
            documentTypeId = documentTypeId,
            documentType = resourceManager.getString(R.string.shared_another)
                .takeIf { documentTypeId == 0L }
                ?: ticketDocumentsInteractor.getTypeById(documentTypeId)?.name
                ?: String.empty(),
            isUploading = false
        )

    data class DocumentUploadState(
        val documentTypeId: Long,
        val documentType: String,
        val uploadItems: List<DocumentUploadItem> = emptyList(),
        val isUploading: Boolean
    ) {
        // Returns 0 when there are no items. Example: ids 2, 9 and 5 give 9.
        fun getLastId(): Long =
            uploadItems.filterIsInstance<Item>().map { it.id }.maxOrNull() ?: 0
    }

    /**
     * Example: an empty list renders as BigAddItem only. Three items render as AddItem, the three
     * items, then Space, five entries in all.
     */
    private fun List<DocumentUploadItem>.withUploadButton(): List<DocumentUploadItem> =
        if (this.isEmpty()) {
            listOf(BigAddItem)
        } else {
            listOf(AddItem) + this + listOf(Space)
        }

    /**
     * Result codes for the one-shot edit and booking-date listeners and for the broadcast sent
     * after a successful upload.
     */
    companion object {
        private const val editDocSuccess = 2828
        private const val bookingDateSuccess = 1138
        private const val documentTypeResultCode = 2492
    }
}
