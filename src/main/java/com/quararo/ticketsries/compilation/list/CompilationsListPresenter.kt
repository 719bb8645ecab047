/*
 * Loads the compilations of one ticket and publishes each phase as a CompilationsListState through
 * a relay that the view renders. It also turns item clicks into navigation calls and sends
 * analytics events. Construction starts the first load and listens to CompilationsHolder for later
 * refreshes. It then binds the relay to the view state, so every load shows as Progress followed
 * by Content or Error.
 */
package com.quararo.ticketsries.compilation.list

import com.talmetec.AnalyticsInteractor
import com.core.models.data.estate.ObjectType
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.ticket.compilation.EstateCompilationPreviewUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.business.analytics.CompilationAnalyticsEvent
import com.quararo.ticketsries.compilation.list.delegates.EstateCompilationDelegate
import com.quararo.ticketsries.dataspace.compilation.CompilationRepository
import com.quararo.ticketsries.dataspace.compilation.toUi
import com.quararo.ticketsries.navigation.TicketNavigator
import com.jakewharton.rxrelay2.BehaviorRelay

class CompilationsListPresenter(
    @TicketId ticketId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val compilationRepository: CompilationRepository,
    private val resourceManager: ResourceManager,
    private val fragmentRouter: FragmentRouter,
    private val ticketNavigator: TicketNavigator,
    private val compilationsHolder: CompilationsHolder,
    private val stubFacade: StubFacade
) : RxMvpPresenter<CompilationsListView>(),
    EstateCompilationDelegate.Listener,
    PlaceholderView.Listener {

    private val parentTicketId: Long = ticketId.value
    /**
     * A BehaviorRelay keeps the latest state, so a state accepted before the view binding is still
     * delivered. A relay never terminates, so failures travel as Error values instead of ending
     * the stream.
     */
    private val state = BehaviorRelay.create<CompilationsListState>()

    init {
        loadData()
        // The current value is skipped: data has just been loaded above
        bindSubscriptionAsync(compilationsHolder.needRefresh.skip(1)) {
            // Each refresh starts a new load, which first shows Progress again.
            loadData()
        }
        // This is bound after loadData has run, and it still receives that load's state because
        // the relay replays its current value.
        bindSubscriptionAsync(state, viewState::render)

        AnalyticsInteractor.sendEvent(CompilationAnalyticsEvent.TICKET_OPEN_PODBOR)
    }

    override fun onEstateCompilationClick(item: EstateCompilationPreviewUi) {
        // The title puts the item date into a string resource. For the subtitle: with no email it
        // is the target, or an empty string if the target is also missing. With both target T and
        // email E it is "T (E)". With an email but no target it is the email alone.
        ticketNavigator.forwardToSendedSelectionScreen(
            ticketId = parentTicketId,
            selectionId = item.id,
            title = resourceManager.getString(R.string.shared_compilation_from, item.date),
            subtitle = if (item.email == null) item.target ?: String.empty() else item.target?.let { "$it (${item.email})" } ?: item.email
        )

        AnalyticsInteractor.sendEvent(CompilationAnalyticsEvent.TICKET_PODBOR_OPEN_PODBORKA)
    }

    override fun onNotSendedSelectionClick(item: EstateCompilationPreviewUi) {
        // The object type is always Estate, and isFromTicket is always true on this path.
        ticketNavigator.forwardToObjectsFromNotSendedSelectionScreen(
            ticketId = parentTicketId,
            selectionId = item.id,
            title = resourceManager.getString(R.string.shared_compilation_from, item.date),
            isFromTicket = true,
            objectType = ObjectType.Estate().toParcelable()
        )
    }

    /**
     * The caller supplies count, and it is only used as the format argument for the subtitle.
     */
    fun onAllObjectsClick(count: Int) {
        ticketNavigator.forwardToAllObjectsCompilationScreen(
            ticketId = parentTicketId,
            title = resourceManager.getString(R.string.shared_all_objects),
            subtitle = resourceManager.getString(R.string.compilations_sent, count)
        )

        AnalyticsInteractor.sendEvent(CompilationAnalyticsEvent.TICKET_PODBOR_OPEN_ALL)
    }

    /**
     * Retrying from the error stub reruns the whole load, so the view moves from Error back to
     * Progress.
     */
    override fun onStubErrorActionClick() = loadData()

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * The mapped result is a pair: the first value is the list of preview items and the second is
     * the count stored in Content. Progress is emitted on subscribe, before either outcome.
     */
    private fun loadData() {
        bindSubscriptionAsync(
            compilationRepository.getByTicketId(parentTicketId)
                .map { it.toUi(resourceManager) },
            onSuccess = { uiData ->
                state.accept(CompilationsListState.Content(uiData.first, uiData.second))
            },
            onError = { error ->
                state.accept(CompilationsListState.Error(error))
            },
            onSubscribe = {
                state.accept(CompilationsListState.Progress)
            }
        )
    }
}
