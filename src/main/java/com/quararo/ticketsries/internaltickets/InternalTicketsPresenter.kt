/*
 * Drives the internal tickets screen by fetching the parent ticket and its internal tasks
 * together, then pushing either tabs or an empty stub to the view state. Loads run when the
 * presenter is created, on the stub's error retry, on swipe-to-refresh and when a registered
 * result code fires. Each successful load rewrites showingTicketTypes, which onCreateTicketClick
 * later reads, so the type picker reflects the last completed load. The result listeners
 * registered in init and in onCreateTicketClick are all removed in onDestroy.
 */
package com.quararo.ticketsries.internaltickets

import com.talmetec.AnalyticsInteractor
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.internaltickets.hasClientTasks
import com.veltario.models.data.internaltickets.hasObjectTasks
import com.veltario.models.mnemonic.internaltickets.InternalTaskType
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.businessspace.internal.InternalTicketsInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.navigation.TicketScreens
import com.quararo.ticketsries.navigation.settings.NeedOpenCreateMortgageAsWebView
import com.quararo.ticketsries.navigation.settings.NeedOpenInsuranceAsWebView
import io.reactivex.rxkotlin.Singles

internal class InternalTicketsPresenter(
    @TicketId private val parentIdWrapper: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val stubFacade: StubFacade,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val internalTicketsInteractor: InternalTicketsInteractor,
    private val ticketInteractor: TicketInteractor,
    private val internalTicketsHolder: InternalTicketsHolder,
) : RxMvpPresenter<InternalTicketsView>(), PlaceholderView.Listener {

    /**
     * Task types the user may create; stays empty until the first load succeeds, so a create click
     * before then passes an empty tabTypes list.
     */
    private var showingTicketTypes = listOf<InternalTaskType>()

    /**
     * Loads at once on construction, then reloads whenever result code 8952 or 1438 fires; 1438
     * also shows a snackbar with the ticket_creating text.
     */
    init {
        loadTabs()
        ResultBroadcasters.addResultListener(8952) {
            loadTabs()
        }
        ResultBroadcasters.setResultListener(1438) {
            loadTabs()
            snackBarInteractor.showSnackbarV2(SnackbarData(textRes = R.string.ticket_creating))
        }
    }

    /**
     * Code 4895 is removed here too, because the listener set in onCreateTicketClick stays
     * registered if no result ever came back.
     */
    override fun onDestroy() {
        super.onDestroy()
        ResultBroadcasters.removeResultListener(8952)
        ResultBroadcasters.removeResultListener(1438)
        ResultBroadcasters.removeResultListener(4895)
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        loadTabs()
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    /**
     * The holder is flagged before the reload starts; loadTabs itself never touches the holder.
     */
    fun onSwipeToRefresh() {
        internalTicketsHolder.setNeedRefresh()
        loadTabs()
    }

    fun onCreateTicketClick() {
        AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKETS_ADD_TICKET)
        // The listener removes itself on its first call, so one create click leads to at most one
        // reload.
        ResultBroadcasters.setResultListener(4895) {
            loadTabs()
            ResultBroadcasters.removeResultListener(4895)
        }

        // The picker gets the parent id, the type ids from the last successful load, and opens on
        // the All tab.
        dialogRouter.forward(
            screen = TicketScreens.InternalTicketTypeScreen(
                parentId = parentIdWrapper.value,
                tabTypes = showingTicketTypes.map { it.id },
                currentTab = InternalTicketPageItem.All.id,
            )
        )
    }

    /**
     * Shows the loader, then zips the ticket fetch with the task fetch so the view updates only
     * once both succeed; an error from either goes to showError, and start and error metrics are
     * sent around the zipped call.
     */
    private fun loadTabs() {
        viewState.showLoader()
        val currentTicketSingle = ticketInteractor.getMyTicketById(parentIdWrapper.value)
        // Tab list: All when any task exists, then ByClient and ByObject when those kinds exist,
        // e.g. only client tasks gives [All, ByClient]; no tasks gives an empty list, which later
        // leads to the empty stub.
        val pagesSingle = internalTicketsInteractor.getInternalTasks(parentIdWrapper.value)
            .map { tickets ->
                mutableListOf<InternalTicketPageItem>().also { list ->
                    if (tickets.isNotEmpty()) {
                        list.add(InternalTicketPageItem.All)
                    }
                    if (tickets.hasClientTasks()) {
                        list.add(InternalTicketPageItem.ByClient)
                    }
                    if (tickets.hasObjectTasks()) {
                        list.add(InternalTicketPageItem.ByObject)
                    }
                }.toList()
            }
        bindSubscriptionAsync(
            Singles.zip(currentTicketSingle, pagesSingle)
                .sendMetrics(
                    InternalTicketAnalyticEvent.INT_TICKETS_LIST_OPEN_START,
                    InternalTicketAnalyticEvent.INT_TICKETS_LIST_OPEN_ERROR,
                ),
            { (ticket, pages) ->
                val types = mutableListOf<InternalTaskType>()
                // BUY tickets get credit types: just MORTGAGE_SUPPORT when its flag is on,
                // otherwise three. Other types add nothing here, and a ticket that is neither BUY
                // nor SELL ends with an empty list.
                if (ticket.type == TicketType.BUY) {
                    if (NeedOpenCreateMortgageAsWebView.value) {
                        types.add(InternalTaskType.MORTGAGE_SUPPORT)
                    } else {
                        types.addAll(
                            listOf(
                                InternalTaskType.MORTGAGE,
                                InternalTaskType.CONSUMER_CREDIT,
                                InternalTaskType.REFINANCE,
                            )
                        )
                    }
                }
                // Example: BUY with both flags on yields [MORTGAGE_SUPPORT, INSURANCE,
                // JURISTIC_SUPPORT]; SELL with the insurance flag off yields [JURISTIC_SUPPORT,
                // CREATE_AND_STICKING, BANNER_ORDER, BANNER_INSTALL].
                if (NeedOpenInsuranceAsWebView.value && listOf(
                        TicketType.SELL,
                        TicketType.BUY
                    ).contains(ticket.type)) {
                    types.add(InternalTaskType.INSURANCE)
                }
                if (listOf(TicketType.SELL, TicketType.BUY).contains(ticket.type)) {
                    types.add(InternalTaskType.JURISTIC_SUPPORT)
                }
                if (ticket.type == TicketType.SELL) {
                    types.addAll(
                        listOf(
                            InternalTaskType.CREATE_AND_STICKING,
                            InternalTaskType.BANNER_ORDER,
                            InternalTaskType.BANNER_INSTALL,
                        )
                    )
                }
                // Saved for onCreateTicketClick, which passes these ids to the type picker.
                showingTicketTypes = types
                val needShowAddNew = listOf(
                    TicketStatus.ACTIVE, TicketStatus.DEPOSIT
                ).contains(ticket.status) && showingTicketTypes.isNotEmpty()
                // The stub offers creation for ACTIVE, DEPOSIT, SUCCESS_SOLD or SUCCESS_RENT
                // status only when some type is creatable, e.g. a SELL ticket in SUCCESS_SOLD
                // gives true because SELL always yields types.
                val isTicketActive =
                    listOf(TicketStatus.ACTIVE, TicketStatus.DEPOSIT, TicketStatus.SUCCESS_SOLD, TicketStatus.SUCCESS_RENT).contains(ticket.status) && showingTicketTypes.isNotEmpty()
                // Tabs take priority; the stub appears only when there are no tasks at all.
                if (pages.isNotEmpty()) {
                    viewState.showTabs(pages)
                } else {
                    viewState.showEmptyStub(isShowCreateTicket = isTicketActive)
                }
            },
            viewState::showError,
        )
    }

    companion object
}
