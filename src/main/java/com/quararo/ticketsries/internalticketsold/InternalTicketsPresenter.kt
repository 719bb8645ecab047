/*
 * Runs the internal-tickets screen for one parent ticket. It loads the parent by id, derives its
 * internal tickets sorted by status, and decides which internal ticket types may be created and
 * whether the create action is shown. Loading starts in init and runs again on error-stub retry
 * and when the create flow reports back under request code 4895. Each successful load rewrites
 * showingTicketTypes, which onCreateTicketClick passes on as the allowed types. Ticket clicks open
 * a screen chosen by type; banner and stub callbacks are forwarded to their facades.
 */
package com.quararo.ticketsries.internalticketsold

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.models.data.ticket.Status
import com.core.models.mnemonics.ticket.TicketName
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.appbanner.AppBannerFacade
import com.veltario.coreandroid.appbanner.notification.NotificationBannerTrigger
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.banner.ApplicationBanner
import com.veltario.uikit.banner.ApplicationBannerListener
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.internal.InternalTicketType
import com.quararo.ticketsries.data.internal.InternalTicketUi
import com.quararo.ticketsries.data.internal.getInternalTicketsList
import com.quararo.ticketsries.navigation.TicketScreens

@InjectViewState
class InternalTicketsPresenter(
    @TicketId private val parentIdWrapper: PrimitiveWrapper<Long>,
    private val ticketInteractor: TicketInteractor,
    private val resourceManager: ResourceManager,
    private val specialistInteractor: SpecialistInteractor,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val appBannerFacade: AppBannerFacade,
    private val stubFacade: StubFacade,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<InternalTicketsView>(), InternalTicketDelegate.Listener, PlaceholderView.Listener,
    ApplicationBannerListener {

    /**
     * Types the user may create. The list stays empty until the first successful load, so a create
     * click before then offers no types.
     */
    private var showingTicketTypes: List<InternalTicketType> = emptyList()

    init {
        loadTicketData()
        // Every notification banner with the CREATED_TICKET trigger is pushed to the view for as
        // long as the presenter's subscriptions live.
        bindSubscriptionAsync(
            appBannerFacade.observeNotificationBanner(
                trigger = NotificationBannerTrigger.CREATED_TICKET,
            ),
            onNext = { viewState.setApplicationBanner(it) }
        )
    }

    /**
     * A listener registered by onCreateTicketClick may still be pending; removing it here stops it
     * from calling loadTicketData after the presenter is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Request code of the create-ticket result listener
        ResultBroadcasters.removeResultListener(4895)
    }

    override fun onBannerShow(banner: ApplicationBanner) {
        appBannerFacade.onBannerShow(banner)
    }

    override fun onNegativeClick(banner: ApplicationBanner) {
        appBannerFacade.onNegativeClick(banner)
    }

    override fun onPositiveClick(banner: ApplicationBanner) {
        appBannerFacade.onPositiveClick(banner)
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    override fun onTicketClick(ticket: InternalTicketUi) {
        when (ticket.type) {
            // All three photographing kinds share one screen keyed by the internal ticket id.
            TicketName.PHOTOGRAPHING_ON, TicketName.PHOTOGRAPHING_OBJECTS, TicketName.PHOTOGRAPHING_ELITE_ON, -> {
                fragmentRouter.forward(TicketScreens.InternalPhotographingTicketScreen(ticket.id))
            }
            TicketName.LAWYER -> {
                fragmentRouter.forward(
                    TicketScreens.LawyerTicketScreen(
                        ticketId = ticket.id
                    )
                )
            }
            TicketName.MORTGAGE -> {
                fragmentRouter.forward(TicketScreens.MortgageTicketScreen(ticketId = ticket.id))
            }
            TicketName.SELL_INSURANCE, TicketName.BUY_INSURANCE -> {
                fragmentRouter.forward(TicketScreens.InsuranceTicketScreen(ticketId = ticket.id))
            }
            TicketName.EVALUATION -> {
                fragmentRouter.forward(TicketScreens.EvaluationTicketScreen(ticketId = ticket.id))
            }
            TicketName.CONSUMER_CREDIT -> {
                // Consumer credit opens the mortgage screen, with both extra arguments set to
                // false.
                fragmentRouter.forward(TicketScreens.MortgageTicketScreen(ticket.id, false, false))
            }
            else -> {
            }
        }
        // This event is sent for every click, including types in the empty else branch that open
        // no screen.
        AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKETS_OPEN_TICKET)
    }

    fun onCreateTicketClick() {
        AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKETS_ADD_TICKET)
        // The listener reloads the list once when the create flow reports a result, then
        // unregisters itself.
        ResultBroadcasters.setResultListener(4895) {
            loadTicketData()
            ResultBroadcasters.removeResultListener(4895)
        }
        // The allowed types are the keys of the types from the last successful load, copied into
        // an ArrayList.
        dialogRouter.forward(
            TicketScreens.InternalTicketTypeScreen(
                ticketId = parentIdWrapper.value,
                allowedTypes = ArrayList(showingTicketTypes.map { it.key })
            )
        )
    }

    override fun onCopyTicketId(ticketId: Long) {
        viewState.copyToClipBoard(ticketId.toString())
        snackBarInteractor.showSnackbarV2(
            snackbarData = SnackbarData(
                subtitle = R.string.documents_successfully_copied_to_clipboard
            )
        )
    }

    /**
     * Shows the loader, loads the parent ticket, then flatMaps it into its internal tickets list.
     * The result is paired with the parent, with tickets sorted ascending by status.
     */
    private fun loadTicketData() {
        viewState.showLoader()
        val dataObservable = ticketInteractor.loadById(parentIdWrapper.value).flatMap { ticket ->
            ticket.getInternalTicketsList(
                specialistInteractor = specialistInteractor,
                resourceManager = resourceManager
            ).map { internalTickets ->
                ticket to internalTickets
                    .sortedBy { it.status }
            }
        }
        // sendMetrics adds start and error analytics events to the chain. A failure in either load
        // reaches onError and shows the error stub, whose retry calls this method again.
        bindSubscriptionAsync(
            dataObservable.sendMetrics(
                activatorEvent = InternalTicketAnalyticEvent.INT_TICKETS_LIST_OPEN_START,
                errorEvent = InternalTicketAnalyticEvent.INT_TICKETS_LIST_OPEN_ERROR
            ),
            onSuccess = { (parentTicket, internalTickets) ->
                val status = parentTicket.status
                val parentTicketTypeId = parentTicket.type.id
                val availableTicketTypes = buildList {
                    // with(TicketName.Companion) exposes the type-id sets without qualification.
                    // Adds happen in this order. Examples: a buy parent gets MORTGAGE, LAWYER,
                    // INSURANCE, CONSUMER_CREDIT, EVALUATION; a sell parent gets LAWYER,
                    // INSURANCE, CONSUMER_CREDIT, EVALUATION; a parent in none of the sets gets
                    // only LAWYER.
                    with(TicketName.Companion) {
                        if (parentTicketTypeId in buyTicketTypeIds) {
                            add(InternalTicketType.MORTGAGE)
                        }
                        // LAWYER is excluded only for rent and lease parents. A parent that is
                        // only rent or lease therefore gets no types.
                        if (parentTicketTypeId !in rentTicketTypeIds &&
                            parentTicketTypeId !in leaseTicketTypeIds
                        ) {
                            add(InternalTicketType.LAWYER)
                        }
                        if (parentTicketTypeId in buyTicketTypeIds ||
                            parentTicketTypeId in sellTicketTypeIds
                        ) {
                            add(InternalTicketType.INSURANCE)
                            add(InternalTicketType.CONSUMER_CREDIT)
                        }
                        if (parentTicketTypeId in buyTicketTypeIds ||
                            parentTicketTypeId in sellTicketTypeIds
                        ) {
                            add(InternalTicketType.EVALUATION)
                        }
                    }
                }
                showingTicketTypes = if (parentTicket.isInterregionalAppealCity) {
                    // For an interregional appeal city only mortgage, consumer credit and
                    // insurance survive, in build order. For example, a buy parent keeps MORTGAGE,
                    // INSURANCE, CONSUMER_CREDIT, and a sell parent keeps INSURANCE,
                    // CONSUMER_CREDIT.
                    availableTicketTypes.filter { internalTicketType ->
                        internalTicketType in listOf(
                            InternalTicketType.MORTGAGE,
                            InternalTicketType.CONSUMER_CREDIT,
                            InternalTicketType.INSURANCE
                        )
                    }
                } else {
                    availableTicketTypes
                }
                val shouldHaveAbilityToCreateTicket = status !in listOf(
                    Status.CANCELED,
                    Status.SUCCESSFULLY_CLOSED,
                    Status.DELAY
                ) && showingTicketTypes.isNotEmpty()
                if (internalTickets.isEmpty()) {
                    // Create is shown only if the status is not CANCELED, SUCCESSFULLY_CLOSED or
                    // DELAY and at least one type remains. A rent-only parent with an open status
                    // therefore shows no create action.
                    viewState.showEmptyStub(isShowCreateTicket = shouldHaveAbilityToCreateTicket)
                } else {
                    viewState.showData(
                        data = internalTickets,
                        isShowCreateTicket = shouldHaveAbilityToCreateTicket
                    )
                    // Each successful reload, including the one after creating a ticket, returns
                    // the list to its top.
                    viewState.scrollToTop()
                }
            },
            onError = { viewState.showStub(error = it) }
        )
    }

    override fun onStubErrorActionClick() {
        // Retrying from the error stub repeats the whole load, with the loader and metrics events
        // included.
        loadTicketData()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    companion object
}
