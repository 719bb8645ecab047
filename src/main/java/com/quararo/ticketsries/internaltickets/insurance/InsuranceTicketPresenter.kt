/*
 * Drives the insurance ticket screen. On creation it runs a one-off insurance load that shows the
 * loader. It then subscribes to the ticket stream and enriches each ticket with its parent's
 * status, specialist profile, country code and currency before pushing the result to the view. Two
 * fields hold the latest content and whether commenting is allowed; the insurance load's success
 * and the comments button read them later. A retry from the error stub repeats only the insurance
 * load, and the ticket subscription made in init is not recreated.
 */
package com.quararo.ticketsries.internaltickets.insurance

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.models.data.mockup.DEFAULT_CITY_ID
import com.core.models.data.ticket.Status
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.InsuranceTicketAnalyticEvent
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.quararo.ticketsries.business.internal.insurance.InsuranceInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.comments.base.BaseTicketCommentsFragment
import com.quararo.ticketsries.data.internal.insurance.InsuranceTicketUi
import com.quararo.ticketsries.navigation.TicketNavigator
import com.quararo.ticketsries.navigation.TicketScreens
import io.reactivex.Single
import javax.inject.Inject

/**
 * Moxy injects the view state from the ViewStateProvider, so viewState calls are queued and
 * replayed to views that attach later.
 */
@InjectViewState
class InsuranceTicketPresenter @Inject constructor(
    schedulersProvider: SchedulersProvider,
    @TicketId
    private val ticketIdWrapper: PrimitiveWrapper<Long>,
    private val currencyInteractor: CurrencyInteractor,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val specialistInteractor: SpecialistInteractor,
    private val cityInteractor: CityInteractor,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val insuranceInteractor: InsuranceInteractor,
    private val resourceManager: ResourceManager,
    private val ticketNavigator: TicketNavigator,
    private val ticketInteractor: TicketInteractor,
    private val stubFacade: StubFacade
) : RxMvpPresenter<InsuranceTicketView>(), PlaceholderView.Listener {

    /**
     * Supplies the base RxMvpPresenter with the injected schedulers.
     */
    override val schedulers = schedulersProvider

    /**
     * Starts as true, so comments are allowed before the ticket stream first emits. It becomes
     * false once the parent ticket is cancelled or successfully closed.
     */
    private var isCommentingEnabled = true
    /**
     * Holds the latest content from the ticket stream. It stays null until that stream first
     * emits; until then, a successful insurance load shows nothing new.
     */
    private var lastInsuranceInfo: InsuranceTicketUi? = null

    init {
        // Called first so the loader appears and insurance load errors reach the view. Its values
        // are ignored; content arrives through the ticket stream below, and a successful load
        // shows again the last content that stream gave.
        initData()
        // Sent once for each presenter created, not on each retry.
        AnalyticsInteractor.sendEvent(InsuranceTicketAnalyticEvent.INSTICKETS_OPEN_INSURANCE)

        // Each emission from observeById for the injected ticket id goes through the enrichment
        // steps below.
        val flowable = ticketInteractor.observeById(ticketIdWrapper.value)
            // Pair the ticket with its parent's status, which decides whether commenting is allowed
            .flatMapSingle {
                // A ticket without a parentId gets a null status; otherwise its parent is fetched
                // by id. In the next step a present staffId becomes a one-element id list and the
                // first returned profile, or null, goes into the UI model. A missing cityId falls
                // back to DEFAULT_CITY_ID for the currency.
                it.parentId?.let { parentId ->
                    ticketInteractor.getById(parentId.toLong())
                        .map { ticket -> it to ticket.status }
                } ?: Single.just(it to null)
            }
            .flatMapSingle { (ticket, status) ->
                specialistInteractor
                    .getByIds(listOfNotNull(ticket.staffId?.toLong()))
                    .map { specialistProfiles ->
                        ticket.toInsuranceTicketUi(
                            resourceManager,
                            specialistProfiles.firstOrNull(),
                            phoneNumberFormatter,
                            cityInteractor.getCountryCodeByCityId(ticket.cityId),
                            currencyInteractor.getByCityId(ticket.cityId?.toLong() ?: DEFAULT_CITY_ID)
                        ) to status
                    }
            }
            .distinctUntilChanged()

        // distinctUntilChanged compares the whole (ui, status) pair, so an emission equal to the
        // previous one never reaches onNext. Example: a parent status of SUCCESSFULLY_CLOSED sets
        // isCommentingEnabled to false, while a null status keeps it true.
        bindSubscriptionAsync(
            flowable,
            onNext = { (insuranceInfo, status) ->
                isCommentingEnabled = status != Status.CANCELED && status != Status.SUCCESSFULLY_CLOSED
                lastInsuranceInfo = insuranceInfo
                viewState.showContent(insuranceInfo)
            }
        )
    }


    /**
     * Retries only the insurance load. Its success shows lastInsuranceInfo again, and its failure
     * shows the error again.
     */
    override fun onStubErrorActionClick() = initData()

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    /**
     * Sends two analytics events, the general one and the insurance-specific one, before
     * navigating.
     */
    fun onSpecialistClick(id: Long, name: String) {
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.INSTICKET_OPEN_SPEC)
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.INSTICKET_INS_OPEN_SPEC)
        ticketNavigator.forwardToSpecialistScreen(id, name)
    }

    private fun initData() {
        // The value this load produces is discarded. sendMetrics is given the start and error
        // events for this load.
        val uiFlowable = insuranceInteractor.getById(ticketIdWrapper.value).sendMetrics(
            InternalTicketAnalyticEvent.INT_TICKET_INSURANCE_OPEN_START,
            InternalTicketAnalyticEvent.INT_TICKET_INSURANCE_OPEN_ERROR
        )
        // The loader is shown on subscribe, and any failure of the insurance load is routed to
        // showError. A success replaces the loader with the last content, as the ticket stream
        // drops an unchanged ticket.
        bindSubscriptionAsync(
            uiFlowable,
            onSuccess = { lastInsuranceInfo?.let(viewState::showContent) },
            onError = viewState::showError,
            onSubscribe = { viewState.showLoader() }
        )
    }

    /**
     * The comments screen receives the current isCommentingEnabled, so it reflects the parent
     * status from the latest ticket emission.
     */
    fun onCommentsClick() {
        dialogRouter.forward(
            TicketScreens.TicketCommentsScreen(
                BaseTicketCommentsFragment.Arguments(
                    ticketIdWrapper.value,
                    InsuranceTicketAnalyticEvent.INSTICKETS_INS_COMMENTS_ADD.eventName,
                    isCommentingEnabled
                )
            )
        )
        // Sent after the comments screen has been requested.
        AnalyticsInteractor.sendEvent(InsuranceTicketAnalyticEvent.INSTICKET_INS_OPEN_COMMENT)
    }
}
