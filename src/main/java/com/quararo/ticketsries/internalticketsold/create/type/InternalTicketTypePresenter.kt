/*
 * Lets the user pick which kind of child ticket to create under a parent ticket, then opens the
 * matching creation screen. On construction it shows a loader and fetches the parent ticket. From
 * that ticket it sets one flag per kind, telling whether an open child of that kind already
 * exists, and publishes a UI list built from the injected type names into a BehaviorRelay that the
 * view is bound to. A click marks only the chosen entry as selected, republishes the list and
 * forwards to a screen. A load failure shows a stub whose error action repeats the whole load.
 */
package com.quararo.ticketsries.internalticketsold.create.type

import com.talmetec.AnalyticsInteractor
import com.core.models.data.ticket.Status
import com.core.models.mnemonics.ticket.TicketName
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.ticketsries.ShowingTicketTypes
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.internal.InternalTicketType
import com.quararo.ticketsries.data.internal.InternalTicketTypeUi
import com.quararo.ticketsries.data.internal.toUi
import com.quararo.ticketsries.navigation.TicketScreens.CreateEvaluationTicketScreen
import com.quararo.ticketsries.navigation.TicketScreens.CreateInsuranceTicketScreen
import com.quararo.ticketsries.navigation.TicketScreens.CreateLawyerTicketScreen
import com.quararo.ticketsries.navigation.TicketScreens.CreateMortgageTicketScreen
import com.jakewharton.rxrelay2.BehaviorRelay

class InternalTicketTypePresenter(
        @TicketId private val parentTicketId: PrimitiveWrapper<Long>,
        @ShowingTicketTypes private val showingTicketTypes: PrimitiveWrapper<ArrayList<String>>,
        private val dialogRouter: DialogRouter,
        private val ticketInteractor: TicketInteractor,
        private val stubFacade: StubFacade,
        override val schedulers: SchedulersProvider
) : RxMvpPresenter<InternalTicketTypeView>(), InternalTicketTypeDelegate.Listener, PlaceholderView.Listener {

    /**
     * These flags are overwritten on each successful load and read only while that same load
     * builds the list, so they always match the latest parent ticket.
     */
    private var hasOtherMortgageChildTicket: Boolean = false
    private var hasOtherInsuranceChildTicket: Boolean = false
    private var hasOtherConsumerCreditChildTicket: Boolean = false
    private var hasOtherEvaluationChildTicket: Boolean = false
    /**
     * Keeps the latest list so onTypeClick can read it back and a late subscriber still receives
     * it.
     */
    private val typesListRelay = BehaviorRelay.create<List<InternalTicketTypeUi>>()

    init {
        loadInternalTicketData()
        // Binding after the load has started is fine because the BehaviorRelay replays its last
        // list to this subscriber.
        bindSubscriptionAsync(typesListRelay) { viewState.showTicketTypes(it) }
    }

    override fun onTypeClick(selectedType: InternalTicketTypeUi) {
        // Rebuilds the list so isSelected is true only where the type equals the clicked one,
        // matching by type rather than by object. For example, clicking INSURANCE in [MORTGAGE,
        // INSURANCE] yields [false, true].
        val currentTypes = typesListRelay.value.map { type ->
            type.copy(isSelected = (selectedType.type == type.type))
        }
        typesListRelay.accept(currentTypes)
        // Reads back the list just published and starts creation for its first selected entry,
        // which is the clicked type when the types are distinct.
        typesListRelay.value?.find { it.isSelected }?.let { startTicketCreating(it) }
    }

    /**
     * Retry from the error stub repeats the whole load, including the loader and a fresh set of
     * flags.
     */
    override fun onStubErrorActionClick() {
        loadInternalTicketData()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onExitClick() {
        dialogRouter.exit()
    }

    private fun loadInternalTicketData() {
        viewState.showLoader()
        bindSubscriptionAsync(ticketInteractor.getById(parentTicketId.value),
                {
                    // A child counts only if it is OPEN, so closed children of the same kind leave
                    // the flag false.
                    hasOtherMortgageChildTicket = it.childTickets
                            .any { it.type == TicketName.MORTGAGE && it.status == Status.OPEN }
                    // Insurance covers both buying and selling, so either kind of open child sets
                    // this single flag.
                    hasOtherInsuranceChildTicket = it.childTickets
                            .any {
                                (it.type == TicketName.BUY_INSURANCE || it.type == TicketName.SELL_INSURANCE)
                                        && it.status == Status.OPEN
                            }
                    hasOtherConsumerCreditChildTicket = it.childTickets
                            .any { it.type == TicketName.CONSUMER_CREDIT && it.status == Status.OPEN }
                    hasOtherEvaluationChildTicket = it.childTickets
                            .any { it.type == TicketName.EVALUATION && it.status == Status.OPEN }
                    // The list keeps the order of the injected names, with each name turned into
                    // an InternalTicketType and then into its UI form.
                    typesListRelay.accept(showingTicketTypes.value.map {
                        val type = InternalTicketType.get(it)
                        // The flags above must already be set here, because toUi receives the flag
                        // for this entry's type.
                        type.toUi(checkHasOtherChildTicket(type))
                    })
                },
                { viewState.showStub(it) }
        )
    }

    /**
     * Only four types have a flag; any other type, such as LAWYER, always gets false.
     */
    private fun checkHasOtherChildTicket(itemType: InternalTicketType): Boolean =
            when (itemType) {
                InternalTicketType.MORTGAGE -> hasOtherMortgageChildTicket
                InternalTicketType.INSURANCE -> hasOtherInsuranceChildTicket
                InternalTicketType.EVALUATION -> hasOtherEvaluationChildTicket
                InternalTicketType.CONSUMER_CREDIT -> hasOtherConsumerCreditChildTicket
                else -> false
            }

    /**
     * Every branch except EVALUATION sends an analytics event before navigating. MORTGAGE and
     * CONSUMER_CREDIT open the same screen and differ only in isMortgage. A type with no branch
     * does nothing.
     */
    private fun startTicketCreating(type: InternalTicketTypeUi) {
        when (type.type) {
            InternalTicketType.MORTGAGE -> {
                AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKETS_ADD_MORTGAGE)
                dialogRouter.forward(CreateMortgageTicketScreen(
                        parentTicketId.value,
                        isCreateFromInternal = true,
                        isMortgage = true
                ))
            }
            InternalTicketType.INSURANCE -> {
                AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INTSTICKET_ADD_INSURANCE)
                dialogRouter.forward(
                        CreateInsuranceTicketScreen(
                                parentTicketId.value
                        )
                )
            }
            InternalTicketType.EVALUATION -> dialogRouter.forward(
                    CreateEvaluationTicketScreen(
                            parentTicketId.value
                    )
            )
            InternalTicketType.CONSUMER_CREDIT -> {
                AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKETS_ADD_CREDIT)
                dialogRouter.forward(CreateMortgageTicketScreen(
                        parentTicketId.value,
                        isCreateFromInternal = true,
                        isMortgage = false
                ))
            }
            InternalTicketType.LAWYER -> {
                AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKETS_ADD_CONTRACT)
                dialogRouter.forward(
                        CreateLawyerTicketScreen(parentTicketId.value)
                )
            }
            else -> Unit
        }
    }
}
