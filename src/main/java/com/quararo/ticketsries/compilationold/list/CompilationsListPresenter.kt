/*
 * Drives the compilations list screen for one parent ticket. On creation it loads that ticket's
 * compilations from the repository, maps them to UI items and pushes Content, Error or Progress
 * into a BehaviorRelay whose values are rendered on the view state. Clicks from the list delegates
 * open the estates or new-house flats screens with a title and subtitle built from string
 * resources, and each one sends an analytics event. Placeholder clicks either retry the load or
 * are handed to the StubFacade.
 */
package com.quararo.ticketsries.compilationold.list

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.ticket.compilation.EstateCompilationPreviewUi
import com.veltario.models.data.ticket.compilation.NewHouseCompilationPreviewUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.business.analytics.CompilationAnalyticsEvent
import com.quararo.ticketsries.compilation.list.delegates.EstateCompilationDelegate
import com.quararo.ticketsries.compilationold.list.delegates.AllObjectsByCompilationDelegate
import com.quararo.ticketsries.compilationold.list.delegates.NewHouseCompilationDelegate
import com.quararo.ticketsries.data.compilation.CompilationRepository
import com.quararo.ticketsries.navigation.TicketNavigator
import com.jakewharton.rxrelay2.BehaviorRelay

class CompilationsListPresenter(
    @TicketId ticketId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val compilationRepository: CompilationRepository,
    private val resourceManager: ResourceManager,
    private val fragmentRouter: FragmentRouter,
    private val ticketNavigator: TicketNavigator,
    private val stubFacade: StubFacade
) : RxMvpPresenter<CompilationsListView>(), AllObjectsByCompilationDelegate.Listener,
    EstateCompilationDelegate.Listener, NewHouseCompilationDelegate.Listener, PlaceholderView.Listener {

    private val parentTicketId = ticketId.value
    /**
     * Holds the latest screen state, which is the only path from loading to rendering.
     */
    private val state = BehaviorRelay.create<CompilationsListState>()

    init {
        // Loading starts before the relay is bound below; this order works because a BehaviorRelay
        // replays its most recent value to a new subscriber.
        loadData()

        state.bindSubscriptionAsync(viewState::render)
        AnalyticsInteractor.sendEvent(CompilationAnalyticsEvent.TICKET_OPEN_PODBOR)
    }

    override fun onAllEstatesClick(estatesIds: List<Long>) {
        // Example: three ids give the compilations_sent subtitle formatted with 3.
        ticketNavigator.forwardToEstatesByCompilationScreen(
            estatesIds,
            resourceManager.getString(R.string.shared_all_objects),
            resourceManager.getString(R.string.compilations_sent, estatesIds.size)
        )
        AnalyticsInteractor.sendEvent(CompilationAnalyticsEvent.TICKET_PODBOR_OPEN_ALL)
    }

    override fun onAllNewHousesClick(flatsIds: List<Long>) {
        ticketNavigator.forwardToNewHouseFlatsByCompilationScreen(
            flatsIds,
            resourceManager.getString(R.string.compilations_all_new_houses),
            resourceManager.getString(R.string.compilations_sent, flatsIds.size)
        )
        AnalyticsInteractor.sendEvent(CompilationAnalyticsEvent.TICKET_PODBOR_OPEN_ALL_JK)
    }

    override fun onNewHouseCompilationClick(item: NewHouseCompilationPreviewUi) {
        // The title is shared_compilation_from formatted with the compilation date, and the
        // subtitle comes from subtitleOf.
        ticketNavigator.forwardToNewHouseFlatsByCompilationScreen(
            item.flatsIds,
            resourceManager.getString(R.string.shared_compilation_from, item.date),
            subtitleOf(item.target, item.email)
        )
        AnalyticsInteractor.sendEvent(CompilationAnalyticsEvent.TICKET_PODBOR_OPEN_PODBORKA)
    }

    override fun onEstateCompilationClick(item: EstateCompilationPreviewUi) {
        ticketNavigator.forwardToEstatesByCompilationScreen(
            item.objectsIds,
            resourceManager.getString(R.string.shared_compilation_from, item.date),
            subtitleOf(item.target, item.email)
        )
        AnalyticsInteractor.sendEvent(CompilationAnalyticsEvent.TICKET_PODBOR_OPEN_PODBORKA)
    }

    // The target with the e-mail in brackets; either one alone when the other is missing.
    private fun subtitleOf(target: String?, email: String?): String = when {
        // Example: a null email with target "Buyer" gives "Buyer"; when both are null the result
        // is String.empty().
        email == null -> target ?: String.empty()
        // Reached only with a non-null email, so the email alone is returned; when both are
        // present the result is "target (email)".
        target == null -> email
        else -> "$target ($email)"
    }

    /**
     * Each call starts a new repository request for parentTicketId. Success, failure and progress
     * are all turned into states on the relay, so the view only follows the relay.
     */
    private fun loadData() =
        compilationRepository.getByTicketId(parentTicketId)
            .map {
                // The mapped items are a mixed List<Any>, so the view decides how to draw each one
                // by its type.
                CompilationsListState.Content(it.toUi(resourceManager))
            }
            .bindSubscriptionAsync(
                { state.accept(it) },
                { state.accept(CompilationsListState.Error(it)) },
                { state.accept(CompilationsListState.Progress) })

    /**
     * Retry from the error placeholder reruns the whole load, and it starts again from the
     * progress state.
     */
    override fun onStubErrorActionClick() {
        loadData()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onNotSendedSelectionClick(item: EstateCompilationPreviewUi) {

    }
}
