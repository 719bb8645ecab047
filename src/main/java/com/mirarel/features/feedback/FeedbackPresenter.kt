/*
 * Runs the feedback form. Title, description and attached files live in innerFeedbackState, and
 * only changes to the document list are passed on to uiFeedbackState for rendering. On send, both
 * text fields are validated, then each attached file is uploaded in turn under a loading overlay.
 * The text and the collected file links are then submitted through FeedbackInteractor. A failed
 * upload or submit shows an AlertUi whose retry reuses whatever already succeeded. Drafts saved
 * and restored through FeedbackInteractor keep only title and description, never the attached
 * files.
 */
package com.mirarel.features.feedback

import androidx.annotation.StringRes
import androidx.documentfile.provider.DocumentFile
import com.talmetec.AnalyticsInteractor
import com.talmetec.sendToAnalytic
import com.anggrayudi.storage.file.extension
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.android.activity.aware.createOpenSettingsCommand
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.alertdialog.AlertDialogFragment
import com.veltario.coreandroid.dialogs.alertdialog.AlertDialogScreen
import com.veltario.coreandroid.file.sizeKb
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.alert.AlertUi
import com.quararo.ticketsries.analytic.TicketDocumentsEvent
import com.quararo.ticketsries.documents.uploads.adapter.DocumentUploadItem
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.feedback.FeedbackAnalyticEvent
import com.mirarel.business.feedback.FeedbackFiles
import com.mirarel.business.feedback.FeedbackInteractor
import com.mirarel.business.specialist.FeedbackDraft
import io.reactivex.Single
import io.reactivex.rxkotlin.toObservable
import network.UploadFile
import java.util.concurrent.TimeUnit

class FeedbackPresenter(
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val activityCommandExecutor: ActivityCommandExecutor,
    private val overlayInteractor: LoaderOverlayInteractor,
    private val resourceManager: ResourceManager,
    private val feedbackInteractor: FeedbackInteractor
) : RxMvpPresenter<FeedbackView>() {

    /**
     * The working copy of the form; every handler reads its current value and pushes a modified
     * copy back.
     */
    val innerFeedbackState: BehaviorRelay<FeedbackState>
    /**
     * Feeds renderDraft. It receives an inner state only when the documents list differs from the
     * previous one, plus the direct push made in clear.
     */
    private val uiFeedbackState: BehaviorRelay<FeedbackState>

    init {
        val documentsToUpload = feedbackInteractor.recover()
        // A recovered draft restores title and description, but documents always start as the
        // single BigAddItem.
        val savedState = documentsToUpload?.let(::toState)
            ?: FeedbackState(
                documents = listOf(DocumentUploadItem.BigAddItem)
            )
        innerFeedbackState = BehaviorRelay.createDefault(savedState)
        uiFeedbackState = BehaviorRelay.createDefault(innerFeedbackState.value)
        uiFeedbackState.hide().bindSubscriptionAsync(viewState::renderDraft)
        // Edits that change only title or description are dropped here, so typing does not
        // re-render the form; only a changed documents list is forwarded.
        innerFeedbackState.hide()
            .distinctUntilChanged { old, new -> old.documents == new.documents }
            .bindSubscriptionAsync(uiFeedbackState::accept)

        // The button is hidden while the keyboard is open; distinctUntilChanged skips repeated
        // keyboard states.
        val shouldNotShowButton = KeyboardInfoHolder.observe()
            .distinctUntilChanged()
        shouldNotShowButton.bindSubscription { keyboardInfo ->
            viewState.changeButtonVisibility(keyboardInfo.isOpen.not())
        }
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    fun onTitleChanged(topic: String) {
        innerFeedbackState.accept(
            innerFeedbackState.value.copy(
                title = topic
            )
        )
    }

    fun onDescriptionChanged(message: String) {
        innerFeedbackState.accept(
            innerFeedbackState.value.copy(
                description = message
            )
        )
    }

    /**
     * Example: deleting id 1 from [AddItem, Item(1)] leaves no Item, so the list becomes
     * [BigAddItem]. Deleting id 1 from [AddItem, Item(1), Item(2)] gives [AddItem, Item(2)]. An
     * unknown id leaves the items unchanged.
     */
    fun onDeleteClick(itemId: Long) {
        val currentState = innerFeedbackState.value
        val newDocuments = currentState.documents.filterNot {
            it is DocumentUploadItem.Item && it.id == itemId
        }.let { uploadItems ->
            val isUploadItemLeft = uploadItems.any { it is DocumentUploadItem.Item }
            if (isUploadItemLeft) uploadItems else listOf(DocumentUploadItem.BigAddItem)
        }
        val newState = innerFeedbackState.value.copy(documents = newDocuments)
        innerFeedbackState.accept(newState)
    }

    fun clear() {
        AnalyticsInteractor.sendEvent(FeedbackAnalyticEvent.FEEDBACK_CLEAR)
        val newState = innerFeedbackState.value.copy(
            title = "",
            description = "",
            documents = listOf(DocumentUploadItem.BigAddItem)
        )
        innerFeedbackState.accept(newState)
        // The cleared state keeps the same documents as the previous value whenever the list was
        // already [BigAddItem], so the distinct filter would drop it. Pushing directly ensures the
        // emptied text reaches the view.
        uiFeedbackState.accept(innerFeedbackState.value)
        feedbackInteractor.clear()
    }

    fun onSendClick() {
        val currentState = innerFeedbackState.value
        // Both checks run before returning, so an empty title and an empty description show their
        // errors together.
        val isEmptyDescription = currentState.description.isNullOrEmpty()
        if (isEmptyDescription) viewState.showDescriptionError()
        val isEmptyTitle = currentState.title.isNullOrEmpty()
        if (isEmptyTitle) viewState.showTitleError()
        if (isEmptyTitle || isEmptyDescription) return

        // Only real files are uploaded; the AddItem and BigAddItem placeholders are dropped here.
        val filesToUpload = currentState.documents.filterIsInstance(DocumentUploadItem.Item::class.java)
        uploadDocuments(filesToUpload, currentState)
    }

    fun saveCurrentDraft() {
        val currentState = innerFeedbackState.value
        // Only title and description are saved; attached files are lost with the draft.
        feedbackInteractor.save(currentState.toDraft())
    }

    fun onGetPhotoFromCamera() {
        viewState.getPhotoFromCamera()
    }

    fun onGetPhotoFromGallery() {
        viewState.getPhotoFromGallery()
    }

    fun onGetDocument() {
        viewState.getDocument()
    }

    fun onFilesReceive(files: List<DocumentFile>) {
        TicketDocumentsEvent.TICKET_DOCS_FILES_SELECTED.sendToAnalytic {
            to("file_sizes", files.joinToString(", ") { it.sizeKb().toString() })
        }
        // New ids continue from the id of the last entry if it is an Item, otherwise from 0.
        // Example: [AddItem, Item(1), Item(2)] plus two files gives ids 3 and 4; from [BigAddItem]
        // they start at 1.
        var idCounter = innerFeedbackState.value
            ?.documents?.lastOrNull()
            ?.let { (it as? DocumentUploadItem.Item)?.id }
            ?: 0L
        val newDocuments = files.map { file ->
            val id = ++idCounter
            DocumentUploadItem.Item(
                id = id,
                name = file.name ?: "",
                extension = file.extension,
                uri = file.uri
            )
        }
        // The rebuilt list always starts with the small AddItem, which replaces a BigAddItem once
        // any file is attached.
        val documents = mutableListOf<DocumentUploadItem>(DocumentUploadItem.AddItem).apply {
            addAll(innerFeedbackState.value.documents.filterIsInstance<DocumentUploadItem.Item>())
            addAll(newDocuments)
        }
        innerFeedbackState.accept(
            innerFeedbackState.value.copy(
                documents = documents
            )
        )
    }

    /**
     * The positive button opens the system settings through an activity command, and callback is
     * handed to that command. The title defaults to the permissions string.
     */
    fun showDialog(
        title: Int =  R.string.shared_need_permissions,
        @StringRes message: Int,
        callback: () -> Unit
    ) {
        showInfoDialog(message, title) {
            activityCommandExecutor.execute(createOpenSettingsCommand(callback))
        }
    }

    /**
     * Title, message and button text are resolved to strings here, unlike showInfoDialog, which
     * passes resource ids.
     */
    fun showIncorrectFileSizeDialog() {
        TicketDocumentsEvent.TICKET_DOCS_SHOW_EXCEED_SIZE_DIALOG.sendToAnalytic()
        val title = resourceManager.getString(R.string.shared_incorrect_file_size)
        val text = resourceManager.getString(R.string.shared_cannot_exceed_size)
        val buttonText = resourceManager.getString(R.string.shared_ok)
        val arguments = AlertDialogFragment.Arguments(
            title = title,
            message = text,
            positiveText = buttonText
        )
        dialogRouter.forward(AlertDialogScreen(arguments))
    }

    /**
     * Uploads one file at a time, in list order. Each file that fails resolves to its uri string
     * instead of an error. After toList and the empty filter, only the uris of failed files
     * remain. With an empty list, nothing is uploaded and the feedback goes straight to
     * sendFeedback. A retry passes the links of the files already uploaded, so they are sent too.
     */
    private fun uploadDocuments(
        documents: List<DocumentUploadItem.Item>,
        feedbackState: FeedbackState,
        uploadedLink: List<FeedbackFiles> = emptyList()
    ) {
        overlayInteractor.startLoading()
        // These counters exist per call, so on a retry the progress text counts only the files
        // being retried. For example, it shows "1 of 2" when two files failed.
        var uploadedDocumentsCount = 0
        var throwableOnUpload: Throwable? = null
        // A mutable copy, so links from an earlier attempt are kept and new successes are appended
        // without changing the caller's list.
        val uploadedDocument = uploadedLink.toMutableList()
        overlayInteractor.nextMessage(R.string.feedback_file_upload_progress)
        overlayInteractor.nextSubmessage(String.empty())
        // concatMapSingle starts the next upload only after the previous one settles. After each
        // success it waits 500 ms on the io scheduler. onErrorReturnItem stops one failure from
        // ending the stream, so later files still upload, and throwableOnUpload ends up holding
        // only the most recent failure.
        documents
            .toObservable()
            .concatMapSingle { uploadDocument ->
                val file = UploadFile(uploadDocument.name, uploadDocument.uri)
                // успешная загрузка даёт пустую строку, неудачная — uri файла
                feedbackInteractor.uploadDocument(file).observeOn(schedulers.main())
                    .doOnSuccess { result ->
                        uploadedDocumentsCount++
                        overlayInteractor.nextSubmessage(
                            resourceManager.getString(
                                R.string.feedback_count_uploaded_files,
                                uploadedDocumentsCount,
                                documents.size
                            )
                        )
                        // The server result, paired with the file's extension, becomes the link
                        // later sent with the feedback.
                        uploadedDocument += FeedbackFiles(
                            uploadDocument.extension,
                            result
                        )
                    }
                    .observeOn(schedulers.io()).delay(500, TimeUnit.MILLISECONDS, schedulers.io())
                    .flatMap { Single.just(String()) }
                    .doOnError { throwableOnUpload = it }
                    .onErrorReturnItem(uploadDocument.uri.toString())
            }.toList()
            .map { urls -> urls.filter { it.isNotEmpty() } }
            .bindSubscriptionAsync(
                {
                    // Example: three files where the second fails give it = [uri of file 2], with
                    // two entries in uploadedDocument and throwableOnUpload set to that failure.
                    onUploadFinished(
                        feedbackState = feedbackState,
                        failedToUploadUrls = it,
                        documents = documents,
                        error = throwableOnUpload,
                        uploadedLink = uploadedDocument
                    )
                },
                { onError(it, documents, feedbackState) }
            )
    }

    /**
     * Either submits the feedback or shows an alert for the files whose uris came back as failed.
     */
    private fun onUploadFinished(
        feedbackState: FeedbackState,
        failedToUploadUrls: List<String>,
        documents: List<DocumentUploadItem.Item>,
        error: Throwable?,
        uploadedLink: List<FeedbackFiles>
    ) {
        overlayInteractor.finishLoading()
        if (failedToUploadUrls.isEmpty()) {
            // The file analytics event is sent only when at least one file was attached in this
            // attempt.
            if (documents.isNotEmpty()) AnalyticsInteractor.sendEvent(FeedbackAnalyticEvent.FEEDBACK_SEND_FILE)
            sendFeedback(uploadedLink, feedbackState)
        } else {
            // Failed files are matched back by uri string, so every attached item sharing a failed
            // uri is retried.
            val notUploadedFiles = documents.filter { failedToUploadUrls.contains(it.uri.toString()) }
            val alertUi = createAlertUi(
                onButtonClick = {
                    AnalyticsInteractor.sendEvent(FeedbackAnalyticEvent.FEEDBACK_SEND_REPEAT)
                    uploadDocuments(notUploadedFiles, feedbackState, uploadedLink)
                },
                onCloseClick = {
                    AnalyticsInteractor.sendEvent(FeedbackAnalyticEvent.FEEDBACK_SEND_CANCEL)
                    innerFeedbackState.accept(
                        innerFeedbackState.value.copy(
                            documents =  mutableListOf<DocumentUploadItem>(DocumentUploadItem.AddItem).apply {
                                // Cancelling leaves only the files that failed in the form. Files
                                // that uploaded successfully disappear, and their links are not
                                // kept in the form state.
                                addAll(notUploadedFiles)
                            }
                        )
                    )
                    viewState.fillAlert(AlertUi.Empty)
                },
                error = error
            )
            viewState.fillAlert(alertUi)
        }
    }

    /**
     * Handles errors that reached the stream without being turned into a failed uri. The retry
     * restarts with all documents and no earlier links.
     */
    private fun onError(
        error: Throwable,
        documents: List<DocumentUploadItem.Item>,
        feedbackState: FeedbackState
    ) {
        AnalyticsInteractor.sendEvent(FeedbackAnalyticEvent.FEEDBACK_SEND_ERROR)
        error.printStackTrace()
        overlayInteractor.finishLoading()
        val alertUi = createAlertUi(
            onButtonClick = { uploadDocuments(documents, feedbackState) },
            error = error
        )
        viewState.fillAlert(alertUi)
    }

    /**
     * Retries after a failed submit reuse uploadedLink, so files are not uploaded again.
     */
    internal fun sendFeedback(uploadedLink: List<FeedbackFiles>, feedbackState: FeedbackState) {
        overlayInteractor.startLoading()
        feedbackInteractor
            .sendError(
                feedbackState.title,
                feedbackState.description,
                uploadedLink
            )
            .bindSubscriptionAsync({
                AnalyticsInteractor.sendEvent(FeedbackAnalyticEvent.FEEDBACK_SEND)
                // Only title and description change, so the distinct filter on documents keeps
                // this from re-rendering the form before it closes.
                innerFeedbackState.accept(
                    innerFeedbackState.value.copy(
                        title = null,
                        description = null
                    )
                )
                feedbackInteractor.clear()
                // Sends true under result code 2501 through ResultBroadcasters, then the overlay
                // is hidden and the screen exits.
                ResultBroadcasters.sendResult(2501, true)
                overlayInteractor.finishLoading()
                dialogRouter.exit()
            }, { error ->
                AnalyticsInteractor.sendEvent(FeedbackAnalyticEvent.FEEDBACK_SEND_ERROR)
                overlayInteractor.finishLoading()
                val alertUi = createAlertUi(
                    onButtonClick = { sendFeedback(uploadedLink, feedbackState) },
                    error = error
                )
                viewState.fillAlert(alertUi)
            })
    }

    /**
     * A non-null error picks NetworkError or ServiceError according to isNetworkError; a null
     * error, as after per-file failures with no recorded throwable, gives SimpleError. By default,
     * closing only clears the alert.
     */
    private fun createAlertUi(
        onButtonClick: () -> Unit,
        onCloseClick: () -> Unit = {
            viewState.fillAlert(AlertUi.Empty)
        },
        error: Throwable?
    ) = if (error != null) {
        if (error.isNetworkError()) AlertUi.NetworkError(onButtonClick, onCloseClick)
        else AlertUi.ServiceError(onButtonClick, onCloseClick)
    } else AlertUi.SimpleError(onButtonClick, onCloseClick)

    /**
     * The dialog gets resource ids, and onResultOkListener runs on the positive button.
     */
    private fun showInfoDialog(
        @StringRes errorMessageResource: Int,
        @StringRes titleResource: Int,
        onResultOkListener: ResultListener
    ) {
        dialogRouter.forward(
            AlertDialogScreen(
                AlertDialogFragment.InfoArguments(
                    messageRes = errorMessageResource,
                    titleRes = titleResource,
                    positiveResultListener = onResultOkListener
                )
            )
        )
    }

    /**
     * Builds the initial state from a saved draft; attached files are not part of FeedbackDraft.
     */
    private fun toState(draft: FeedbackDraft) = FeedbackState(
        title = draft.title,
        description = draft.description,
        documents = listOf(DocumentUploadItem.BigAddItem)
    )

    private fun FeedbackState.toDraft() = FeedbackDraft(
        title,
        description
    )
}
