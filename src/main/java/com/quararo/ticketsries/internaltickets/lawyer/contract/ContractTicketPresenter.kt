/*
 * Drives the contract ticket screen: it loads the juristic ticket by its injected id, turns it
 * into a UI model for the view and hands the ticket's ready documents to the shared
 * LawyerLoadedDocumentsHolder. Loading starts in init and runs again when a result with key 1506
 * is broadcast or when the user taps the stub's error action. A separate comments stream keeps the
 * comment counter up to date. Each click handler sends its analytics events first and then
 * navigates through the fragment router, the dialog router or the ticket navigator.
 */
package com.quararo.ticketsries.internaltickets.lawyer.contract

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.ticketsries.JuristicTicketId
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.quararo.ticketsries.businessspace.internal.juristic.JuristicTicketInteractor
import com.quararo.ticketsries.comments.base.BaseTicketCommentsFragment
import com.quararo.ticketsries.internaltickets.lawyer.lawyerloaddocuments.LawyerLoadedDocumentsHolder
import com.quararo.ticketsries.navigation.TicketNavigator
import com.quararo.ticketsries.navigation.TicketScreens

class ContractTicketPresenter(
    @JuristicTicketId private val juristicTicketId: PrimitiveWrapper<@JvmSuppressWildcards Long>,
    private val juristicTicketInteractor: JuristicTicketInteractor,
    private val lawyerLoadedDocumentsHolder: LawyerLoadedDocumentsHolder,
    private val stubFacade: StubFacade,
    private val ticketNavigator: TicketNavigator,
    private val fragmentRouter: FragmentRouter,
    private val resources: ResourceManager,
    private val dialogRouter: DialogRouter,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<ContractTicketView>(), PlaceholderView.Listener {

    /**
     * Runs once per presenter, and the listener registered here must be removed in onDestroy under
     * the same key.
     */
    init {
        loadData()

        // Reload the ticket when the loaded documents result (request 1506) arrives
        ResultBroadcasters.addResultListener(1506) {
            loadData()
        }

        // The counter shows the size of each emitted comments list, so an empty list shows 0.
        bindSubscriptionAsync(juristicTicketInteractor.observeComments(juristicTicketId.value), {
            viewState.updateCommentsCount(it.size)
        })
    }

    override fun onDestroy() {
        super.onDestroy()

        // This uses the same 1506 key that init registered with; if the two keys differ, the
        // registration stays behind after the presenter is destroyed.
        ResultBroadcasters.removeResultListener(1506)
    }

    override fun onStubErrorActionClick() {
        loadData()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * Each call binds a new request: on success the view shows the ticket before its documents are
     * stored, an error goes to showPlaceholder, and the last callback shows the loader.
     */
    fun loadData() {
        bindSubscriptionAsync(
            juristicTicketInteractor.getJuristicTicket(juristicTicketId.value)
                .map { it.toUi(resources) to it.readyDocuments },
            { (ticket, loadedDocuments) ->
                viewState.showData(ticket)

                // The holder receives the documents on every successful load, including reloads
                // triggered by the 1506 result.
                lawyerLoadedDocumentsHolder.setDocuments(loadedDocuments)
            },
            viewState::showPlaceholder,
            { viewState.showLoader() }
        )
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    fun onSpecialistClick(id: Long, name: String) {

        // Each click sends two events, the general specialist event and the contract-specific one,
        // and both go out before navigation.
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.INSTICKET_OPEN_SPEC)

        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.INSTICKET_CONTRACT_OPEN_SPEC)

        ticketNavigator.forwardToSpecialistScreen(id, name)
    }

    fun onClickLoadDocuments() {

        AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_OPEN_DOCS)

        dialogRouter.forward(TicketScreens.LawyerLoadDocumentsScreen())
    }

    fun onCommentsClick() {

        AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_OPEN_COMMENT)

        // The comments dialog is opened with the ticket id wrapped in its Arguments.
        dialogRouter.forward(
            TicketScreens.ContractTicketCommentsScreen(BaseTicketCommentsFragment.Arguments(juristicTicketId.value))
        )
    }
}
