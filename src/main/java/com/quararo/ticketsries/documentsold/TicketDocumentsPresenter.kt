/*
 * Drives the ticket documents screen. It loads the ticket, its document types, its documents and
 * the notification availability, groups the documents into titled sections, and pushes Loading,
 * Content or Error states through a relay that the view renders. Result listeners registered in
 * init react to deletion, type change and upload results by calling the interactor and reloading.
 * onDestroy unregisters those listeners and may broadcast that the documents changed. Taps open
 * the document viewer, the type selector, the notify sheet or a broker confirmation dialog, and
 * each path sends analytics events.
 */
package com.quararo.ticketsries.documentsold

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.models.data.ticket.Status
import com.core.models.data.ticket.documents.DocumentType
import com.core.models.data.ticket.documents.LoadedDocument
import com.core.models.data.ticket.documents.LoadedDocumentUi
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.dialogs.alertdialog.AlertDialogFragment
import com.veltario.coreandroid.dialogs.alertdialog.AlertDialogScreen
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.documentdetail.DocumentUi
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.ticketsries.IsChangeDocuments
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.TicketDocumentsEvent
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.business.ticket.documents.TicketDocumentsInteractor
import com.quararo.ticketsries.data.internal.ResponsibleSpecialistType
import com.quararo.ticketsries.data.ticket.notify.SendNotifications
import com.quararo.ticketsries.documents.inform.AddCommentForNotificationFragment
import com.quararo.ticketsries.documents.viewer.DocumentViewerFragment
import com.quararo.ticketsries.documentsold.adapter.OnDocumentClickListener
import com.quararo.ticketsries.documentsold.inform.NotifySpecialists
import com.quararo.ticketsries.documentsold.inform.StatusNotificationHolder
import com.quararo.ticketsries.documentsold.items.DocumentsSubsectionUi
import com.quararo.ticketsries.documentsold.items.SectionUi
import com.quararo.ticketsries.documentsold.type.DocumentTypeNextParams
import com.quararo.ticketsries.navigation.TicketScreens
import com.jakewharton.rxrelay2.BehaviorRelay
import com.fenritro.selector.SelectorScreen
import io.reactivex.rxkotlin.zipWith
import java.util.concurrent.TimeUnit

/**
 * Implements OnDocumentClickListener for list taps and PlaceholderView.Listener, so the error
 * placeholder's retry reaches this presenter. The ticket id and edit flag arrive wrapped and are
 * unwrapped once into fields.
 */
@InjectViewState
class TicketDocumentsPresenter(
    @TicketId ticketIdWrapper: PrimitiveWrapper<Long>,
    @IsChangeDocuments isChangeDocumentsWrapper: PrimitiveWrapper<Boolean>,
    override val schedulers: SchedulersProvider,
    private val fragmentRouter: FragmentRouter,
    private val resourceManager: ResourceManager,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val dialogRouter: DialogRouter,
    private val statusSendingNotification: StatusNotificationHolder,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val ticketDocumentsInteractor: TicketDocumentsInteractor,
    private val ticketInteractor: TicketInteractor
) : RxMvpPresenter<TicketDocumentsView>(),
    OnDocumentClickListener,
    PlaceholderView.Listener
{

    private val ticketId: Long = ticketIdWrapper.value

    private val isChangeDocuments: Boolean = isChangeDocumentsWrapper.value

    // Starts in Loading so the view renders a loader before the first load completes. A
    // BehaviorRelay keeps the latest state and hands it to a subscriber at subscription.
    private val stateRelay = BehaviorRelay.createDefault<DocumentsState>(DocumentsState.Loading)

    // Set by the delete and upload listeners. onDestroy reads it to decide whether to broadcast
    // result 2493.
    private var shouldSendUpdate = false

    // Total document count from the last successful load. It stays null until the first load
    // finishes, so the unchanged-count check cannot fire on the first load.
    private var documentsCount: Int? = null

    init {
        // Subscribed before loadDocuments runs, so every state that load emits reaches render.
        bindSubscriptionAsync(stateRelay.hide(), viewState::render)

        loadDocuments()

        // A document has been deleted
        ResultBroadcasters.setResultListener(2490) { result ->
            require(result is Long)
            // The payload must be a Long document id; the require above throws
            // IllegalArgumentException for anything else.
            shouldSendUpdate = true
            deleteDocument(result)
        }

        // The type of a document has been changed
        ResultBroadcasters.setResultListener(2491) {
            // The payload is cast to a pair of type id and document id; a payload that is not a
            // Pair throws ClassCastException here.
            result ->
            val (documentTypeId, documentId) = result as Pair<Long, Long>

            // The list is reloaded on both success and failure, so it shows whatever type the
            // server now holds.
            bindSubscriptionAsync(
                ticketDocumentsInteractor.updateType(documentTypeId, documentId),
                {
                    snackBarInteractor.showSnackbarV2(SnackbarData(titleRes = R.string.documents_change_type_success))
                    reloadDocuments()
                },
                onError = { reloadDocuments() }
            )
        }

        // A document has been uploaded
        ResultBroadcasters.setResultListener(2492) {
            // The payload is null or a String. It is passed on as typeName, which picks the
            // section to scroll to.
            result ->

            require(result == null || result is String)

            shouldSendUpdate = true
            // Loading is pushed directly instead of through reloadDocuments because this load
            // needs the delayed, count-checking variant.
            stateRelay.accept(DocumentsState.Loading)
            snackBarInteractor.showSnackbarV2(SnackbarData(titleRes = R.string.shared_document_uploaded))
            result as String?
            loadDocuments(typeName = result, withDelay = true, needCheckCount = true)
        }

        // skip(1) drops the first emission of observeStatusSending, so only later status changes
        // trigger a reload. The initial load has already been started above.
        bindSubscriptionAsync(
            statusSendingNotification
                .observeStatusSending()
                .skip(1),
            { reloadDocuments() }
        )
    }


    // Removing these keys stops later results with them from reaching this presenter after it is
    // destroyed.
    override fun onDestroy() {
        super.onDestroy()
        if (shouldSendUpdate) {
            // Sent with true only if a delete or upload result arrived during this presenter's
            // life.
            ResultBroadcasters.sendResult(2493, true)
        }
        ResultBroadcasters.removeResultListener(2490)
        ResultBroadcasters.removeResultListener(2491)
        ResultBroadcasters.removeResultListener(2492)
    }

    // Retry from the error placeholder. The PlaceholderUiData built in loadDocuments has this
    // presenter as its listener.
    override fun onStubErrorActionClick() {
        reloadDocuments()
    }

    override fun onStubActionClick() {
        //do nothing
    }

    // The viewer opens only when the document has both a link and an extension. Otherwise the tap
    // only sends the analytics event.
    override fun onDocumentClick(document: LoadedDocumentUi) {
        AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_VIEW_DOC)
        val documentUrl = document.link

        if (documentUrl != null && document.extension != null) {
            val typeName: String
            val viewDocument = DocumentUi(
                url = documentUrl.toString(),
                name = document.name ?: String.empty(),
                extension = document.extension,
                description = null
            )

            // Type id 0 gets the generic "another" label. A non-zero id whose lookup returns null
            // gets an empty name.
            typeName = if (document.typeId != 0) {
                ticketDocumentsInteractor.getTypeById(document.typeId.toLong())?.name ?: String.empty()
            } else {
                resourceManager.getString(R.string.shared_another)
            }

            // attachmentId is fixed at 0 and restore is disabled. Editing in the viewer follows
            // isChangeDocuments.
            val documentViewerArguments = DocumentViewerFragment.Arguments(
                document = viewDocument,
                documentId = document.id,
                attachmentId = 0L,
                documentTypeId = document.typeId.toLong(),
                documentTypeName = typeName,
                documentTicketId = ticketId,
                isEditEnabled = isChangeDocuments,
                isRestoreEnabled = false
            )

            dialogRouter.forward(TicketScreens.DocumentViewerScreen(documentViewerArguments))
        }
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    // Only records the event and asks the view to show the sheet. The chosen specialist comes back
    // through notifySpecialist.
    fun onNotifyClick(notifySpecialists: NotifySpecialists) {
        AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_NOTIFY)
        viewState.showNotifySheetDialog(notifySpecialists)
    }

    // A broker goes through a confirmation dialog and is notified from this presenter. A lawyer or
    // auditor goes to a comment screen titled with the given string. Any other type is ignored.
    fun notifySpecialist(specialistType: ResponsibleSpecialistType) {
        when (specialistType) {
            ResponsibleSpecialistType.BROKER -> {
                AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_NOTIFY_BROKER)
                showNotifyBrokerDialog()
            }
            ResponsibleSpecialistType.LAWYER -> {
                AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_NOTIFY_JURIST)
                forwardToAddCommentScreen(R.string.shared_notify_lawyer, specialistType)
            }
            ResponsibleSpecialistType.AUDITOR -> {
                AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_NOTIFY_AUDITOR)
                forwardToAddCommentScreen(R.string.shared_notify_auditor, specialistType)
            }
            else -> Unit
        }
    }

    // Opens the document type selector for this ticket with nothing preselected.
    fun onAddDocumentClick() {
        AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_ADD)
        dialogRouter.forward(
            SelectorScreen(
                DocumentTypeNextParams(
                    ticketId = ticketId,
                    selectedIds = emptyList()
                )
            )
        )
    }

    // Only the positive button sends the notification; cancel just records an event.
    private fun showNotifyBrokerDialog() {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                titleRes = R.string.shared_send_notification_broker,
                positiveTextRes = R.string.shared_send,
                negativeTextRes = R.string.shared_cancel,
                fullyClickable = false,
                positiveClickListener = {
                    AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_NOTIFY_BR_SEND)
                    sendNotificationBroker(ResponsibleSpecialistType.BROKER)
                },
                negativeClickListener = {
                    AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_NOTIFY_BR_CANCEL)
                }
            )
        )
    }

    // The overlay loader starts on subscribe and is finished on both success and error. On success
    // the list reloads, the dialog router exits and a snackbar shows the specialist type's string.
    // On error the alert's retry calls this method again with the same type, so each retry is a
    // fresh request.
    private fun sendNotificationBroker(specialistType: ResponsibleSpecialistType) {
        bindSubscriptionAsync(
            ticketDocumentsInteractor.sendNotifications(SendNotifications(ticketId, specialistType.key)),
            onSuccess = {
                AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_NOTIFY_BR_SEND_SUC)
                loaderOverlayInteractor.finishLoading()
                reloadDocuments()
                dialogRouter.exit()
                snackBarInteractor.showSnackbarV2(SnackbarData(titleRes = specialistType.stringRes))
            },
            onError = {
                AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_NOTIFY_BR_SEND_ER)
                loaderOverlayInteractor.finishLoading()
                showAlert(it) {
                    sendNotificationBroker(specialistType)
                }
            },
            onSubscribe = { loaderOverlayInteractor.startLoading() }
        )
    }

    private fun forwardToAddCommentScreen(titleRes: Int, specialistType: ResponsibleSpecialistType) {
        dialogRouter.forward(
            TicketScreens.AddCommentForNotificationsScreen(
                AddCommentForNotificationFragment.Arguments(
                    resourceManager.getString(titleRes),
                    specialistType
                )
            )
        )
    }

    // A network error gets the network alert. Anything else, including a null error, gets the
    // simple alert. Both buttons first clear the alert by filling AlertUi.Empty, and retry then
    // runs action.
    private fun showAlert(error: Throwable?, action: () -> Unit) {
        val retryClick: () -> Unit = {
            viewState.fillAlert(AlertUi.Empty)
            action.invoke()
        }
        val closeClick: () -> Unit = {
            viewState.fillAlert(AlertUi.Empty)
        }
        val alertUi = if (error?.isNetworkError() == true) {
            AlertUi.NetworkError(retryClick, closeClick)
        } else {
            AlertUi.SimpleError(retryClick, closeClick)
        }
        viewState.fillAlert(alertUi)
    }

    // Success shows a snackbar, sends an event and reloads. Failure opens a retry dialog whose
    // button calls this method again with the same id, issuing a new request each time.
    private fun deleteDocument(id: Long) {
        bindSubscriptionAsync(
            ticketDocumentsInteractor.deleteDocument(id),
            {
                snackBarInteractor.showSnackbarV2(SnackbarData(titleRes = R.string.shared_document_deleted))
                AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_REMOVE_DOC)
                reloadDocuments()
            },
            onError = { showDeleteErrorDialog { deleteDocument(id) } })
    }

    // Zips two requests: the ticket chain (ticket, then types and documents, built into sections)
    // and the notification availability. Content is rendered only when both succeed; an error from
    // either yields an Error state. typeName picks the scroll target, withDelay postpones the
    // documents fetch, and needCheckCount logs an event when the count equals the previous load's.
    private fun loadDocuments(typeName: String? = null, withDelay: Boolean = false, needCheckCount: Boolean = false) {
        // For example, withDelay true gives 1500 ms and false gives 0.
        val delayForDocumentUpdate = if (withDelay) DELAY_UPDATE_DOCUMENTS else 0L

        // The add button is hidden for canceled, successfully closed or delayed tickets. That view
        // call runs on the main scheduler, and the work then moves back to io. A null city id is
        // sent as 0 when fetching types.
        val ticketSingle = ticketInteractor.getById(ticketId)
            .observeOn(schedulers.main())
            .doOnSuccess { viewState.setVisibilityAddButton(it.status !in listOf(Status.CANCELED, Status.SUCCESSFULLY_CLOSED, Status.DELAY)) }
            .observeOn(schedulers.io())
            .flatMap { ticket ->
                ticketDocumentsInteractor.getTypes(ticket.type.id, ticket.cityId.orZero()).zipWith(
                    ticketDocumentsInteractor.get(ticketId).delay(delayForDocumentUpdate, TimeUnit.MILLISECONDS)
                )
            }.map { (documentTypes, documents) ->
                createDocumentSections(documentTypes, documents.loadedDocuments)
            }

        // idxToScroll is the index of the last section whose subsection title (or its own title,
        // for other-documents sections) equals typeName. It is -1 when nothing matches, for
        // example when typeName is null. Each specialist counts as notifiable only if some entry
        // in its list has status exactly true; null or false does not count.
        bindSubscriptionAsync(
            ticketSingle.zipWith(ticketDocumentsInteractor.getAbilityToSendNotifications(ticketId)),
            onSuccess = { (sections, notifySpecialists) ->
                val documentsCount = sections.getDocumentsCount()
                if (needCheckCount && this@TicketDocumentsPresenter.documentsCount?.let { it == documentsCount } == true) {
                    // For example, if the previous count was 5 and an upload reload also counts 5,
                    // this event is sent. A count of 6, a null previous count or needCheckCount
                    // false sends nothing. The stored count is updated either way.
                    AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_COUNT_HAS_NOT_CHANGED)
                }
                this@TicketDocumentsPresenter.documentsCount = documentsCount

                val idxToScroll = sections.indexOfLast { sectionUi ->
                    when (sectionUi) {
                        is SectionUi.DocumentsSection -> sectionUi.subSections.any { it.title == typeName }
                        is SectionUi.OtherDocuments -> sectionUi.title == typeName
                    }
                }
                val isCreateDocuments = isChangeDocuments
                val isBrokerNotifyAvailable = notifySpecialists.broker.any { it.status == true }
                val isLawyerNotifyAvailable = notifySpecialists.lawyer.any { it.status == true }
                val isAuditorNotifyAvailable = notifySpecialists.auditor.any { it.status == true }
                stateRelay.accept(
                    DocumentsState.Content(
                        sections,
                        idxToScroll,
                        isCreateDocuments,
                        NotifySpecialists(isBrokerNotifyAvailable, isLawyerNotifyAvailable, isAuditorNotifyAvailable)
                    )
                )
            },
            onError = {
                val errorUi = if (it.isNetworkError()) {
                    // The presenter itself is the placeholder listener, so retry goes to
                    // onStubErrorActionClick.
                    PlaceholderUiData.NetworkError(this)
                } else {
                    PlaceholderUiData.ServiceError(this)
                }
                stateRelay.accept(DocumentsState.Error(errorUi.ui))
            }
        )
    }

    // Builds sections in a fixed order: required (importance 1), mandatory-if-available
    // (importance 2), optional (importance 0), other, then deleted. Each group takes the documents
    // matching its type ids and removes them from remainingDocuments, so a document appears in at
    // most one section. Leftovers land in other. Documents are sorted by name and subsections by
    // title.
    private fun createDocumentSections(
        documentTypes: List<DocumentType>,
        documents: List<LoadedDocument>
    ): List<SectionUi> {
        // Documents not yet placed into a section
        val remainingDocuments = documents.toMutableList()

        // Documents with this type id are taken out first, so they appear only in the deleted
        // section, even if a type in documentTypes has the same id.
        val deletedTypeId = 376L
        val deletedDocs = resourceManager.getString(R.string.estate_status_deleted) to
                remainingDocuments.filter { it.typeId.toLong() == deletedTypeId }.also {
                    remainingDocuments.removeAll(it)
                }.map { it.toUi() }.sortedBy { it.name }

        val requiredTitle = resourceManager.getString(R.string.documents_required)
        // Importance-1 subsections are kept even when empty, so each required type is listed with
        // or without documents.
        val required = documentTypes.filter { it.importance == 1 }.map { type ->
            val sectionDocs = remainingDocuments.filter { it.typeId.toLong() == type.id }.also {
                remainingDocuments.removeAll(it)
            }.map { it.toUi() }.sortedBy { it.name }
            DocumentsSubsectionUi(type.name, sectionDocs)
        }.sortedBy { it.title }

        val requiredDocsTitle = resourceManager.getString(R.string.documents_mandatory_if_available)
        // Like the required group, these subsections are kept even when they have no documents.
        val requiredDocs = documentTypes.filter { it.importance == 2 }.map { type ->
            val sectionDocs = remainingDocuments.filter { it.typeId.toLong() == type.id }.also {
                remainingDocuments.removeAll(it)
            }.map { it.toUi() }.sortedBy { it.name }
            DocumentsSubsectionUi(type.name, sectionDocs)
        }.sortedBy { it.title }

        val facultativeTitle = resourceManager.getString(R.string.documents_optional)
        // Optional types with no documents are dropped by mapNotNull, so only filled optional
        // subsections appear.
        val facultative = documentTypes.filter { it.importance == 0 }.mapNotNull { type ->
            val sectionDocs = remainingDocuments.filter { it.typeId.toLong() == type.id }.also {
                remainingDocuments.removeAll(it)
            }.map { it.toUi() }.sortedBy { it.name }
            if (sectionDocs.isEmpty()) null else DocumentsSubsectionUi(type.name, sectionDocs)
        }.sortedBy { it.title }

        val others = resourceManager.getString(R.string.shared_another) to
            remainingDocuments.map { it.toUi() }.sortedBy { it.name }

        // A DocumentsSection is removed when it has no subsections, while both OtherDocuments
        // sections are always kept, even empty. For example, with only importance-1 and
        // importance-0 types and no documents, the result is required (with empty subsections),
        // other and deleted.
        return listOf(
            SectionUi.DocumentsSection(requiredTitle, required),
            SectionUi.DocumentsSection(requiredDocsTitle, requiredDocs),
            SectionUi.DocumentsSection(facultativeTitle, facultative),
            SectionUi.OtherDocuments(others.first, others.second),
            SectionUi.OtherDocuments(deletedDocs.first, deletedDocs.second)
        ).filter { section ->
            when (section) {
                is SectionUi.DocumentsSection -> section.subSections.isNotEmpty()
                is SectionUi.OtherDocuments -> true
            }
        }
    }

    // The positive button runs action, which deleteDocument passes as a call to itself with the
    // same id.
    private fun showDeleteErrorDialog(action: () -> Unit) {
        AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_REMOVE_DOC_ERROR)
        dialogRouter.forward(
            AlertDialogScreen(
                AlertDialogFragment.ErrorArguments(
                    messageRes = R.string.errors_delete_please_retry,
                    positiveResultListener = ResultListener { action() },
                    positiveColorRes = ColorDesc.accentNormal
                )
            )
        )
    }

    // Shows the loader, then runs a plain load: no scroll target, no delay and no count check.
    private fun reloadDocuments() {
        stateRelay.accept(DocumentsState.Loading)
        loadDocuments()
    }

    // Sums documents across every section, including other and deleted. For example, subsections
    // of 2 and 3 plus 1 other and 0 deleted gives 6.
    private fun List<SectionUi>.getDocumentsCount(): Int = map { section ->
        when(section) {
            is SectionUi.DocumentsSection -> section.subSections.sumOf { it.documents.size }
            is SectionUi.OtherDocuments -> section.documents.size
        }
    }.sum()

    // States rendered through stateRelay. Loading is shown while a request runs and Error carries
    // a placeholder. Content carries the sections, the scroll index (-1 for none), whether adding
    // is allowed and which specialists can be notified.
    sealed class DocumentsState {
        object Loading : DocumentsState()
        data class Error(val placeholderUi: PlaceholderUi) : DocumentsState()
        data class Content(
            val sections: List<SectionUi>,
            val idxToScroll: Int,
            val isCreateDocuments: Boolean,
            val notifySpecialists: NotifySpecialists
        ) : DocumentsState()
    }

    companion object {
        /**
         * Milliseconds the documents fetch waits after an upload result before querying.
         */
        private const val DELAY_UPDATE_DOCUMENTS = 1500L
    }
}
