/*
 * Drives the screen listing the internal tasks attached to one parent ticket on one tab. On
 * creation and on every refresh signal it zips the parent ticket with its task list, sorts the
 * tasks newest first, maps them to preview models and pushes either the data or an empty stub to
 * the view. The parent ticket's type and status decide which task types may be added; that list is
 * kept in showingTicketTypes for the creation dialog. Clicks route each task type to a web view or
 * a native screen, and result listeners registered through ResultBroadcasters are removed in
 * onDestroy.
 */
package com.quararo.ticketsries.internaltickets.list

import com.talmetec.sendToAnalytic
import com.arellomobile.mvp.InjectViewState
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType.BUY
import com.core.models.space.mnemonics.ticket.TicketType.SELL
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
import com.veltario.models.data.internaltickets.InternalTask
import com.veltario.models.data.internaltickets.InternalTaskPreviewUi
import com.veltario.models.data.internaltickets.InternalTaskTab
import com.veltario.models.mnemonic.internaltickets.InternalTaskType
import com.veltario.spacewebview.SpaceWebViewScreen
import com.veltario.uikit.banner.ApplicationBanner
import com.veltario.uikit.banner.ApplicationBannerListener
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TabId
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.DelineationTicketAnalyticEvent
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.businessspace.internal.InternalTicketsInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.internaltickets.InternalTicketsHolder
import com.quararo.ticketsries.navigation.TicketScreens
import com.quararo.ticketsries.navigation.settings.NeedOpenCreateMortgageAsWebView
import com.quararo.ticketsries.navigation.settings.NeedOpenInsuranceAsWebView
import com.quararo.ticketsries.navigation.settings.NeedOpenJuristicSupportAsWebView
import com.quararo.ticketsries.navigation.settings.NeedOpenMortgageAsWebView
import io.reactivex.rxkotlin.Singles

/**
 * Implements the list delegate, placeholder and banner listeners, so item clicks, stub buttons and
 * banner events all arrive here; parentIdWrapper and tabIdWrapper carry the parent ticket id and
 * tab id that every load and route uses.
 */
@InjectViewState
internal class InternalTicketsListPresenter(
    @TicketId
    private val parentIdWrapper: PrimitiveWrapper<Long>,
    @TabId
    private val tabIdWrapper: PrimitiveWrapper<Long>,
    private val ticketInteractor: TicketInteractor,
    private val internalTicketsInteractor: InternalTicketsInteractor,
    private val internalTicketsHolder: InternalTicketsHolder,
    private val resourceManager: ResourceManager,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val appBannerFacade: AppBannerFacade,
    private val stubFacade: StubFacade,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<InternalTicketsListView>(), InternalTicketsListDelegate.Listener,
    PlaceholderView.Listener, ApplicationBannerListener {

    /**
     * Task types the user may add for the current parent ticket; it stays empty until the first
     * load succeeds, so calling onCreateTicketClick before then passes an empty tabTypes list.
     */
    private var showingTicketTypes: List<InternalTaskType> = listOf()

    init {
        // The first load starts before the subscriptions below are bound, so the loader is
        // requested as soon as the presenter is created.
        loadTicketData()
        // The banner for the created-ticket trigger is forwarded to the view on each emission.
        bindSubscriptionAsync(
            observable = appBannerFacade.observeNotificationBanner(NotificationBannerTrigger.CREATED_TICKET),
            onNext = { viewState.setApplicationBanner(it) }
        )
        // This listener stays registered for the presenter's whole lifetime and is removed only in
        // onDestroy.
        ResultBroadcasters.setResultListener(CHOSE_SERVICE_RC) {
            onInitResult(it)
        }
        // Every emission of the holder's refresh stream reloads the whole list, so any caller of
        // the shared holder can force a reload of this screen.
        bindSubscriptionAsync(
            observable = internalTicketsHolder.observeRefresh(),
            onNext = {
                loadTicketData()
            }
        )
    }

    /**
     * Each call starts a new subscription and shows the loader first; a success replaces it with
     * data or the empty stub, and any failure shows the error stub.
     */
    private fun loadTicketData() {
        viewState.showLoader()
        // Singles.zip emits only when both the parent ticket and the task list succeed, so a
        // failed ticket request hides even a task list that did load.
        bindSubscriptionAsync(
            Singles
                .zip(
                    ticketInteractor.getMyTicketById(parentIdWrapper.value),
                    internalTicketsInteractor
                        .getInternalTasks(
                            ticketId = parentIdWrapper.value,
                            tab = InternalTaskTab.getValueById(tabIdWrapper.value)
                        )
                        .map(::sortByCreatedAtDesc)
                        .map { internalTask ->
                            internalTask.map { it.toPreviewUi(resourceManager) }
                        }
                ),
            onSuccess = { (myTicket, internalTask) ->
                showingTicketTypes = buildList {
                    // Rebuilt on every load, in this order. Example: a BUY ticket with the
                    // mortgage web-view flag off and the insurance flag on yields MORTGAGE,
                    // CONSUMER_CREDIT, REFINANCE, INSURANCE, JURISTIC_SUPPORT; a SELL ticket with
                    // the insurance flag off yields JURISTIC_SUPPORT, CREATE_AND_STICKING,
                    // BANNER_ORDER, BANNER_INSTALL; any other ticket type yields an empty list.
                    if (myTicket.type == BUY) {
                        // With this flag on, the three credit types collapse into the single
                        // MORTGAGE_SUPPORT entry.
                        if (NeedOpenCreateMortgageAsWebView.value) {
                            add(InternalTaskType.MORTGAGE_SUPPORT)
                        } else {
                            addAll(listOf(
                                InternalTaskType.MORTGAGE,
                                InternalTaskType.CONSUMER_CREDIT,
                                InternalTaskType.REFINANCE
                            ))
                        }
                    }

                    if (NeedOpenInsuranceAsWebView.value && myTicket.type in listOf(SELL, BUY)) {
                        add(InternalTaskType.INSURANCE)
                    }

                    if (myTicket.type in listOf(SELL, BUY)) {
                        add(InternalTaskType.JURISTIC_SUPPORT)
                    }

                    if (myTicket.type == SELL) {
                        addAll(
                            listOf(
                                InternalTaskType.CREATE_AND_STICKING,
                                InternalTaskType.BANNER_ORDER,
                                InternalTaskType.BANNER_INSTALL,
                            )
                        )
                    }
                }

                val isAdditionEnable =
                    myTicket.status in listOf(TicketStatus.ACTIVE, TicketStatus.DEPOSIT) &&
                            showingTicketTypes.isNotEmpty()

                if (internalTask.isEmpty()) {
                    // isAdditionEnable is true only for ACTIVE or DEPOSIT tickets with at least
                    // one addable type; a SELL ticket in any other status gets false even though
                    // its list has entries.
                    viewState.showEmptyStub(isAdditionEnable)
                } else {
                    viewState.showData(
                        data = internalTask,
                        isAdditionEnable = isAdditionEnable
                    )
                    // Scrolls to the top after each data push, so the newest task, which comes
                    // first after the descending sort, is visible.
                    viewState.scrollToTop()
                }
            },
            onError = viewState::showStub
        )
    }

    /**
     * Only flags the holder for refresh; the result value is ignored.
     */
    private fun RxMvpPresenter<InternalTicketsListView>.onInitResult(result: Any?) {
        internalTicketsHolder.setNeedRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()

        // CREATE_TICKET_RC is removed here too, because the listener added in onCreateTicketClick
        // stays registered if no result arrives before destruction.
        ResultBroadcasters.removeResultListener(CREATE_TICKET_RC)
        ResultBroadcasters.removeResultListener(CHOSE_SERVICE_RC)
    }

    /**
     * The open event is sent for every click before the destination is chosen from task.type;
     * types not listed fall into the empty else branch and do nothing beyond that event.
     */
    override fun onTicketClick(task: InternalTaskPreviewUi) {
        InternalTicketAnalyticEvent.INSTICKETS_OPEN_TICKET.sendToAnalytic()
        when (task.type) {
            InternalTaskType.MORTGAGE,
            InternalTaskType.CONSUMER_CREDIT,
            InternalTaskType.REFINANCE -> {
                // With the flag on, the task opens in a web view keyed by parent ticket id and
                // task id, titled with the type heading formatted with internalTicketId; otherwise
                // the native mortgage screen opens.
                if (NeedOpenMortgageAsWebView.value) {
                    InternalTicketAnalyticEvent.WV_INSTICKETS_OPEN_MORTGAGE.sendToAnalytic()
                    fragmentRouter.forward(
                        SpaceWebViewScreen(
                        path = "ticket/${parentIdWrapper.value}/4/85/search?taskid=${task.taskId}",
                            needShowTopBar = true,
                            title = resourceManager.getString(
                                task.type.headingRes,
                                task.internalTicketId
                            ),
                            subtitle = task.status
                        )
                    )
                } else {
                    // isMortgage is false only for CONSUMER_CREDIT, so MORTGAGE and REFINANCE both
                    // open in mortgage mode.
                    fragmentRouter.forward(
                        TicketScreens.MortgageTicketScreen(
                            task.taskId,
                            isMortgage = task.type != InternalTaskType.CONSUMER_CREDIT
                        )
                    )
                }
            }
            // All insurance types open in the web view without a flag check, using the same path
            // shape as the mortgage web view.
            InternalTaskType.LOAN_INSURANCE,
            InternalTaskType.MORTGAGE_INSURANCE_PROLONGATION,
            InternalTaskType.VOLUNTARY_INSURANCE,
            InternalTaskType.CAR_INSURANCE,
            InternalTaskType.MORTGAGE_INSURANCE,
            InternalTaskType.INSURANCE -> {
                InternalTicketAnalyticEvent.WV_INSTICKETS_OPEN_INSURANCE.sendToAnalytic()
                fragmentRouter.forward(
                    SpaceWebViewScreen(
                        path = "ticket/${parentIdWrapper.value}/4/85/search?taskid=${task.taskId}",
                        needShowTopBar = true,
                        title = resourceManager.getString(
                            task.type.headingRes,
                            task.internalTicketId
                        ),
                        subtitle = task.status
                    )
                )
            }
            InternalTaskType.JURISTIC_SUPPORT -> {
                // The web-view subtitle comes from the juristic status resource, and a null status
                // or resource gives an empty subtitle; without the flag, the native lawyer screen
                // opens with internalTicketId rather than taskId.
                if (NeedOpenJuristicSupportAsWebView.value) {
                    InternalTicketAnalyticEvent.WV_INSTICKETS_OPEN_CONTRACT.sendToAnalytic()
                    fragmentRouter.forward(
                        SpaceWebViewScreen(
                            path = "ticket/${parentIdWrapper.value}/4/101/search?taskid=${task.taskId}",
                            needShowTopBar = true,
                            title = resourceManager.getString(
                                task.type.headingRes,
                                task.internalTicketId
                            ),
                            subtitle = task.juristicTicketStatus?.res?.let {
                                resourceManager.getString(
                                    it
                                )
                            }.orEmpty()
                        )
                    )
                } else {
                    InternalTicketAnalyticEvent.INSTICKETS_OPEN_CONTRACT.sendToAnalytic()
                    fragmentRouter.forward(TicketScreens.LawyerTicketScreen(task.internalTicketId))
                }
            }
            // Installation and removal share one screen, told apart by isInstallation, which is
            // true only for BANNER_INSTALL.
            InternalTaskType.BANNER_INSTALL,
            InternalTaskType.BANNER_DEINSTALL -> fragmentRouter.forward(
                screen = TicketScreens.BannerInstallationTaskScreen(
                    taskId = task.taskId,
                    status = task.status,
                    isInstallation = task.type == InternalTaskType.BANNER_INSTALL,
                    isFromTicket = true
                )
            )
            // All three sticker types share one screen, given the task id and status.
            InternalTaskType.CREATE_AND_STICKING,
            InternalTaskType.CREATE,
            InternalTaskType.STICKING -> fragmentRouter.forward(
                screen = TicketScreens.StickerTaskScreen(
                    taskId = task.taskId,
                    status = task.status
                )
            )
            InternalTaskType.BANNER_ORDER -> fragmentRouter.forward(
                screen = TicketScreens.BannerOrderTaskScreen(taskId = task.taskId)
            )
            // Delineation sends its own analytics event in addition to the open event sent above.
            InternalTaskType.DELINEATION -> {
                DelineationTicketAnalyticEvent.INSTICKETS_PLANS_OPEN.sendToAnalytic()
                fragmentRouter.forward(
                    TicketScreens.DelineationTicketScreen(task.internalTicketId)
                )
            }
            else -> {
                //nothing
            }
        }
    }

    /**
     * Copies the id as decimal text and confirms with a snackbar.
     */
    override fun onCopyTicketId(ticketId: Long) {
        viewState.copyToClipBoard(ticketId.toString())
        snackBarInteractor.showSnackbarV2(
            SnackbarData(
                textRes = R.string.documents_successfully_copied_to_clipboard
            )
        )
    }

    /**
     * The three banner callbacks only delegate to the facade.
     */
    override fun onBannerShow(banner: ApplicationBanner) {
        appBannerFacade.onBannerShow(banner)
    }

    override fun onNegativeClick(banner: ApplicationBanner) {
        appBannerFacade.onNegativeClick(banner)
    }

    override fun onPositiveClick(banner: ApplicationBanner) {
        appBannerFacade.onPositiveClick(banner)
    }

    fun onCreateTicketClick() {
        InternalTicketAnalyticEvent.INSTICKETS_ADD_TICKET.sendToAnalytic()
        // The result listener is registered before the dialog opens so that its result has a
        // receiver; the dialog gets the ids of showingTicketTypes and the current tab id.
        ResultBroadcasters.setResultListener(CREATE_TICKET_RC, ::onCreateTicketResult)
        dialogRouter.forward(
            TicketScreens.InternalTicketTypeScreen(
                parentId = parentIdWrapper.value,
                tabTypes = showingTicketTypes.map { it.id },
                currentTab = tabIdWrapper.value
            )
        )
    }

    /**
     * Reloads once, then unregisters, so each click handles at most one result.
     */
    private fun onCreateTicketResult(result: Any?) {
        loadTicketData()
        ResultBroadcasters.removeResultListener(CREATE_TICKET_RC)
    }

    /**
     * Puts the newest createdAt first; sortedByDescending is stable, so tasks with equal
     * timestamps keep the interactor's order.
     */
    private fun sortByCreatedAtDesc(it: List<InternalTask>) =
        it.sortedByDescending(InternalTask::createdAt)

    /**
     * Retry from the error stub reruns the full load, including the loader.
     */
    override fun onStubErrorActionClick() {
        loadTicketData()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * Distinct request codes keep the two ResultBroadcasters listeners apart; both are removed in
     * onDestroy.
     */
    companion object {
        private const val CHOSE_SERVICE_RC = 1438
        private const val CREATE_TICKET_RC = 4895
    }
}
