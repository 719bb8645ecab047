/*
 * Presents a paged list of shows for one target, either an object or a customer ticket as chosen
 * by the injected ShowsBy value, and lets the user filter by status, select cards in bulk, and
 * finish, cancel, reschedule or attach clients to shows. PaginatorV2 pulls pages through
 * requestPage and pushes Loading, Empty, Error or Data states into stateRelay, which the view
 * renders together with the selection held in selectedShowsRelay. Status counts from
 * loadShowsCountType feed the status header, the status sheet and the button mode. Dialog and
 * picker results come back through result listeners keyed by numeric codes, and most successful
 * edits broadcast 151562023, the code the init listener answers by reloading counts and the list.
 */
package com.mirarel.features.shows.showsbyid

import com.arellomobile.mvp.InjectViewState
import com.core.models.space.mnemonics.ticket.TicketStatus.ACTIVE
import com.core.models.space.mnemonics.ticket.TicketStatus.DEPOSIT
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNotNullOrZero
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters.addResultListener
import com.core.stuffs.resultlisteners.ResultBroadcasters.removeResultListener
import com.core.stuffs.resultlisteners.ResultBroadcasters.sendResult
import com.core.stuffs.resultlisteners.ResultBroadcasters.setResultListener
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.time.Time
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.shows.count.ShowsCount
import com.veltario.models.data.shows.list.uimodels.ShowItemPreviewUi
import com.veltario.models.data.ticket.ShortTicket
import com.veltario.models.mnemonic.shows.ShowsTabStatus
import com.veltario.models.mnemonic.shows.ShowsTabStatus.CANCELED
import com.veltario.models.mnemonic.shows.ShowsTabStatus.ENDED
import com.veltario.models.mnemonic.shows.ShowsTabStatus.PLANNED
import com.veltario.models.mnemonic.shows.ShowsTabStatus.UNPLANNED
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.veltario.uikit.snackbar.SnackbarIconStyle
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.quararo.shows.business.CriteriaType
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.navigation.ShowsBy
import com.quararo.ticketsries.navigation.TicketScreens.TicketSelectScreen
import com.jakewharton.rxrelay2.BehaviorRelay
import com.talmetec.sendToAnalytic
import com.mirarel.R
import com.mirarel.business.analytics.show.ShowAnalyticsEvent
import com.mirarel.business.analytics.show.ShowAnalyticsEvent.OBJECT_OPEN_SHOWS
import com.mirarel.business.analytics.show.ShowAnalyticsEvent.OBJECT_SHOWS_OPEN_SHOW
import com.mirarel.business.analytics.show.ShowAnalyticsEvent.SHOWS_ADD_ОBJECT_JK
import com.mirarel.business.analytics.show.ShowAnalyticsEvent.SHOWS_CHANGE_DATE_ERROR
import com.mirarel.business.analytics.show.ShowAnalyticsEvent.SHOWS_CHANGE_DATE_SUCCESS
import com.mirarel.business.analytics.show.ShowAnalyticsEvent.TICKET_OPEN_SHOWS
import com.mirarel.business.analytics.show.ShowAnalyticsEvent.TICKET_SHOWS_CREATE_AN
import com.mirarel.businessspace.shows.ShowsInteractor
import com.mirarel.di.ShowsById
import com.mirarel.di.ShowsByIdType
import com.mirarel.features.bottomtabs.BottomDeeplinkData
import com.mirarel.features.bottomtabs.BottomTabHolder
import com.mirarel.features.shows.detailedshows.ShowType
import com.mirarel.features.shows.detailedshows.ShowsTabSelectorItem
import com.mirarel.features.shows.detailedshows.adapter.ShowsCardDelegate
import com.mirarel.features.shows.finish.FinishShowArguments
import com.mirarel.features.shows.selectshowticket.SelectTicketForShowDelegate
import com.mirarel.featuresold.shows.showsbyid.ButtonMode
import com.mirarel.featuresold.shows.showsbyid.ShowsActionItem
import com.mirarel.navigation.Screens.CreateAgencyShowScreen
import com.mirarel.navigation.Screens.CreateRealtorShowScreen
import com.mirarel.navigation.Screens.FinishShowByObjectScreen
import com.mirarel.navigation.Screens.FinishShowScreen
import com.mirarel.navigation.Screens.ObjectCharacteristicsScreen
import com.mirarel.navigation.Screens.ShowDetailScreen

import io.reactivex.Single

import java.util.Date

import javax.inject.Inject

/**
 * Implements PlaceholderView.Listener for the stub buttons and ShowsCardDelegate.Listener for card
 * taps, so the placeholder and the card adapter call straight into this presenter.
 */
@InjectViewState
class ShowsByIdPresenter @Inject constructor(
    override val schedulers: SchedulersProvider,
    @ShowsById id: PrimitiveWrapper<Long>,
    @ShowsByIdType showsById: PrimitiveWrapper<String>,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val stubFacade: StubFacade,
    private val resourceManager: ResourceManager,
    private val objectInteractor: ObjectInteractor,
    private val ticketInteractor: TicketInteractor,
    private val bottomTabHolder: BottomTabHolder,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val profileInteractor: ProfileInteractorRies,
    private val showsInteractor: ShowsInteractor,
) : RxMvpPresenter<ShowsByIdView>(), PlaceholderView.Listener, ShowsCardDelegate.Listener {

    /**
     * Zero until loadData fetches the object. Only object mode reads it, when opening the agency
     * show form, and an object without an address leaves it at 0.
     */
    private var addressId: Long = 0
    private val targetId: Long = id.value
    /**
     * valueOf throws IllegalArgumentException when the injected string matches no ShowsBy
     * constant, so construction fails for unknown values.
     */
    private val showsBy: ShowsBy = ShowsBy.valueOf(showsById.value)

    /**
     * Read from the profile cache on each access, so each page mapping uses whatever profile is
     * cached at that moment.
     */
    private val userId: Long
        get() = profileInteractor.getFromCache().id

    private val isCustomerShows: Boolean
        get() = showsBy == ShowsBy.TICKET

    /**
     * True while cards show selection controls. requestPage passes it to the preview mappers, so
     * it only affects pages loaded after a paginator restart.
     */
    private var isSelectMode = false

    /**
     * Carried into Data states. It is true after a card selection toggle and false after a mode
     * switch or a finished bulk action; while false, every Data render re-applies the container
     * buttons' visibility.
     */
    private var withDiff = false
    /**
     * Maps selected show ids to whether each show may be closed (it has a ticket or belongs to
     * another agency). The same map instance is mutated and re-accepted, and BehaviorRelay emits
     * it again even though the reference is unchanged.
     */
    private val selectedShowsRelay = BehaviorRelay.createDefault<MutableMap<Long, Boolean>>(mutableMapOf())
    /**
     * Starts as Loading so the first render shows progress before any page arrives.
     */
    private val stateRelay = BehaviorRelay.createDefault<ShowsByIdState>(ShowsByIdState.Loading)
    private var menuItems = ShowsActionItem.values()
    /**
     * Per-status counts from the server. Empty until loadShowsCountType succeeds, so every count
     * reads 0 before then.
     */
    private var showsCount: List<ShowsCount> = emptyList()
    private var showsCountStatuses: List<ShowsTabSelectorItem> = emptyList()
    /**
     * Statuses sent with every page request; defaults to planned and unplanned.
     */
    private var selectedStatuses = listOf(PLANNED, UNPLANNED)

    /**
     * Whether the create and select buttons may appear. It starts true and is set by loadData from
     * the target's status.
     */
    private var showButton = true

    /**
     * Page requests go to requestPage. The controller below turns full-screen paginator states
     * into stateRelay values and sends bottom page-loader states straight to the view.
     */
    private val paginator = PaginatorV2(
        ::requestPage,
        object : PaginatorV2.EmptyViewController<ShowItemPreviewUi> {
            override fun showEmptyProgress() {
                stateRelay.accept(ShowsByIdState.Loading)
            }

            override fun showEmptyError(error: Throwable) {
                stateRelay.accept(ShowsByIdState.Error(error))
            }

            override fun hidePageLoadingProgress() {
                viewState.hidePageLoader()
            }

            override fun hidePageLoadingError() {
                viewState.hidePageLoadingError()
            }

            override fun showData(data: List<ShowItemPreviewUi>) {
                stateRelay.accept(ShowsByIdState.Data(data, showButton, withDiff))
            }

            override fun showEmptyView() {
                // The Empty state also pushes button visibility here, because the combined
                // subscriber adjusts it only for Data states.
                stateRelay.accept(ShowsByIdState.Empty(showButton))
                viewState.changeContainerButtonsVisibility(showButton)
            }

            override fun showPageLoadingProgress() {
                viewState.showPageLoader()
            }

            override fun showPageLoadingError(error: Throwable) {
                viewState.showPageLoadingError()
            }
        },
    )

    /**
     * Loads the given page with 20 items for the current statuses and target; isCustomerShows
     * tells the interactor whether targetId is a ticket. The mapping runs on the main scheduler
     * after observeOn. Ticket mode uses the customer mapper with the current user id, and object
     * mode uses the object mapper.
     */
    private fun requestPage(page: Int): Single<List<ShowItemPreviewUi>> {
        return showsInteractor
            .getShowsByTicketId(PaginationParams.create(page, 20), selectedStatuses, targetId, isCustomerShows)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .map {
                it.map { show ->
                    if (isCustomerShows) {
                        show.toCustomerPreviewUi(resourceManager, userId, isSelectMode)
                    } else {
                        show.toObjectPreviewUi(resourceManager, isSelectMode)
                    }
                }
            }
    }

    /**
     * Order: load the list and the counts, register the reload listener, log the open event, bind
     * the two view subscriptions, then call loadData, which restarts the paginator again only if
     * button visibility flips.
     */
    init {
        loadContent()
        loadShowsCountType()

        // Runs on results under 151562023, which this presenter itself sends after edits. A true
        // payload first sends 12202023 with false; then counts and list reload and the select mode
        // is re-sent to the view.
        addResultListener(151562023) {
            if (it is Boolean && it) sendResult(12202023, false)
            loadShowsCountType()
            loadContent()
            viewState.setSelectMode(isSelectMode)
        }

        when (showsBy) {
            ShowsBy.OBJECT -> OBJECT_OPEN_SHOWS
            ShowsBy.TICKET -> TICKET_OPEN_SHOWS
        }.sendToAnalytic()

        // For Data states the button mode is recomputed, and the presenter's current withDiff
        // overrides the one stored in the state, so a Data value emitted before a toggle renders
        // with the up-to-date flag.
        bindSubscriptionAsync(
            stateRelay.combineWithSelected(selectedShowsRelay),
            onNext = {
                if (it is ShowsByIdState.Data) {
                    changeButtonMode()
                    if (!withDiff) viewState.changeContainerButtonsVisibility(showButton)
                    viewState.render(it.copy(withDiff = withDiff))
                } else viewState.render(it)
            },
        )

        // Shows the selection bar only when the map is non-empty and formats the count; for
        // example, three selected ids give the plural string with 3.
        bindSubscriptionAsync(
            selectedShowsRelay,
            onNext = {
                viewState.changeVisibilitySelectShows(it.isNotEmpty())

                val text = it.size.let { size ->
                    resourceManager.getString(R.string.shared_selected_x_shows, size)
                }

                viewState.setSelectedShowsText(text)
            },
        )

        loadData()
    }

    /**
     * Toggles a card: a known id is removed, and a new one is added with its closability flag, so
     * tapping id 42 twice leaves the map as before. withDiff is set first so the next Data render
     * leaves button visibility alone, and any open alert is cleared.
     */
    override fun onSelectShowClick(id: Long, hasTicket: Boolean, isOtherAgency: Boolean) {
        withDiff = true
        viewState.fillAlert(AlertUi.Empty)
        selectedShowsRelay.value!!.apply {
            if (containsKey(id)) {
                remove(id)
            } else {
                put(id, hasTicket || isOtherAgency)
            }
            selectedShowsRelay.accept(this)
        }
    }

    /**
     * Empty input falls back to the statuses with non-zero counts, and to planned plus unplanned
     * if every count is zero. For example, counts PLANNED 0, UNPLANNED 3 and ENDED 5 give
     * [UNPLANNED, ENDED]. The header and sheet items are rebuilt before paging restarts from the
     * first page.
     */
    fun onStatusSelected(statuses: List<ShowsTabStatus>) {
        stateRelay.accept(ShowsByIdState.Loading)

        selectedStatuses = statuses
            .ifEmpty {
                showsCountStatuses
                    .filter { it.count.isNotNullOrZero() }
                    .map { it.tabStatus }
                    .ifEmpty { listOf(PLANNED, UNPLANNED) }
            }

        configureShowsStatuses()

        paginator.restart()
    }

    override fun onStubErrorActionClick() {
        paginator.restart()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Result listener codes that this screen and its dialogs may have registered
        removeResultListener(1337)
        removeResultListener(23041995)
        removeResultListener(13579)
        removeResultListener(2499)
        removeResultListener(151562023)
        removeResultListener(1138)
        removeResultListener(1116)
        removeResultListener(177125566)
    }

    /**
     * Registers the finish listener before navigating, so a finish done from the detail screen
     * reports back under 2499.
     */
    override fun onCardClick(showId: Long) {
        OBJECT_SHOWS_OPEN_SHOW.sendToAnalytic()
        addShowSuccessFinishListener()
        fragmentRouter.forward(ShowDetailScreen(showId, 0L, isCustomerShows))
    }

    /**
     * Two-step edit: the date picker opens at the show's date, or at now when it has none, with
     * now as the second argument. Its Date result under 1138 opens the time picker, and a non-Date
     * result fails the require with IllegalArgumentException.
     */
    override fun onDateClick(showId: Long, showDate: Date?) {
        viewState.showDatePicker(showDate ?: Date(), Date())

        setResultListener(1138) {
            require(it is Date)
            openTimeSelect(showId, showDate, it)
        }
    }

    /**
     * Cancel and done share one flow and differ only in criteria type. New complexes use
     * FinishShowScreen and others the by-object variant; the 2499 listener reports the outcome.
     */
    override fun onFinishShowClick(showId: Long, isNewComplex: Boolean, isCancel: Boolean) {
        addShowSuccessFinishListener()
        val args = FinishShowArguments(
            showId = showId,
            criteriaType = if (isCancel) CriteriaType.CANCEL else CriteriaType.DONE,
            isShowFromBuyer = isCustomerShows,
        )

        val screen = if (isNewComplex) {
            FinishShowScreen(args)
        } else {
            FinishShowByObjectScreen(args)
        }

        dialogRouter.forward(screen)
    }

    /**
     * A ShortTicket chosen in the selector is checked against the card's ticketId before it is
     * attached to the show; any other result type is ignored.
     */
    override fun onClientClick(showId: Long, ticketId: Long) {
        setResultListener(177125566) {
            (it as? ShortTicket)?.let { ticket -> checkObjectsBeforeAddShows(ticket.id, showId, ticketId) }
        }

        dialogRouter.forward(TicketSelectScreen(SelectTicketForShowDelegate))
    }

    /**
     * A long press enters selection mode only when the list has active shows; otherwise an info
     * snackbar is shown.
     */
    override fun onItemLongClick(hasActiveShows: Boolean) {
        if (hasActiveShows) {
            onSelectStateClick()
        } else {
            snackBarInteractor.showSnackbarV2(
                data = SnackbarData(
                    textRes = R.string.shows_actions_only_available_open,
                    iconStyle = SnackbarIconStyle.Info,
                ),
            )
        }
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    fun loadPage() {
        paginator.loadNewPage()
    }

    /**
     * Object mode registers the creation listener here because both of its choices lead to
     * creation screens. Ticket mode registers it later in goToOtherAgencyScreen, since its
     * OBJECT_OR_NEWHOUSE choice only switches the bottom tab.
     */
    fun onScheduleShowClick() {
        when (showsBy) {
            ShowsBy.OBJECT -> {
                ShowAnalyticsEvent.OBJECT_SHOWS_ADD.sendToAnalytic()

                // The listener removes itself after refreshing the button state and broadcasting
                // the reload code, so it fires for a single creation.
                setResultListener(23041995) {
                    ShowAnalyticsEvent.OBJECTS_SHOW_CREATE_SUCCESS.sendToAnalytic()
                    loadData()
                    sendResult(151562023, true)
                    removeResultListener(23041995)
                }

                viewState.showSelectDialog(listOf(ShowType.OTHER_AGENCY, ShowType.REALTOR))
            }

            ShowsBy.TICKET -> {
                ShowAnalyticsEvent.TICKET_SHOWS_ADD.sendToAnalytic()
                viewState.showSelectDialog(listOf(ShowType.OBJECT_OR_NEWHOUSE, ShowType.OTHER_AGENCY))
            }
        }
    }

    fun onTypeSelected(showType: ShowType) {
        when (showType) {
            ShowType.OBJECT_OR_NEWHOUSE -> goToSearchScreen()
            ShowType.OTHER_AGENCY -> goToOtherAgencyScreen()
            ShowType.REALTOR -> goToRealtorScreen()
        }
    }

    fun onStatusClick() {
        viewState.showStatusSelectSheet(showsCountStatuses)
    }

    /**
     * Close is offered only when at least one selected show is closable; every other menu item
     * stays in the list.
     */
    fun onSelectShowsClick() {
        val isCloseAvailable = selectedShowsRelay.value.containsValue(true)

        val items = menuItems.filter {
            !(it == ShowsActionItem.CLOSE && !isCloseAvailable)
        }

        viewState.showSelectedShowsBottomSheet(items)
    }

    /**
     * Leaves selection mode and clears the selection before reloading, so stale ids do not carry
     * into the normal list.
     */
    fun onScheduleStateClick() {
        isSelectMode = false
        selectedShowsRelay.accept(mutableMapOf())
        updateContent()
    }

    fun onSelectStateClick() {
        isSelectMode = true
        updateContent()
    }

    /**
     * Cancel asks for confirmation and then cancels every selected show; items without a branch
     * here do nothing.
     */
    fun onPopupItemClick(item: ShowsActionItem) {
        when (item) {
            ShowsActionItem.CANCEL -> {
                showDialog(
                    messageRes = R.string.shows_do_really_want_finish_selected_shows,
                    closeBtnRes = R.string.shared_no,
                    finishBtnRes = R.string.shared_cancel_shows,
                    listener = {
                        completeShows(false)
                    },
                )
            }

            ShowsActionItem.CLOSE -> closeSelectedShow()

            ShowsActionItem.CLEAR_ALL -> {
                selectedShowsRelay.accept(mutableMapOf())
            }

            else -> Unit
        }
    }

    /**
     * Shows the overlay loader while validating. If the card's ticket is already in
     * alreadyWithShowsTickets, an info snackbar appears; otherwise the selected ticket is added.
     * The error alert's retry repeats the whole check with the same ids.
     */
    private fun checkObjectsBeforeAddShows(selectedTicketId: Long, showId: Long, ticketId: Long) {
        bindSubscriptionAsync(
            showsInteractor.checkObjectsBeforeAddShows(selectedTicketId, listOf(ticketId)),
            onSuccess = { validationChecks ->
                loaderOverlayInteractor.finishLoading()
                if (validationChecks.alreadyWithShowsTickets.contains(ticketId)) {
                    snackBarInteractor.showSnackbarV2(
                        data = SnackbarData(
                            textRes = R.string.shows_already_an_open_error,
                            iconStyle = SnackbarIconStyle.Info,
                        ),
                    )
                } else {
                    addTicketToShow(selectedTicketId, showId)
                }
            },
            onError = {
                loaderOverlayInteractor.finishLoading()
                showError(it) { checkObjectsBeforeAddShows(selectedTicketId, showId, ticketId) }
            },
            onSubscribe = {
                viewState.fillAlert(AlertUi.Empty)
                loaderOverlayInteractor.startLoading()
            },
        )
    }

    /**
     * On success paging restarts from the first page so the card shows the new client. The error
     * alert's retry repeats the same add.
     */
    private fun addTicketToShow(ticketId: Long, showId: Long) {
        bindSubscriptionAsync(
            showsInteractor.addTicketToShow(ticketId, showId),
            onComplete = {
                loaderOverlayInteractor.finishLoading()
                paginator.restart()

                snackBarInteractor.showSnackbarV2(
                    data = SnackbarData(
                        textRes = R.string.shows_client_has_been_added,
                        iconStyle = SnackbarIconStyle.Success,
                    ),
                )
            },
            onError = {
                loaderOverlayInteractor.finishLoading()
                showError(it) { addTicketToShow(ticketId, showId) }
            },
            onSubscribe = {
                loaderOverlayInteractor.startLoading()
                viewState.fillAlert(AlertUi.Empty)
            },
        )
    }

    /**
     * Wraps dialogRouter.showDialog. The listener runs from the dialog's result callback.
     */
    private fun showDialog(
        title: String = String(),
        messageRes: Int,
        closeBtnRes: Int,
        finishBtnRes: Int,
        listener: () -> Unit,
    ) {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                title = title,
                messageRes = messageRes,
                finishBtnRes = finishBtnRes,
                closeBtnRes = closeBtnRes,
                listener = ResultListener { listener() },
            ),
        )
    }

    /**
     * Drops ended and canceled statuses and then reuses onStatusSelected. If nothing remains, that
     * method picks statuses by non-zero count.
     */
    private fun updateContent() {
        withDiff = false
        selectedStatuses = selectedStatuses.filter { it !in listOf(ENDED, CANCELED) }
        onStatusSelected(selectedStatuses)
        viewState.setSelectMode(isSelectMode)
    }

    /**
     * Example: with the button allowed, selection mode off and selected statuses [PLANNED] with 2
     * planned shows, the mode is SELECTION_AND_CREATE; with 0 planned shows it is CREATE. A hidden
     * button outranks every other case, and selection mode comes next.
     */
    private fun changeButtonMode() {
        val isPlannedOrUnplanned = selectedStatuses.filter { it in listOf(PLANNED, UNPLANNED) }.any { getShowCountByStatus(it) > 0 }

        val buttonMode = when {
            !showButton -> ButtonMode.NONE
            isSelectMode -> ButtonMode.BACK
            isPlannedOrUnplanned -> ButtonMode.SELECTION_AND_CREATE
            else -> ButtonMode.CREATE
        }

        viewState.changeButtonMode(buttonMode)
    }

    private fun goToSearchScreen() {
        SHOWS_ADD_ОBJECT_JK.sendToAnalytic()
        // Switches the bottom navigation to tab index 0 with no payload instead of opening a
        // screen.
        bottomTabHolder.setSelectTab(BottomDeeplinkData(0, null))
    }

    /**
     * Object mode opens the agency show form with the object id as ticketId and the address id
     * from loadData. Ticket mode opens object characteristics for the ticket.
     */
    private fun goToOtherAgencyScreen() {
        setResultListener(23041995) {
            TICKET_SHOWS_CREATE_AN.sendToAnalytic()
            loadData()
            sendResult(151562023, true)
            removeResultListener(23041995)
        }

        when (showsBy) {
            ShowsBy.OBJECT -> dialogRouter.forward(
                CreateAgencyShowScreen(
                    ticketId = targetId,
                    isFromObject = true,
                    addressId = addressId,
                ),
            )

            ShowsBy.TICKET -> dialogRouter.forward(ObjectCharacteristicsScreen(targetId))
        }
    }

    private fun goToRealtorScreen() {
        dialogRouter.forward(CreateRealtorShowScreen(targetId))
    }

    /**
     * Completing sends only closable selected shows (value true), while cancelling sends every
     * selected id; for example, {1: true, 2: false} completes only show 1 but cancels both. The
     * type is BUY in ticket mode and SELL in object mode. Success leaves selection mode, clears
     * the selection and broadcasts the reload code.
     */
    private fun completeShows(isCompleted: Boolean) {
        selectedShowsRelay.value
            .filterValues { if (isCompleted) it else true }
            .let {
                bindSubscriptionAsync(
                    showsInteractor.completeShows(
                        ids = it.keys.toList(),
                        type = if (showsBy == ShowsBy.TICKET) {
                            com.veltario.models.mnemonic.shows.ShowType.BUY
                        } else {
                            com.veltario.models.mnemonic.shows.ShowType.SELL
                        },
                        isCompleted = isCompleted,
                    ),
                    onComplete = {
                        loaderOverlayInteractor.finishLoading()
                        isSelectMode = false
                        withDiff = false
                        val textRes = if (isCompleted) R.string.shared_shows_finished else R.string.shared_shows_canceled
                        snackBarInteractor.showSnackbarV2(SnackbarData(textRes = textRes))
                        sendResult(151562023, true)
                        selectedShowsRelay.accept(mutableMapOf())
                    },
                    onError = {
                        loaderOverlayInteractor.finishLoading()
                        showError(it) { completeShows(isCompleted) }
                    },
                    onSubscribe = {
                        viewState.fillAlert(AlertUi.Empty)
                        loaderOverlayInteractor.startLoading()
                    },
                )
            }
    }

    /**
     * Decides showButton from the target: an object needs ACTIVE or DEPOSIT status and a non-zero
     * objectId, and a ticket read from cache needs ACTIVE or DEPOSIT. Loading is pushed on
     * subscribe, and an error replaces the list with an Error state.
     */
    private fun loadData() {
        bindSubscriptionAsync(
            if (showsBy == ShowsBy.OBJECT) {
                // The side effect stores the address id for goToOtherAgencyScreen, or 0 when the
                // object has no address.
                objectInteractor
                    .getById(targetId)
                    .doOnSuccess { addressId = it.address?.id.orZero() }
                    .map {
                        listOf(ACTIVE, DEPOSIT).contains(it.status) &&
                            it.objectId.isNotNullOrZero()
                    }
            } else {
                ticketInteractor
                    .getTicketFromCache(targetId)
                    .map { listOf(ACTIVE, DEPOSIT).contains(it.status) }
            },
            onSuccess = {
                // Every caller restarts the paginator as well, so the list is drawn again here
                // only when the button's visibility changed.
                if (showButton != it) {
                    showButton = it
                    paginator.restart()
                }
            },
            onError = { stateRelay.accept(ShowsByIdState.Error(it)) },
            onSubscribe = { stateRelay.accept(ShowsByIdState.Loading) },
        )
    }

    /**
     * An Int result reloads the button state, broadcasts the reload code and shows the finished
     * text for CriteriaType.DONE's id and the canceled text for any other id. The listener removes
     * itself after the first result of any type.
     */
    private fun addShowSuccessFinishListener() {
        addResultListener(2499) {
            if (it is Int) {
                loadData()
                sendResult(151562023, true)
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(
                        textRes = when (it) {
                            CriteriaType.DONE.id -> R.string.shows_finish_success
                            else -> R.string.shows_canceled
                        },
                    ),
                )
            }

            removeResultListener(2499)
        }
    }

    /**
     * The time picker starts at the show's existing time if there is one, or at the picked date's
     * time otherwise. The chosen Time is written into selectedDate through the Date setters before
     * saving, so a picked day at 00:00 plus 14:30 becomes that day at 14:30.
     */
    private fun openTimeSelect(showId: Long, showDate: Date?, selectedDate: Date) {
        val time = Time(
            hour = showDate?.hours ?: selectedDate.hours,
            minute = showDate?.minutes ?: selectedDate.minutes,
        )

        viewState.showTimePicker(time)

        setResultListener(1116) {
            if (it is Time) {
                selectedDate.hours = it.hour
                selectedDate.minutes = it.minute

                editShowDate(showId, showDate, selectedDate)
            }
        }
    }

    /**
     * The snackbar says the date was set when the show had none, and changed otherwise. Both
     * outcomes log analytics, and retry resends the same date.
     */
    private fun editShowDate(showId: Long, showDate: Date?, selectedDate: Date) {
        bindSubscriptionAsync(
            showsInteractor.editShowDate(
                showId = showId,
                showDate = selectedDate,
            ),
            onComplete = {
                loaderOverlayInteractor.finishLoading()
                SHOWS_CHANGE_DATE_SUCCESS.sendToAnalytic()

                snackBarInteractor.showSnackbarV2(
                    SnackbarData(
                        textRes = if (showDate == null) R.string.shared_date_set else R.string.shared_date_changed,
                    ),
                )

                sendResult(151562023, true)
            },
            onError = {
                loaderOverlayInteractor.finishLoading()
                SHOWS_CHANGE_DATE_ERROR.sendToAnalytic()
                showError(it) {
                    editShowDate(showId, showDate, selectedDate)
                }
            },
            onSubscribe = {
                viewState.fillAlert(AlertUi.Empty)
                loaderOverlayInteractor.startLoading()
            },
        )
    }

    /**
     * Network errors, server errors and all other errors each get their own alert type. Retry runs
     * the given listener, and close clears the alert.
     */
    private fun showError(error: Throwable, listener: () -> Unit) {
        val closeClick = {
            viewState.fillAlert(AlertUi.Empty)
        }

        val alert = when {
            error.isNetworkError() -> AlertUi.NetworkError(listener, closeClick)
            error.isServerError() -> AlertUi.ServiceError(listener, closeClick)
            else -> AlertUi.SimpleError(listener, closeClick)
        }

        viewState.fillAlert(alert)
    }

    /**
     * Pushes Loading first, then restarts paging from the first page.
     */
    private fun loadContent() {
        stateRelay.accept(ShowsByIdState.Loading)
        paginator.restart()
    }

    /**
     * With several statuses selected, the header joins their names; a single status uses the
     * spinner pattern with its count, for example Planned with 4; an empty selection falls back to
     * the planned and unplanned names. Sheet items are rebuilt for every tab status and disabled
     * where the count is 0.
     */
    private fun configureShowsStatuses() {
        val headerText = selectedStatuses.takeIf { it.size > 1 }
            ?.joinToString { resourceManager.getString(it.res) }
            ?: selectedStatuses.firstOrNull()
                ?.let { status ->
                    resourceManager.getString(
                        R.string.shows_spinner_pattern,
                        resourceManager.getString(status.res),
                        getShowCountByStatus(status),
                    )
                }
            ?: listOf(PLANNED, UNPLANNED).joinToString { resourceManager.getString(it.res) }

        showsCountStatuses = ShowsTabStatus.getTabStatuses().map {
            ShowsTabSelectorItem(
                tabStatus = it,
                count = getShowCountByStatus(it),
                isSelected = it in selectedStatuses,
                isEnabled = getShowCountByStatus(it) > 0,
            )
        }

        viewState.setStatusSelector(headerText)
    }

    /**
     * Fetches counts for targetId and rebuilds the header and sheet items on success.
     */
    private fun loadShowsCountType() {
        bindSubscriptionAsync(
            showsInteractor.getShowsByObjectCount(targetId),
            onSuccess = {
                showsCount = it
                configureShowsStatuses()
            },
        )
    }

    /**
     * Counts the selected shows that cannot be closed. If there are none, a plain confirmation
     * appears; otherwise the title shows the closable and total counts, so {1: true, 2: false, 3:
     * true} gives 2 of 3. Both dialogs confirm with completeShows(true), which sends only the
     * closable shows.
     */
    private fun closeSelectedShow() {
        val countOfUnselected = selectedShowsRelay.value.values.count { !it }
        val countOfAvailableShows = selectedShowsRelay.value.size

        if (countOfUnselected.isNullOrZero()) {
            showDialog(
                messageRes = R.string.shows_do_really_want_close_selected_shows,
                closeBtnRes = R.string.grid_back,
                finishBtnRes = R.string.shows_close,
                listener = {
                    completeShows(true)
                },
            )
        } else {
            showDialog(
                title = resourceManager.getString(
                    R.string.shared_completion,
                    countOfAvailableShows - countOfUnselected,
                    countOfAvailableShows,
                ),
                messageRes = R.string.shows_client_one_parties_is_not_selected,
                closeBtnRes = R.string.shared_cancel,
                finishBtnRes = R.string.shows_close,
                listener = {
                    completeShows(true)
                },
            )
        }
    }

    /**
     * Returns 0 when no count entry matches the status or the matching count is null.
     */
    private fun getShowCountByStatus(currentStatus: ShowsTabStatus): Int {
        return showsCount.firstOrNull { it.status == currentStatus }?.count.orZero()
    }
}
