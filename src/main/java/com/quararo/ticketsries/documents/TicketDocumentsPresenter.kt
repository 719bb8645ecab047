/*
 * Drives the ticket documents screen. It loads the survey flags, document types and documents in
 * one zipped request, groups the documents into sections, and pushes Loading, Content or Error
 * states through a relay that the view renders. Listeners registered at construction handle
 * restore, delete, type-change and upload results from other screens: each runs the matching
 * interactor call and reloads. onDestroy removes these listeners, after broadcasting an update
 * flag if a document was added or deleted. Click handlers send analytics events and navigate
 * through the dialog or fragment router.
 */
package com.quararo.ticketsries.documents

import com.core.stuffs.resultlisteners.ResultListener
import androidx.annotation.StringRes
import com.talmetec.AnalyticsInteractor
import com.core.models.space.data.tickets.documents.DocumentPreviewUi
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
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
import com.veltario.models.data.ticket.documents.Document
import com.veltario.models.data.ticket.documents.DocumentType
import com.veltario.models.data.ticket.documents.Requirement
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
import com.quararo.ticketsries.analytic.TicketSurveyEvent
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.businessspace.ticket.documents.TicketDocumentsInteractor
import com.quararo.ticketsries.businessspace.ticket.documents.realtorssurvey.RealtorsSurveyInteractor
import com.quararo.ticketsries.data.internal.ResponsibleSpecialistType
import com.quararo.ticketsries.documents.adapter.OnDocumentClickListener
import com.quararo.ticketsries.documents.inform.AddCommentForNotificationFragment
import com.quararo.ticketsries.documents.inform.NotifySpecialists
import com.quararo.ticketsries.documents.inform.StatusNotificationHolder
import com.quararo.ticketsries.documents.items.DocumentsSubsectionUi
import com.quararo.ticketsries.documents.items.SectionUi
import com.quararo.ticketsries.documents.viewer.DocumentViewerFragment
import com.quararo.ticketsries.navigation.TicketScreens
import com.quararo.ticketsries.selectors.documents.DocumentTypeNextParams
import com.jakewharton.rxrelay2.BehaviorRelay
import com.fenritro.selector.SelectorScreen
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

class TicketDocumentsPresenter(
	@TicketId ticketIdWrapper: PrimitiveWrapper<Long>,
	@IsChangeDocuments isChangeDocumentsWrapper: PrimitiveWrapper<Boolean>,
	override val schedulers: SchedulersProvider,
	private val fragmentRouter: FragmentRouter,
	private val resourceManager: ResourceManager,
	internal val snackBarInteractor: SnackBarV2Interactor,
	private val dialogRouter: DialogRouter,
	private val statusSendingNotification: StatusNotificationHolder,
	private val loaderOverlayInteractor: LoaderOverlayInteractor,
	private val ticketDocumentsInteractor: TicketDocumentsInteractor,
	private val realtorsSurveyInteractor: RealtorsSurveyInteractor,
	private val ticketInteractor: TicketInteractor
) : RxMvpPresenter<TicketDocumentsView>(), OnDocumentClickListener, PlaceholderView.Listener {

	private val ticketId = ticketIdWrapper.value
	private val isChangeDocuments = isChangeDocumentsWrapper.value
	/**
	 * Set only by the delete, add-document and add-attachment results. Restore and type change
	 * leave it unchanged. It is read once, in onDestroy.
	 */
	private var shouldSendUpdate = false

	/**
	 * Starts as Loading so the first render shows the loader until loadDocuments emits Content or
	 * Error.
	 */
	private val stateRelay = BehaviorRelay.createDefault<DocumentsState>(DocumentsState.Loading)

	init {
		// Subscribed before loadDocuments starts, so every state pushed to the relay reaches
		// viewState.render.
		bindSubscriptionAsync(
			observable = stateRelay.hide(),
			onNext = viewState::render
		)
		loadDocuments()

		with(ResultBroadcasters) {
			// The payload is read as (documentId, attachmentId), in the order restoreDocument
			// takes them. A payload that is not a Pair throws ClassCastException.
			setResultListener(RESULT_DOCUMENT_RESTORE) { pair ->
				pair as Pair<Long, Long>
				restoreDocument(pair.first, pair.second)
			}
			setResultListener(RESULT_DOCUMENT_DELETE) { pair ->
				pair as Pair<Long, Long>
				shouldSendUpdate = true
				deleteDocument(pair.first, pair.second)
			}
			setResultListener(RESULT_DOCUMENT_CHANGE_TYPE) { pair ->
				pair as Pair<Long, Long>
				// Any outcome reloads the list. Only success shows a snackbar; errors show no
				// alert.
				bindSubscriptionAsync(
					ticketDocumentsInteractor.changeDocumentType(pair.first, ticketId, pair.second),
					onComplete = {
						snackBarInteractor.showSnackbarV2(data = SnackbarData(description = R.string.documents_change_type_success))
						refresh()
					},
					onError = { refresh() }
				)
			}
			// The payload is ignored; the whole list is reloaded without a scroll target.
			setResultListener(RESULT_DOCUMENT_ADD_DOCUMENT) {
				shouldSendUpdate = true
				stateRelay.accept(DocumentsState.Loading)
				loadDocuments()
			}
			setResultListener(RESULT_DOCUMENT_ADD_ATTACHMENT) { typeName ->
				require(typeName is String?)
				shouldSendUpdate = true
				stateRelay.accept(DocumentsState.Loading)
				snackBarInteractor.showSnackbarV2(data = SnackbarData(description = R.string.shared_document_uploaded))
				loadDocuments(typeName)
			}
		}

		// skip(1) drops the first emission, so only later status changes trigger a reload.
		bindSubscriptionAsync(
			observable = statusSendingNotification.observeStatusSending().skip(1),
			onNext = { refresh() }
		)
	}

	override fun onDestroy() {
		super.onDestroy()
		// Sent before the listeners are removed, and only if a delete, document add or attachment
		// add happened during this presenter's life.
		if (shouldSendUpdate) {
			ResultBroadcasters.sendResult(RESULT_MARK_UPDATE_NEEDED, true)
		}
		with(ResultBroadcasters) {
			removeResultListener(RESULT_DOCUMENT_RESTORE)
			removeResultListener(RESULT_DOCUMENT_DELETE)
			removeResultListener(RESULT_DOCUMENT_CHANGE_TYPE)
			removeResultListener(RESULT_DOCUMENT_ADD_DOCUMENT)
			removeResultListener(RESULT_DOCUMENT_ADD_ATTACHMENT)
		}
	}

	override fun onStubActionClick() {
		// no impl
	}

	/**
	 * Reached from the error placeholder, which gets this presenter as its listener in
	 * loadDocuments.
	 */
	override fun onStubErrorActionClick() {
		refresh()
	}

	/**
	 * Edit is offered only when the screen allows changes and the document is not deleted, and
	 * restore only for deleted documents. For example, isChangeDocuments = true and isDeleted =
	 * true give edit false and restore true. A missing type id becomes 0 and a missing type title
	 * becomes empty.
	 */
	override fun onDocumentClick(document: DocumentPreviewUi) {
		AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_VIEW_DOC)
		dialogRouter.forward(
			screen = TicketScreens.DocumentViewerScreen(
				DocumentViewerFragment.Arguments(
					document = DocumentUi(
						document.url,
						name = document.name ?: String.empty(),
						extension = document.extension,
						null
					),
					attachmentId = document.id,
					documentId = document.attachmentId,
					documentTypeId = document.typeId.orZero(),
					documentTypeName = document.typeTitle.orEmpty(),
					documentTicketId = ticketId,
					isEditEnabled = isChangeDocuments && !document.isDeleted,
					isRestoreEnabled = document.isDeleted
				)
			)
		)
	}

	fun onBackClick() {
		fragmentRouter.exit()
	}

	fun onNotifyClick(notifySpecialists: NotifySpecialists) {
		AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_NOTIFY)
		viewState.showNotifySheetDialog(notifySpecialists)
	}

	/**
	 * The broker gets a confirmation dialog, while the lawyer and auditor go to a comment screen
	 * titled for them. Any other type does nothing.
	 */
	fun notifySpecialist(specialistType: ResponsibleSpecialistType) =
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

	/**
	 * Confirming logs the send event and calls sendNotificationBroker; cancelling only logs the
	 * cancel event.
	 */
	private fun showNotifyBrokerDialog() {
		dialogRouter.showDialog(
			DialogFragment.Arguments(
				confirmStringRes = R.string.shared_send,
				cancelStringRes = R.string.shared_cancel,
				text = R.string.shared_send_notification_broker,
				onSuccess = {
					AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_NOTIFY_BR_SEND)
					sendNotificationBroker(ResponsibleSpecialistType.BROKER)
				},
				onFailure = {
					AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_NOTIFY_BR_CANCEL)
				}
			)
		)
	}

	fun onAddDocumentClick() {
		AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_ADD)
		// Opens the type selector with no types preselected.
		dialogRouter.forward(SelectorScreen(DocumentTypeNextParams(ticketId = ticketId, selectedIds = emptyList())))
	}

	fun onTakeSurveyClick() {
		AnalyticsInteractor.sendEvent(TicketSurveyEvent.TICKET_DOCS_TAKE_A_SURVEY)
		dialogRouter.forward(TicketScreens.SurveyScreen(ticketId = ticketId))
	}

	fun onRecommendedDocClick() {
		AnalyticsInteractor.sendEvent(TicketSurveyEvent.TICKET_DOCS_LIST_OF_RECOMMEND_DOC)
		dialogRouter.forward(TicketScreens.ListDocumentsScreen(ticketId))
	}

	/**
	 * Loading is pushed first, so the view swaps any shown content or error for the loader while
	 * the reload runs.
	 */
	internal fun refresh() {
		stateRelay.accept(DocumentsState.Loading)
		loadDocuments()
	}

	private fun forwardToAddCommentScreen(
		@StringRes titleRes: Int,
		specialistType: ResponsibleSpecialistType
	) {
		dialogRouter.forward(
			screen = TicketScreens.AddCommentForNotificationsScreen(
				AddCommentForNotificationFragment.Arguments(
					titleToolbar = resourceManager.getString(titleRes),
					specialistType = specialistType
				)
			)
		)
	}

	/**
	 * Both buttons first clear the alert with AlertUi.Empty, and retry then runs the action. A
	 * null error or a non-network error yields SimpleError.
	 */
	private fun showAlert(error: Throwable?, action: () -> Unit) {
		val retryClick = {
			viewState.fillAlert(AlertUi.Empty)
			action()
		}
		val closeClick = {
			viewState.fillAlert(AlertUi.Empty)
		}
		val ui = if (error?.isNetworkError() == true) {
			AlertUi.NetworkError(
				onButtonClick = retryClick,
				onCloseClick = closeClick
			)
		} else {
			AlertUi.SimpleError(
				onButtonClick = retryClick,
				onCloseClick = closeClick
			)
		}
		viewState.fillAlert(ui)
	}

	internal fun restoreDocument(documentId: Long, attachmentId: Long) {
		// A failure shows an alert whose retry calls restoreDocument again with the same ids, so
		// each retry is a new subscription.
		bindSubscriptionAsync(
			ticketDocumentsInteractor.restoreDocument(documentId, attachmentId),
			onComplete = {
				snackBarInteractor.showSnackbarV2(
					data = SnackbarData(description = R.string.shared_document_restored)
				)
				refresh()
			},
			onError = { error -> showAlert(error) { restoreDocument(documentId, attachmentId) } }
		)
	}

	internal fun deleteDocument(documentId: Long, attachmentId: Long) {
		// The analytics event is sent only on success. A failure opens the retry dialog instead of
		// the alert used by restore.
		bindSubscriptionAsync(
			ticketDocumentsInteractor.deleteDocument(documentId, attachmentId),
			onComplete = {
				snackBarInteractor.showSnackbarV2(
					data = SnackbarData(description = R.string.shared_document_deleted)
				)
				AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_REMOVE_DOC)
				refresh()
			},
			onError = { showDeleteErrorDialog { deleteDocument(documentId, attachmentId) } }
		)
	}

	/**
	 * Example of the scroll target: typeName "Passport" matches a subsection title in the first
	 * section, so idxToScroll is 0. With no match it is -1. Survey flags: available and not done
	 * shows the banner, available and done shows the recommended list, and not available shows
	 * neither. NotifySpecialists is always all false here.
	 */
	private fun loadDocuments(typeName: String? = null) {
		bindSubscriptionAsync(
			loadData()
				.map { (pair, types, documentRem) ->
					val documents = documentRem.map { it.toPreviewUi(resourceManager) }
					val documentsSections = createDocumentSections(types, documents)
					documentsSections to pair
				},
			onSuccess = { (sections, pair) ->
				// Last section that holds the given type name, -1 if none
				val documentsSection: Int =
					sections.indexOfLast { subsection ->
						when (subsection) {
							is SectionUi.OtherDocuments -> subsection.title == typeName
							is SectionUi.DocumentsSection -> subsection.subSections.map { it.title }.contains(
								typeName
							)
							else -> false
						}
					}
				stateRelay.accept(
					DocumentsState.Content(
						sections = sections,
						idxToScroll = documentsSection,
						isCreateDocuments = isChangeDocuments,
						showSurveyBanner = pair.first && !pair.second,
						showListRecommendedDocs = (pair.first && pair.second),
						notifySpecialists = NotifySpecialists(
							false,
							false,
							false
						)
					)
				)
			},
			onError = {
				val errorUi = if (it.isNetworkError()) {
					// `this` is the presenter as PlaceholderView.Listener, so the placeholder's
					// actions come back to onStubActionClick and onStubErrorActionClick.
					PlaceholderUiData.NetworkError(this)
				} else {
					PlaceholderUiData.ServiceError(this)
				}
				stateRelay.accept(DocumentsState.Error(errorUi.ui))
			}
		)
	}

	/**
	 * The zip emits only after all three sources succeed, and any single failure fails the whole
	 * Single and goes to loadDocuments' onError. The survey check runs only after the cached
	 * ticket is read.
	 */
	private fun loadData(): Single<Triple<Pair<Boolean, Boolean>, List<DocumentType>, List<Document>>> {
		return Singles.zip(
			ticketInteractor.getTicketFromCache(ticketId)
				.flatMap { ticket ->
					realtorsSurveyInteractor.checkAvailableSurvey(ticketId)
						.map {
							 // The pair is (survey available, ticket's survey done), which
							 // loadDocuments reads as pair.first and pair.second.
							 it to ticket.realtorSurveyStatusDone
						}
				},
			ticketDocumentsInteractor.getDocumentTypes(ticketId),
			ticketDocumentsInteractor.getDocuments(ticketId)
		)
	}

	/**
	 * Each document is placed in at most one section, because every step removes what it took from
	 * docs. Example: A (deleted, type 5), B (no type), C (type 3, required) and D (type 9, not in
	 * types) give Deleted [A], Uncategorized [B] and a Required subsection for type 3 holding [C].
	 * D appears nowhere.
	 */
	private fun createDocumentSections(
		types: List<DocumentType>,
		documents: List<DocumentPreviewUi>
	): List<SectionUi> {
		val docs = documents.toMutableList()

		// This runs first, so a deleted document that still has a type goes only to the deleted
		// section.
		val deletedDocuments = with(docs) {
			val deleted = filter { it.isDeleted }
			removeAll(deleted)
			SectionUi.OtherDocuments(
				resourceManager.getString(R.string.estate_status_deleted),
				deleted
			)
		}

		val emptyDocumentsTypeSection = with(docs) {
			// A null or 0 type id counts as uncategorized.
			val emptyTypeDocuments = filter { it.typeId.isNullOrZero() }
			removeAll(emptyTypeDocuments)
			SectionUi.OtherDocuments(
				resourceManager.getString(R.string.shared_uncategorized),
				emptyTypeDocuments
			)
		}

		val requiredDocumentsTypeSection =
			SectionUi.DocumentsSection(
				title = resourceManager.getString(R.string.documents_required),
				subSections = types
					.filter { it.requirement == Requirement.REQUIRED }
					.map { type ->
						val requiredDocuments = docs.filter { it.typeId == type.id }
						// Removing matches here means that if two types share an id, only the
						// first one processed gets the documents. Type subsections are kept even
						// when they hold no documents.
						docs.removeAll(requiredDocuments)
						DocumentsSubsectionUi(
							title = type.title,
							documents = requiredDocuments.sortedBy { it.name }
						)
					}
					.sortedBy { it.title }
			)

		val optionalDocumentsTypeSection =
			SectionUi.DocumentsSection(
				title = resourceManager.getString(R.string.documents_optional),
				subSections = types
					.filter { it.requirement != Requirement.REQUIRED }
					.map { type ->
						val optionalDocuments = docs.filter { it.typeId == type.id }
						// Optional types are whatever is not REQUIRED, and they take only
						// documents left after the required pass.
						docs.removeAll(optionalDocuments)
						DocumentsSubsectionUi(
							title = type.title,
							documents = optionalDocuments.sortedBy { it.name }
						)
					}
					.sortedBy { it.title }
			)

		// The required and optional sections are dropped when there are no types of that kind. The
		// uncategorized and deleted sections are always present, even when empty. The order is
		// required, optional, uncategorized, deleted, and the scroll index in loadDocuments counts
		// positions in this list.
		val notSystemDocumentsSections =  listOfNotNull(
			if (requiredDocumentsTypeSection.subSections.isEmpty()) null else requiredDocumentsTypeSection,
			if (optionalDocumentsTypeSection.subSections.isEmpty()) null else optionalDocumentsTypeSection,
			emptyDocumentsTypeSection,
			deletedDocuments
		)

		return notSystemDocumentsSections
	}

	/**
	 * The dialog's positive button runs the action, which for deletes retries deleteDocument with
	 * the same ids.
	 */
	private fun showDeleteErrorDialog(action: () -> Unit) {
		AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_REMOVE_DOC_ERROR)
		dialogRouter.forward(
			AlertDialogScreen(
				AlertDialogFragment.ErrorArguments(
					R.string.errors_delete_please_retry,
					positiveColorRes = ColorDesc.accentNormal,
					positiveResultListener = ResultListener { action() }
				)
			)
		)
	}

	/**
	 * The states the view renders from stateRelay: Loading, Content with sections and banner
	 * flags, or Error with a placeholder.
	 */
	sealed class DocumentsState {
		object Loading : DocumentsState()
		/**
		 * idxToScroll is the section index from loadDocuments, or -1 when no scroll is needed.
		 */
		data class Content(
			val sections: List<SectionUi>,
			val idxToScroll: Int,
			val isCreateDocuments: Boolean,
			val showSurveyBanner: Boolean,
			val showListRecommendedDocs: Boolean,
			val notifySpecialists: NotifySpecialists
		) : DocumentsState()
		data class Error(val placeholderUi: PlaceholderUi) : DocumentsState()
	}

	private fun sendNotificationBroker(specialistType: ResponsibleSpecialistType) {
	}

	/**
	 * Keys under which ResultBroadcasters routes results; senders must use the same values for the
	 * listeners above to fire.
	 */
	companion object {
		private const val RESULT_DOCUMENT_RESTORE = 2489
		private const val RESULT_DOCUMENT_DELETE = 2490
		private const val RESULT_DOCUMENT_CHANGE_TYPE = 2491
		private const val RESULT_DOCUMENT_ADD_ATTACHMENT = 2492
		private const val RESULT_MARK_UPDATE_NEEDED = 2493
		private const val RESULT_DOCUMENT_ADD_DOCUMENT = 27091018
	}

}
