/*
 * Loads one mortgage ticket, either by its task or by its mortgage ticket id, turns it into a UI
 * model and drives the view through its loader, screen and error states. The loaded ticket's id
 * goes into a behavior relay. That relay feeds the comments count stream started in init and
 * supplies the id when the comments dialog opens. The commenting flag and the reported comment
 * count are taken from the loaded ticket and read later by that stream and that dialog. Click
 * handlers send analytics events and forward to navigation screens, and the stub error action runs
 * the load again.
 */
package com.quararo.ticketsries.mortgageticket

import com.talmetec.AnalyticsInteractor
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.ticketsries.IsFromTicket
import com.quararo.ticketsries.MortgageTicketId
import com.quararo.ticketsries.TaskId
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.analytic.MortgageTicketAnalyticEvent
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.quararo.ticketsries.businessspace.internal.mortgage.MortgageTicketInteractor
import com.quararo.ticketsries.comments.base.BaseTicketCommentsFragment
import com.quararo.ticketsries.dataspace.ticket.internaltickets.MortgageTicketUi
import com.quararo.ticketsries.dataspace.ticket.internaltickets.toMortgageTicketUi
import com.quararo.ticketsries.navigation.TicketNavigator
import com.quararo.ticketsries.navigation.TicketScreens.DetailedTicketScreen
import com.quararo.ticketsries.navigation.TicketScreens.MortgageTicketCommentsScreen
import com.quararo.ticketsries.navigation.TicketScreens.ProgramBankInfoScreen
import com.jakewharton.rxrelay2.BehaviorRelay
import kotlin.ranges.coerceAtLeast

class MortgageTicketPresenter(
    @param:TaskId private val taskId: PrimitiveWrapper<Long>,
    @param:IsFromTicket private val isFromTicket: PrimitiveWrapper<Boolean>,
    @param:MortgageTicketId private val mortgageTicketId: PrimitiveWrapper<Long>,
    private val mortgageTicketInteractor: MortgageTicketInteractor,
    private val ticketNavigator: TicketNavigator,
    private val resourceManager: ResourceManager,
    override val schedulers: SchedulersProvider,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val stubFacade: StubFacade
) : RxMvpPresenter<MortgageTicketView>(), PlaceholderView.Listener {

    /**
     * Stays empty until a ticket loads. BehaviorRelay replays the latest id, so the comments
     * stream subscribed in init still gets it after the load finishes. onCommentsClick reads its
     * current value, so it may only be called once a ticket has loaded.
     */
    private val ticketId: BehaviorRelay<Long> = BehaviorRelay.create()
    /**
     * Stays true until a ticket loads, and becomes false only when the parent ticket is cancelled
     * or sold.
     */
    private var isCommentingEnabled = true
    /**
     * The count reported by the loaded ticket, used as the floor for the count shown to the user.
     */
    private var commentsCount = 0

    init {
        AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKETS_OPEN_MORTGAGE)
        initTicket()
        observeCommentsCount()
    }

    fun onBack() {
        fragmentRouter.exit()
    }

    private fun initTicket() {
        bindSubscriptionAsync(
            // -1 means no mortgage ticket id was given, so the ticket is loaded by its task
            single = (if (mortgageTicketId.value == -1L) {
                // Only the matching lookup is called, and its result goes through the same mapping
                // and metrics either way.
                mortgageTicketInteractor.getTicketByTaskId(taskId.value)
            } else {
                mortgageTicketInteractor.getTicketByMortgageTicketId(mortgageTicketId.value)
            }).map { mortgageTicket ->
                ticketId.accept(mortgageTicket.ticketId)
                // Runs after the raw ticket id is pushed to the relay, so the comments stream can
                // start before the UI model is built.
                mortgageTicket.toMortgageTicketUi(resourceManager)
            }.sendMetrics(
                InternalTicketAnalyticEvent.INT_TICKET_MORTGAGE_OPEN_START,
                InternalTicketAnalyticEvent.INT_TICKET_MORTGAGE_OPEN_ERROR
            ),
            onError = viewState::showError,
            onSubscribe = { viewState.showLoader() },
            onSuccess = { ticket ->
                with(ticket) {
                    // For example, a parent status of CANCELLED or SUCCESS_SOLD gives false, and
                    // any other status, null included, gives true.
                    isCommentingEnabled =
                        !listOf(TicketStatus.CANCELLED, TicketStatus.SUCCESS_SOLD).contains(parentTicketStatus)
                    // Inside with(ticket), a bare commentsCount resolves to the ticket's property,
                    // so the qualifier is what sends the value to the presenter's field.
                    this@MortgageTicketPresenter.commentsCount = commentsCount
                    // Called after both fields are set, so whatever the view does next already
                    // sees the new flag and floor.
                    onReceiveTicket(this)
                }
            })
    }

    private fun onReceiveTicket(ticket: MortgageTicketUi) = with(viewState) {
        showScreen()
        setTaskStatus(statusRes = ticket.taskStatusRes)
        showBroker(staff = ticket.specialist)
        setCreditParams(creditParams = ticket.creditParamsList)
        // A screen opened from a ticket does not link back to a parent ticket, since the user came
        // from one.
        if (!isFromTicket.value) {
            showParentTicket(parentTicketId = ticket.parentTicketId)
        }
    }

    // Never shows fewer comments than the count the ticket itself reported
    private fun observeCommentsCount() = ticketId.hide()
            .flatMap(mortgageTicketInteractor::observeComments)
            .map { it.size.coerceAtLeast(commentsCount) }
            .let { bindSubscriptionAsync(observable = it, onNext = viewState::updateCommentsCount) }

    /**
     * Passes the current commenting flag, so the dialog is read-only for cancelled or sold parent
     * tickets.
     */
    fun onCommentsClick() = dialogRouter.forward(
        MortgageTicketCommentsScreen(
            arguments = BaseTicketCommentsFragment.Arguments(
                ticketId = ticketId.value!!,
                onSendEvent = TicketAnalyticEvent.INSTICKET_MORTGAGE_COMMENTS_ADD.eventName,
                isCommentingEnabled = isCommentingEnabled
            )
        )
    )

    /**
     * The parameter hides the relay field of the same name, so this navigates to the id given by
     * the view.
     */
    fun onParentTicketClick(ticketId: Long) {
        fragmentRouter.forward(DetailedTicketScreen(ticketId = ticketId))
        AnalyticsInteractor.sendEvent(MortgageTicketAnalyticEvent.INSTICKET_MORTGAGE_OPEN_TICKET_C)
    }

    /**
     * Uses the injected task id even when the ticket was loaded by its mortgage ticket id.
     */
    fun openProgramBankInfo(bankProgramIndex: Int) {
        AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_MORTGAGE_ALL_PARAMS)
        fragmentRouter.forward(
            ProgramBankInfoScreen(
                taskId = taskId.value,
                bankProgramIndex = bankProgramIndex
            )
        )
    }

    /**
     * Both the general and the mortgage-specific events are sent, and a null name reaches the
     * navigator as an empty string.
     */
    fun onSpecialistClick(id: Long, name: String?) {
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.INSTICKET_OPEN_SPEC)
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.INSTICKET_MORTGAGE_OPEN_SPEC)
        ticketNavigator.forwardToSpecialistScreen(id = id, name = name.orEmpty())
    }

    override fun onStubErrorActionClick() {
        // Runs the whole load again, with the loader, the metrics and the relay update.
        initTicket()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    companion object
}
