/*
 * Drives a screen that lists a lawyer's loaded juristic documents and opens a chosen document in a
 * viewer. On construction it subscribes to the holder's stream, sorts each emission newest first
 * and pushes it to the view, and a result listener reloads the list after a contract is sent for
 * signing. A document tap stores its id and asks the view for a format. The chosen format then
 * fetches a link under a loader overlay, and either opens the viewer or shows an alert with retry.
 * selectedDocumentId is the state shared between those two steps.
 */
package com.quararo.ticketsries.internaltickets.lawyer.lawyerloaddocuments

import android.view.View
import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.documentdetail.DocumentUi
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.internaltickets.juristic.document.loaded.LoadedJuristicDocumentUi
import com.veltario.models.mnemonic.document.DocumentExtension
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.ticketsries.R
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.businessspace.internal.juristic.JuristicTicketInteractor
import com.quararo.ticketsries.documents.viewer.DocumentViewerFragment
import com.quararo.ticketsries.navigation.TicketScreens
import io.reactivex.disposables.Disposable
import java.util.NoSuchElementException

class LawyerLoadDocumentsPresenter(
	override val schedulers: SchedulersProvider,
	private val lawyerLoadedDocumentsHolder: LawyerLoadedDocumentsHolder,
	private val juristicTicketInteractor: JuristicTicketInteractor,
	private val snackBarInteractor: SnackBarV2Interactor,
	private val stubFacade: StubFacade,
	private val dialogRouter: DialogRouter,
	private val overlayInteractor: LoaderOverlayInteractor
) : RxMvpPresenter<LawyerLoadDocumentsView>(),
	LawyerLoadDocumentsDelegate.Listener,
	PlaceholderView.Listener {

	/**
	 * Holds the live list subscription, set in onSubscribe, so the next loadData can cancel it
	 * before subscribing again.
	 */
	private var documentDisposable: Disposable? = null
	/**
	 * Stays 0 until a document is tapped; onClickTypeLoadDocument reads it, so onDocumentClick
	 * must come first.
	 */
	private var selectedDocumentId: Long = 0

	init {
		loadData()
		// Result of sending a contract for signing: notify and reload the list
		ResultBroadcasters.addResultListener(1506) {
			viewState.showSnackBar(R.string.shared_contract_sent_for_signing)
			loadData()
		}
	}

	/**
	 * Unregisters the listener added in init so it stops reloading data for a destroyed presenter.
	 */
	override fun onDestroy() {
		super.onDestroy()
		ResultBroadcasters.removeResultListener(1506)
	}

	/**
	 * Loads nothing yet: it records the id, and the view's format choice comes back through
	 * onClickTypeLoadDocument.
	 */
	override fun onDocumentClick(item: LoadedJuristicDocumentUi) {
		AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_DOC_DOWNLOAD)
		selectedDocumentId = item.id
		viewState.selectTypeLoadDocument()
	}

	override fun onSendOnlineContractClick(item: LoadedJuristicDocumentUi) {
		AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_DOC_SIGNING)
		dialogRouter.forward(TicketScreens.JuristicOnlineContractScreen(item.id, item.title))
	}

	override fun onStubErrorActionClick() {
		onRetry()
	}

	override fun onStubActionClick() {
		stubFacade.onActionClick()
	}

	/**
	 * Shows the snackbar directly through the interactor on the given root view, bypassing
	 * viewState.
	 */
	fun showSnackBar(view: View, messageRes: Int){
		snackBarInteractor.showSnackbarV2(
			SnackbarData(
				textRes = messageRes
			),
			root = view
		)
	}

	fun onBackClick() {
		dialogRouter.exit()
	}

	fun onRetry() {
		loadData()
	}

	fun onClickTypeLoadDocument(selectType: DocumentExtension) {
		// As an expression, this when must be exhaustive, so every DocumentExtension value needs
		// its own branch here.
		val event = when (selectType) {
			DocumentExtension.PDF -> InternalTicketAnalyticEvent.INSTICKET_CONTRACT_DOC_DOWNLOAD_PDF
			DocumentExtension.DOCX -> InternalTicketAnalyticEvent.INSTICKET_CONTRACT_DOC_DOWNLOAD_DOCX
		}
		AnalyticsInteractor.sendEvent(event)

		val document = lawyerLoadedDocumentsHolder.getDocumentById(selectedDocumentId)
		// The overlay starts on subscribe and is finished on both success and error. Retry
		// closures rerun this method with the same format and rely on selectedDocumentId being
		// unchanged.
		bindSubscriptionAsync(
			juristicTicketInteractor.getDocumentLink(document.uuid, selectType),
			{
				// Clears any alert left by a failed earlier attempt before opening the viewer or
				// showing a new error.
				viewState.fillAlert(AlertUi.Empty)
				overlayInteractor.finishLoading()
				// A null link goes down the same error path as a failure, with a
				// NoSuchElementException as its cause.
				if (it != null) {
					openDocument(it, document.title, selectType)
				} else {
					showError(NoSuchElementException()) {
						onClickTypeLoadDocument(selectType)
					}
				}
			},
			{ error ->
				overlayInteractor.finishLoading()
				showError(error) {
					onClickTypeLoadDocument(selectType)
				}
			},
			{
				overlayInteractor.startLoading()
			}
		)
	}

	private fun loadData() {
		// Reloads come from init, retry and the result listener, and disposing first keeps them
		// from stacking subscriptions.
		documentDisposable?.dispose()
		val documentFlowable = lawyerLoadedDocumentsHolder
			.observe()
			.map { list ->
				list.sortedByDescending { it.createdAt }.toUi()
			}

		bindSubscriptionAsync(
			documentFlowable,
			viewState::showData,
			onError = viewState::showError,
			onSubscribe = {
				documentDisposable = it
				viewState.showLoader()
			}
		)
	}

	/**
	 * The fetched link becomes the url and the format's key the extension. Download success and
	 * failure are tagged with the contract-document events.
	 */
	private fun openDocument(link: String, name: String, selectType: DocumentExtension) {
		val documentUi = DocumentUi(
			url = link,
			name = name,
			extension = selectType.key,
			description = String.empty(),
			downloadAnalyticEventName = InternalTicketAnalyticEvent.INSTICKET_CONTRACT_DOC_DOWNLOAD_S.eventName,
			downloadErrorAnalyticEventName = InternalTicketAnalyticEvent.INSTICKET_CONTRACT_DOC_DOWNLOAD_ER.eventName
		)

		// The title travels both inside documentUi and as a separate name argument.
		val args = DocumentViewerFragment.Arguments(
			documentUi,
			-1L,
			0L,
			-1L,
			name,
			0L,
			false,
			false
		)
		dialogRouter.forward(TicketScreens.DocumentViewerScreen(args))
	}

	/**
	 * Both alert kinds clear themselves on close and use listener, a retry from callers, as the
	 * button action. Only the error type picks which alert appears.
	 */
	private fun showError(error: Throwable, listener: () -> Unit) {
		val onCloseClick = {
			viewState.fillAlert(AlertUi.Empty)
		}
		if (error.isNetworkError())
			viewState.fillAlert(
				AlertUi.NetworkError(
					onCloseClick = onCloseClick,
					onButtonClick = listener
				)
			)
		else
			viewState.fillAlert(
				AlertUi.SimpleError(
					onCloseClick = onCloseClick,
					onButtonClick = listener
				)
			)
	}
}
