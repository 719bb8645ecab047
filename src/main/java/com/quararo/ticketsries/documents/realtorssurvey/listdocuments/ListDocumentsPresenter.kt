/*
 * Shows the survey documents for one ticket. On creation it loads the documents, maps each one to
 * a UI model and passes the built screen elements to the view; an empty result shows an empty view
 * and a failure shows an error placeholder. Cell clicks are routed by element key: a sample opens
 * as a document or link, a service key opens a link, and any other string key toggles expansion of
 * the matching document in the stored `documents` list. Running the survey again creates a new
 * survey, resets its done status, then leaves this screen and opens the survey screen.
 */
package com.quararo.ticketsries.documents.realtorssurvey.listdocuments

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.file.FileExtensions
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.documentdetail.DocumentDetailScreen
import com.veltario.coreandroid.documentdetail.DocumentUi
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.ticket.survey.SurveyDocumentUi
import com.veltario.objectsui.di.EstateTicketId
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.ticketsries.analytic.TicketSurveyEvent
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.businessspace.ticket.documents.realtorssurvey.RealtorsSurveyInteractor
import com.quararo.ticketsries.navigation.TicketScreens

import network.HttpError

class ListDocumentsPresenter(
    @EstateTicketId ticketId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val realtorsSurveyInteractor: RealtorsSurveyInteractor,
    private val resources: ResourceManager,
    private val stubFacade: StubFacade,
    private val currenciesInteractor: CurrenciesInteractor,
    private val ticketInteractor: TicketInteractor,
) : RxMvpPresenter<ListDocumentsView>(), PlaceholderView.Listener, CellDelegate.Listener {

    /**
     * Unwrapped once, so every request and every screen forwarded from here uses the plain ticket
     * id.
     */
    private val ticketId: Long = ticketId.value

    /**
     * Last list passed to accept. Expansion toggles in clickDocuments are built from this copy, so
     * it stays empty until a load succeeds and clicks before then change nothing.
     */
    private var documents: List<SurveyDocumentUi> = emptyList()

    init {
        // Loading starts as soon as the presenter is built, so the view does not have to ask for
        // it.
        load()
    }

    fun load() {
        // Each document is mapped with the currency and resource helpers before it reaches
        // handleLoadingSuccess. The last lambda shows the loader, and failures go to
        // handleLoadingError.
        bindSubscriptionAsync(
            realtorsSurveyInteractor.getDocuments(ticketId).map { doc ->
                doc.map { it.toUi(currenciesInteractor, resources) }
            }, this::handleLoadingSuccess, this::handleLoadingError,
            { viewState.showLoader() }
        )
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        // Retrying from the error placeholder repeats the whole load, including the loader.
        load()
    }

    override fun onCellClick(item: CellElement) = clickDocuments(item)

    override fun onDestroy() {
        super.onDestroy()
        // Result code of the survey answers screen
        ResultBroadcasters.removeResultListener(1025072023)
    }

    override fun onCellRightItemSecondClick(item: CellElement) = clickDocuments(item)

    fun onMenuClick() {
        AnalyticsInteractor.sendEvent(TicketSurveyEvent.SURVEY_LIST_OF_DOC_MORE)
        viewState.showSelectorSurveyType()
    }

    fun onViewAnswersClick() {
        // One-shot listener: when a result arrives under this code, the survey screen is opened
        // and the listener removes itself, so a second result does not open the survey again.
        ResultBroadcasters.setResultListener(1025072023) {
            dialogRouter.forward(TicketScreens.SurveyScreen(ticketId))
            ResultBroadcasters.removeResultListener(1025072023)
        }
        AnalyticsInteractor.sendEvent(TicketSurveyEvent.SURVEY_LIST_OF_DOC_VIEW_ANSWER)
        dialogRouter.forward(TicketScreens.SurveyAnswersScreen(ticketId))
    }

    fun onSurveyAgainClick() {
        AnalyticsInteractor.sendEvent(TicketSurveyEvent.SURVEY_LIST_OF_DOC_BS_AGAIN)
        bindSubscriptionAsync(
            realtorsSurveyInteractor.addRealtorSurvey(ticketId)
                .flatMapCompletable { ticketInteractor.setSurveyStatusDone(ticketId, false) },
            {
                loaderOverlayInteractor.finishLoading()
                // exit runs before forward, so the survey screen is opened after this list screen
                // is closed.
                dialogRouter.exit()
                dialogRouter.forward(TicketScreens.SurveyScreen(ticketId))
                // Sends true under this code to whatever listener is registered for it.
                ResultBroadcasters.sendResult(27091018, true)
            },
            {
                loaderOverlayInteractor.finishLoading()
                // The alert's retry calls this method again, so the analytics event is resent and
                // the whole add-and-reset chain runs once more.
                showError(it) { onSurveyAgainClick() }
            },
            {
                loaderOverlayInteractor.startLoading()
                // Clears any earlier alert before the new attempt starts.
                viewState.fillAlert(AlertUi.Empty)
            }
        )
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    fun send() {
        AnalyticsInteractor.sendEvent(TicketSurveyEvent.SURVEY_LIST_OF_DOC_SEND)
        dialogRouter.forward(TicketScreens.SendChatBotScreen(ticketId))
    }

    internal fun handleLoadingSuccess(state: List<SurveyDocumentUi>) {

        // The menu appears on every successful load, even when the list is empty.
        viewState.showMenu()

        if (!state.isEmpty()) {
            // Fresh data goes out with bind, while expansion toggles re-render without it.
            accept(state, true)
        } else {
            viewState.showEmptyView()
        }
    }

    internal fun handleLoadingError(error: Throwable) {
        // The network check comes first, then an HttpError with a server error, and anything else
        // falls back to the simple error. This presenter is passed as the placeholder listener, so
        // the placeholder's buttons reach the stub callbacks above.
        val data = if (error.isNetworkError()) {
            PlaceholderUiData.NetworkError(this)
        } else if ((error as? HttpError)?.isServerError() == true) {
            PlaceholderUiData.ServiceError(this)
        } else {
            PlaceholderUiData.SimpleError(this)
        }
        viewState.fillPlaceholder(data)
    }

    private fun accept(documents: List<SurveyDocumentUi>, withBind: Boolean = false) {
        this.documents = documents
        val elements = ListDocumentsScreenFactory().create(documents)
        if (withBind) {
            viewState.showDataWithBind(elements)
        } else {
            viewState.showDataWithoutBind(elements)
        }
    }

    private fun onDocumentClick(link: String) {
        // The extension is the text after the last dot; for example "docs/form.pdf" gives "pdf". A
        // link with no dot returns the whole link, which is then tested as an extension.
        val ext = link.split('.').lastOrNull().orEmpty()
        // Displayable types open in the in-app document screen, and all other types are handed to
        // the view to open as a link.
        if (FileExtensions.isDisplayable(ext)) {
            val doc = DocumentUi(link, null, ext, null)
            dialogRouter.forward(DocumentDetailScreen(doc))
        } else {
            viewState.tryOpenLink(link)
        }
    }

    private fun showError(error: Throwable, listener: () -> Unit) {
        // Closing any error alert resets the alert to empty.
        val onCloseListener: () -> Unit = { viewState.fillAlert(AlertUi.Empty) }
        val errorAlertUi = when {
            error.isNetworkError() -> AlertUi.NetworkError(listener, onCloseListener)
            (error as? HttpError)?.isServerError() == true -> AlertUi.ServiceError(listener, onCloseListener)
            else -> AlertUi.SimpleError(listener, onCloseListener)
        }
        viewState.fillAlert(errorAlertUi)
    }

    private fun clickDocuments(item: CellElement) {
        val key = item.key
        if (key is ListDocumentsKeys.Sample) {
            AnalyticsInteractor.sendEvent(TicketSurveyEvent.SURVEY_LIST_OF_DOC_SAMPLE)
            onDocumentClick(key.link)
        } else if (key is ListDocumentsKeys.LinkToService) {
            AnalyticsInteractor.sendEvent(TicketSurveyEvent.SURVEY_LIST_OF_DOC_GET_A_SERVICE)
            viewState.tryOpenLink(key.link)
        } else if (key is StringScreenElementKey) {
            // The key value is compared with document names. Every document with that name flips
            // isExpanded and the others are left as they are; for example, two documents sharing
            // one name would both toggle together.
            accept(documents = documents.map {
                if (it.name == key.value) {
                    it.copy(isExpanded = !it.isExpanded)
                } else it
            }, withBind = false)
        }
    }
}
