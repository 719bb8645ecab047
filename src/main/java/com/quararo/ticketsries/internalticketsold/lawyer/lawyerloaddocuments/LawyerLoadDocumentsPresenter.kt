/*
 * Drives the lawyer ticket documents screen. On creation it loads the ticket's documents, maps
 * them to UI items and sends loader, data or error to the view state. A document click stores the
 * item and asks the view to pick a file type, then onClickTypeLoadDocument fetches a link for that
 * item's token and type and opens the viewer. The online contract action routes by the item's
 * state. A result listener added in init and removed in onDestroy reloads the list after a
 * contract is sent.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.lawyerloaddocuments

import android.view.View
import com.talmetec.AnalyticsInteractor
import com.core.models.data.ticket.ries.lawyerloaddocuments.LawyerStatus
import com.core.models.data.ticket.ries.lawyerloaddocuments.LawyerTicketLoadDocument
import com.core.models.mnemonics.estate.TypeOpenLawyerDocument
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.documentdetail.DocumentUi
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.ticketsries.LawyerTicketId
import com.quararo.ticketsries.R
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.business.internal.lawyer.LawyerTicketInteractor
import com.quararo.ticketsries.documents.viewer.DocumentViewerFragment
import com.quararo.ticketsries.navigation.TicketScreens
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LawyerLoadDocumentsPresenter @Inject constructor(
    @LawyerTicketId private val lawyerTicketId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val lawyerTicketInteractor: LawyerTicketInteractor,
    private val stubFacade: StubFacade,
    private val dialogRouter: DialogRouter,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val overlayInteractor: LoaderOverlayInteractor
) : RxMvpPresenter<LawyerLoadDocumentsView>(), LawyerLoadDocumentsDelegate.Listener,
    PlaceholderView.Listener {

    /**
     * Set in onDocumentClick and read by onClickTypeLoadDocument and openDocument. It stays null
     * until the first document click and keeps the last clicked item after that.
     */
    private var lawyerTicketLoadDocument: LawyerTicketLoadDocument? = null

    init {
        // Runs before any view attaches. View state calls made now are kept by the view state and
        // replayed when a view attaches.
        loadData()

        // When the result with this id fires, the presenter shows the sent message and reloads
        // with a 1500 ms delay instead of the default 100 ms.
        ResultBroadcasters.addResultListener(ONLINE_CONTRACT_SENT_JOB_ID) {
            viewState.showSnackBar(R.string.tickets_online_contract_sent)
            loadData(true)
        }
    }

    override fun onDocumentClick(item: LawyerTicketLoadDocument) {
        AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_DOC_DOWNLOAD)
        // Opens the file type choice. The stored item is what the later link request uses for its
        // token and name.
        viewState.selectTypeLoadDocument()
        lawyerTicketLoadDocument = item
    }

    override fun onSendOnlineContractClick(item: LawyerTicketLoadDocument) {
        AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_DOC_SIGNING)
        dialogRouter.forward(
            when (item.state) {
                LawyerStatus.NOT_SIGNED -> TicketScreens.SendOnlineContractScreen(
                    item.id,
                    item.name
                )
                else -> TicketScreens.LawyerOnlineContractFragmentScreen(
                    item.id,
                    item.name
                )
            }
        )
    }

    /**
     * The error stub's action reloads the list. The plain stub action is handed to StubFacade.
     */
    override fun onStubErrorActionClick() {
        onRetry()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * Removes the listener added in init, so a later broadcast no longer shows a snackbar or
     * starts a load from this presenter.
     */
    override fun onDestroy() {
        super.onDestroy()

        ResultBroadcasters.removeResultListener(ONLINE_CONTRACT_SENT_JOB_ID)
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    fun onRetry() {
        loadData()
    }

    fun showSnackBar(rootView: View, messageRes: Int) {
        snackBarInteractor.showSnackbarV2(SnackbarData(messageRes = messageRes), view = rootView)
    }

    /**
     * selectType is compared with the PDF key only to choose the analytics event. Any other value
     * is logged as DOCX but is still passed unchanged to the link request.
     */
    fun onClickTypeLoadDocument(selectType: String) {
        AnalyticsInteractor.sendEvent(
            if (selectType == TypeOpenLawyerDocument.PDF.key)
                InternalTicketAnalyticEvent.INSTICKET_CONTRACT_DOC_DOWNLOAD_PDF else
                InternalTicketAnalyticEvent.INSTICKET_CONTRACT_DOC_DOWNLOAD_DOCX
        )
        // The overlay loader starts on subscribe and is finished in both the success and the error
        // branch before the result is handled.
        bindSubscriptionAsync(
            lawyerTicketInteractor
                .getLinkOpenFile(
                    lawyerTicketLoadDocument?.token ?: "",
                    selectType
                ),
            {
                overlayInteractor.finishLoading()
                // The viewer gets the link and type returned by the interactor, not the selectType
                // that was requested.
                openDocument(it.link, it.type)
            },
            {
                overlayInteractor.finishLoading()
                viewState.showError(it)
            },
            onSubscribe = {
                overlayInteractor.startLoading()
            }
        )
    }

    /**
     * needDelay true delays the subscription by 1500 ms, false by 100 ms. The loader is shown
     * through onSubscribe, then either the mapped UI list or the error reaches the view.
     */
    private fun loadData(needDelay: Boolean = false) {
        bindSubscriptionAsync(
            lawyerTicketInteractor
                .getLoadedDocuments(lawyerTicketId.value)
                .map { it.toUi() }
                .delaySubscription(if (needDelay) 1500L else 100L, TimeUnit.MILLISECONDS),
            viewState::showData,
            viewState::showError,
            onSubscribe = { viewState.showLoader() }
        )
    }

    /**
     * Wraps the returned link and type in a saveable DocumentUi named after the stored document,
     * then forwards to the viewer screen. The remaining numeric and boolean arguments are fixed
     * values.
     */
    private fun openDocument(url: String, selectType: String) {
        val document = DocumentUi(
            name = lawyerTicketLoadDocument?.name,
            url = url,
            extension = selectType,
            description = null,
            isBtnSave = true
        )
        dialogRouter.forward(
            TicketScreens.DocumentViewerScreen(
                DocumentViewerFragment.Arguments(
                    document,
                    -1L,
                    0L,
                    -1L,
                    lawyerTicketLoadDocument?.name ?: "",
                    0L,
                    false,
                    false
                )
            )
        )
    }

    private companion object {
        // Result id broadcast once an online contract has been sent
        const val ONLINE_CONTRACT_SENT_JOB_ID = 25032023
    }
}
