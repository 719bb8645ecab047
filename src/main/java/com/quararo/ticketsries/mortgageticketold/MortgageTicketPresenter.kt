/*
 * Loads one mortgage or credit ticket, enriches it and shows it on the view, and handles the
 * navigation and analytics for taps on that screen. The load runs when the presenter is created,
 * when the error stub's action is tapped and when the comments screen reports a result. The chain
 * is: fetch the ticket, look up the parent ticket's status, build the UI model, add the
 * specialist, add the approval URL for an approved matrix deal, then render. Two fields are
 * written during the load and read later: specialistId goes to the program screens, and
 * isCommentingEnabled goes to the comments screen.
 */
package com.quararo.ticketsries.mortgageticketold

import com.talmetec.AnalyticsInteractor
import com.talmetec.sendToAnalytic
import com.arellomobile.mvp.InjectViewState
import com.core.models.data.specialist.toEstateSpecialistUi
import com.core.models.data.ticket.Status
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.mortgageui.analytic.MortgageTicketAnalyticsEvents
import com.quararo.mortgageui.ticket.bankprogramold.MatrixDealStatus
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.IsMortgage
import com.quararo.ticketsries.MortgageTicketId
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.analytic.MortgageTicketAnalyticEvent
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.comments.base.BaseTicketCommentsFragment
import com.quararo.ticketsries.data.ticket.Ticket
import com.quararo.ticketsries.mortgageold.MortgageTicketUi
import com.quararo.ticketsries.mortgageold.toMortgageTicketUi
import com.quararo.ticketsries.navigation.TicketNavigator
import com.quararo.ticketsries.navigation.TicketScreens
import io.reactivex.Single

@InjectViewState
class MortgageTicketPresenter(
    @MortgageTicketId private val mortgageTicketId: PrimitiveWrapper<Long>,
    @IsMortgage private val isMortgage: PrimitiveWrapper<Boolean>,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val specialistInteractor: SpecialistInteractor,
    private val currencyInteractor: CurrencyInteractor,
    private val ticketInteractor: TicketInteractor,
    private val ticketNavigator: TicketNavigator,
    private val resourceManager: ResourceManager,
    override val schedulers: SchedulersProvider,
    private val fragmentRouter: FragmentRouter,
    private val cityInteractor: CityInteractor,
    private val dialogRouter: DialogRouter,
    private val stubFacade: StubFacade
) : RxMvpPresenter<MortgageTicketView>(), PlaceholderView.Listener {
    /**
     * Unwrapped once, so every request and screen argument uses the same id.
     */
    private val ticketId: Long = mortgageTicketId.value
    /**
     * Stays -1 until a specialist loads, and the program screens receive it as it stands, so
     * opening one before that sends -1.
     */
    private var specialistId: Long = -1
    /**
     * Starts true, so comments can be written until a load succeeds. Each successful load then
     * recomputes it from the parent ticket's status.
     */
    private var isCommentingEnabled = true

    init {
        // Sends the open event, then starts the first load, so the fetch begins as soon as the
        // presenter is constructed.
        AnalyticsInteractor.sendEvent(if (isMortgage.value) {
            InternalTicketAnalyticEvent.INSTICKETS_OPEN_MORTGAGE
        } else {
            InternalTicketAnalyticEvent.INSTICKETS_OPEN_CREDIT
        })
        initTicket()
    }

    /**
     * A retry from the error stub runs the whole load chain again.
     */
    override fun onStubErrorActionClick() {
        initTicket()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same key that onCommentsClick registers under, so the reload callback does not
        // outlive the presenter.
        ResultBroadcasters.removeResultListener(111222333)
    }

    fun onCommentsClick(isMortgage: Boolean) {
        // Reload the ticket once the comments screen reports a result
        ResultBroadcasters.setResultListener(111222333) {
            initTicket()
        }

        // The mortgage branch only picks an event name. The credit branch sends an open-comment
        // event at once and passes a different name on to the comments screen.
        val event =
            if (isMortgage) TicketAnalyticEvent.INSTICKET_MORTGAGE_COMMENTS_ADD.eventName
            else {
                AnalyticsInteractor.sendEvent(TicketAnalyticEvent.INSTICKET_CREDIT_OPEN_COMMENT)
                InternalTicketAnalyticEvent.INSTICKETS_CREDIT_COMMENTS_ADD.eventName
            }

        // Passes the commenting flag from the last successful load, or true if no load has
        // succeeded yet.
        dialogRouter.forward(TicketScreens.TicketCommentsScreen(BaseTicketCommentsFragment.Arguments(
            ticketId,
            event,
            isCommentingEnabled
        )))
    }

    /**
     * The parameter shadows the ticketId field, so this opens the parent ticket, not the current
     * one.
     */
    fun onParentTicketClick(ticketId: Long) {
        fragmentRouter.forward(TicketScreens.DetailedTicketScreen(ticketId))
        AnalyticsInteractor.sendEvent(MortgageTicketAnalyticEvent.INSTICKET_MORTGAGE_OPEN_TICKET_C)
    }

    fun onSpecialistClick(id: Long, name: String?, isMortgage: Boolean) {
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.INSTICKET_OPEN_SPEC)
        if (isMortgage) {
            AnalyticsInteractor.sendEvent(TicketAnalyticEvent.INSTICKET_MORTGAGE_OPEN_SPEC)
        } else {
            AnalyticsInteractor.sendEvent(TicketAnalyticEvent.INSTICKET_CREDIT_OPEN_SPEC)
        }
        // A null name is passed on as an empty string.
        ticketNavigator.forwardToSpecialistScreen(id, name.orEmpty())
    }

    fun openProgramBankInfo(id: Long, isMortgage: Boolean) {
        if (isMortgage) {
            AnalyticsInteractor.sendEvent(MortgageTicketAnalyticsEvents.TICKET_MORTGAGE_OPEN_PROGRAM)
        } else {
            AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CREDIT_OPEN_PROGRAM)
        }
        // The last argument is the inverse of isMortgage, so it is true for credit tickets.
        fragmentRouter.forward(TicketScreens.ProgramBankInfoScreen(
            ticketId, id, specialistId, !isMortgage
        ))
    }

    fun openSberMatrixDeal(programId: Long) {
        fragmentRouter.forward(TicketScreens.SberMatrixDealProgramScreen(
            ticketId, programId, specialistId
        ))
    }

    fun onBack() {
        fragmentRouter.exit()
    }

    fun onShareLetterOfApprovalClick(url: String) {
        InternalTicketAnalyticEvent.MORTGAGE_MATRIX_LETTER_SHARE.sendToAnalytic()
        viewState.goToShare(url)
    }

    /**
     * sendMetrics wraps the chain with start and error events. The callbacks then render on
     * success, show the error on failure and show the loader as the third action.
     */
    private fun initTicket() {
        ticketInteractor.getMortgageById(ticketId)
            .flatMap(::handleParentTicket)
            .flatMap(::handleTicketUi)
            .sendMetrics(
                InternalTicketAnalyticEvent.INT_TICKET_MORTGAGE_OPEN_START,
                InternalTicketAnalyticEvent.INT_TICKET_MORTGAGE_OPEN_ERROR
            )
            .bindSubscriptionAsync(
                { (ticketUi, parentStatus) ->
                    isCommentingEnabled = parentStatus != Status.CANCELED && parentStatus != Status.SUCCESSFULLY_CLOSED
                    onReceiveTicket(ticketUi)
                },
                viewState::showError,
                { viewState.showLoader() }
            )
    }

    /**
     * With no parentId, the ticket is paired with a null status and no request is made. If the
     * parent lookup fails, the whole load fails and the error is shown.
     */
    private fun handleParentTicket(ticket: Ticket): Single<Pair<Ticket, Status?>> = ticket.parentId
        ?.let { parentId -> ticketInteractor.getById(parentId) }
        ?.map { parent -> ticket to parent.status }
        ?: Single.just(ticket to null)

    /**
     * Builds the UI model first and the approval URL second, because the URL step reads the matrix
     * deal status from the built model. The parent status is carried through unchanged.
     */
    private fun handleTicketUi(ticketInfo: Pair<Ticket, Status?>): Single<Pair<MortgageTicketUi, Status?>> {
        val (ticket, parentStatus) = ticketInfo
        return createMortgageTicketUi(ticket)
            .flatMap { appendMortgageApprovalUrl(it) }
            .map { mortgageTicketUi -> mortgageTicketUi to parentStatus }
    }

    private fun createMortgageTicketUi(ticket: Ticket): Single<MortgageTicketUi> =
        addSpecialistToTicketUiIfPresent(
            ticket.toMortgageTicketUi(resourceManager, currencyInteractor),
            ticket.staffId,
            ticket.cityId
        )

    /**
     * A staffId that is null, 0 or negative skips the lookup. A failed lookup returns the model
     * without a specialist, and specialistId keeps its earlier value.
     */
    private fun addSpecialistToTicketUiIfPresent(
        ticketUi: MortgageTicketUi,
        staffId: Long?,
        cityId: Long?
    ): Single<MortgageTicketUi> = if (staffId != null && staffId > 0) {
        specialistInteractor.getById(staffId)
            .map { specialist ->
                val countryCode = cityInteractor.getCountryCodeByCityId(cityId)
                // Set inside map, so it changes only when the specialist request succeeds.
                specialistId = specialist.id
                ticketUi.copy(specialist = specialist.toEstateSpecialistUi(phoneNumberFormatter, countryCode))
            }
            .onErrorReturnItem(ticketUi)
    } else {
        Single.just(ticketUi)
    }

    private fun appendMortgageApprovalUrl(ticketUi: MortgageTicketUi): Single<MortgageTicketUi> {
        val matrixDealUi = ticketUi.matrixDealUi
        // Only an APPROVED matrix deal triggers the approval request, and the !! below relies on
        // this check. If the request fails, the model is kept without the URL.
        return if (matrixDealUi?.status == MatrixDealStatus.APPROVED) {
            ticketInteractor.getMortgageApproval(ticketId)
                .map { url ->
                    ticketUi.copy(matrixDealUi = ticketUi.matrixDealUi!!.copy(mortgageApprovallUrl = url))
                }
                .onErrorReturnItem(ticketUi)
        } else {
            Single.just(ticketUi)
        }
    }

    /**
     * The screen and the broker are shown first, even when the specialist is null.
     */
    private fun onReceiveTicket(ticket: MortgageTicketUi) {
        viewState.showScreen()
        viewState.showBroker(ticket.specialist)
        // The matrix deal, credit parameters and ticket info are set only when a current stage
        // exists. The parent ticket below is shown either way.
        ticket.currentStage?.let { stage ->
            ticket.matrixDealUi?.let { viewState.setMatrixDealInfo(it) }
            ticket.creditParams?.let { viewState.setCreditParams(it) }
            viewState.setTicketInfo(
                stage,
                ticket.status,
                ticket.notes.size
            )
        }
        ticket.parentTicket?.let { viewState.showParentTicket(it) }
    }
}
