/*
 * Drives the detailed shows list: a PaginatorV2 pages shows through a delegate chosen by the
 * injected shows type (customers or objects) and pushes each outcome into stateRelay. stateRelay
 * is combined with selectedShowsRelay and rendered on the view. Search text from
 * ShowsSearchHolder, the notification banner, status filter changes and result broadcasts each
 * restart paging. Grouped counts from ShowsInteractor feed the status selector and the button
 * mode. In select mode the user marks shows and closes or cancels them in bulk. Card actions for
 * date, finish and client run through routers and numbered ResultBroadcasters listeners, then
 * report back with snackbars or a refresh.
 */
package com.mirarel.features.shows.detailedshows

import com.talmetec.AnalyticsInteractor
import com.talmetec.sendToAnalytic
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.string.empty
import com.core.stuffs.time.Time
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.appbanner.AppBannerFacade
import com.veltario.coreandroid.appbanner.notification.NotificationBannerTrigger
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.shows.count.ShowsCount
import com.veltario.models.data.ticket.ShortTicket
import com.veltario.models.mnemonic.shows.ShowCountType
import com.veltario.models.mnemonic.shows.ShowsTabStatus
import com.veltario.objectsui.di.ShowsType
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.banner.ApplicationBanner
import com.veltario.uikit.banner.ApplicationBannerListener
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.veltario.uikit.snackbar.SnackbarIconStyle
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.quararo.shows.business.CriteriaType
import com.quararo.ticketsries.navigation.TicketScreens
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.show.ShowAnalyticsEvent
import com.mirarel.businessspace.shows.ShowsInteractor
import com.mirarel.features.bottomtabs.BottomDeeplinkData
import com.mirarel.features.bottomtabs.BottomTabHolder
import com.mirarel.features.shows.ShowsSearchHolder
import com.mirarel.features.shows.ShowsTabHolder
import com.mirarel.features.shows.ShowsTopBarHolder
import com.mirarel.features.shows.ShowsTopBarState
import com.mirarel.features.shows.detailedshows.adapter.ShowsCardDelegate
import com.mirarel.features.shows.finish.FinishShowArguments
import com.mirarel.features.shows.selectshowticket.CreateOtherAgencyShowByClientDelegate
import com.mirarel.features.shows.selectshowticket.SelectTicketForShowDelegate
import com.mirarel.featuresold.shows.showsbyid.ButtonMode
import com.mirarel.featuresold.shows.showsbyid.ShowsActionItem
import com.mirarel.navigation.Screens
import com.mirarel.network.shows.ShowsByCustomersDelegate
import com.mirarel.network.shows.ShowsByObjectsDelegate
import com.mirarel.network.shows.ShowsListPresenterDelegate
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Property initializers run in declaration order before the init block. presenterDelegate must
 * therefore exist before paginator binds presenterDelegate::requestPage, and both must exist
 * before init starts paging.
 */
class DetailedShowsPresenter(
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val fragmentRouter: FragmentRouter,
    private val resourceManager: ResourceManager,
    private val appBannerFacade: AppBannerFacade,
    private val stubFacade: StubFacade,
    private val showsTopBarHolder: ShowsTopBarHolder,
    private val showsTabHolder: ShowsTabHolder,
    private val bottomTabHolder: BottomTabHolder,
    private val showsInteractor: ShowsInteractor,
    private val profileInteractor: ProfileInteractorRies,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    showsQueueHolder: ShowsSearchHolder,
    @ShowsType showsType: PrimitiveWrapper<Int>
) : RxMvpPresenter<DetailedShowsView>(), ApplicationBannerListener, PlaceholderView.Listener, ShowsCardDelegate.Listener {

    /**
     * True while the user is picking shows. It forces the top bar to NONE and the button mode to
     * BACK, and updateContent copies it into presenterDelegate.
     */
    private var isSelectMode = false
    /**
     * Set to true when a selection is toggled and reset to false by updateContent. Rendering
     * copies it into ShowsData, and container buttons are toggled only while it is false.
     */
    private var withDiff = false
    /**
     * Rebuilt by configureShowsStatuses with one item per tab status, and shown by onStatusClick.
     */
    private var showsCountStatuses = emptyList<ShowsTabSelectorItem>()
    /**
     * Last result of getGroupedShowsCount. Any status missing here counts as zero through
     * getShowCountByStatus.
     */
    private var showsCount: List<ShowsCount> = listOf()
    /**
     * Starts as planned plus unplanned, and this same list seeds the delegate. Later changes go
     * through onStatusSelected, which updates both this field and presenterDelegate.showsStatuses.
     */
    private var selectedStatuses: List<ShowsTabStatus> =
        listOf(ShowsTabStatus.PLANNED, ShowsTabStatus.UNPLANNED)
    /**
     * Written as a side effect of the search and banner combineLatest, and read by getBanner
     * whenever a page is shown.
     */
    private var appBanner: ApplicationBanner = ApplicationBanner.Empty
    private val currentShowsType = showsType.value

    // Shows type 1 lists shows by customers, 0 lists shows by objects
    private val isCustomerShows = currentShowsType == 1

    /**
     * All action items. onSelectShowsClick hides CLOSE when no selected show has a true flag.
     */
    private var menuItems = ShowsActionItem.values()

    /**
     * Maps show id to hasTicket || isOtherAgency. CLOSE is offered only if some value is true,
     * completeShows(true) sends only true entries, and closeSelectedShow counts the false ones.
     */
    private val selectedShowsRelay = BehaviorRelay.createDefault<MutableMap<Long, Boolean>>(mutableMapOf())

    /**
     * Starts at Progress, so the first render shows the loader before any page arrives.
     */
    private val stateRelay = BehaviorRelay.createDefault<DetailedShowsState>(DetailedShowsState.Progress)

    /**
     * getUserId reads the cached profile once, at construction, for the customers delegate. Any
     * shows type other than 1 falls to the objects delegate.
     */
    private val presenterDelegate: ShowsListPresenterDelegate = if (showsType.value == 1) {
        ShowsByCustomersDelegate(
            scheduler = schedulers,
            resourceManager = resourceManager,
            showsStatuses = selectedStatuses,
            showsInteractor = showsInteractor,
            userId = getUserId()
        )
    } else {
        ShowsByObjectsDelegate(
            scheduler = schedulers,
            resourceManager = resourceManager,
            showsStatuses = selectedStatuses,
            showsInteractor = showsInteractor
        )
    }

    /**
     * Page requests come from the delegate, and outcomes for the whole list go into stateRelay
     * rather than straight to the view.
     */
    private val paginator = PaginatorV2<Any>(
        requestFactory = presenterDelegate::requestPage,
        viewController = object : PaginatorV2.EmptyViewController<Any> {
            // Each delivered list is wrapped with the current banner and the current withDiff
            // value.
            override fun showData(data: List<Any>) {
                stateRelay.accept(DetailedShowsState.ShowsData(data, getBanner(), withDiff))
            }

            // A failed first load hides the top bar, reports SHOWS_LOADING_ERROR with the
            // throwable, and renders the error state.
            override fun showEmptyError(error: Throwable) {
                showsTopBarHolder.setTopBarState(ShowsTopBarState.NONE)
                AnalyticsInteractor.reportError(ShowAnalyticsEvent.SHOWS_LOADING_ERROR, error)
                stateRelay.accept(DetailedShowsState.Error(error))
            }

            // An empty result with no query (null or empty) shows the not-found stub. An empty
            // result while searching keeps the search bar visible and shows NoResultSearch
            // instead.
            override fun showEmptyView() {
                if (showsQueueHolder.getQuery()?.value.isNullOrEmpty()) {
                    notFoundStub()
                } else {
                    showsTopBarHolder.setTopBarState(ShowsTopBarState.SEARCH)
                    stateRelay.accept(DetailedShowsState.NoResultSearch)
                }
            }

            // Progress and errors for follow-up pages go straight to viewState and bypass
            // stateRelay, so the rendered list state is left as it is.
            override fun showPageLoadingProgress() = viewState.showPageLoadingProgress()

            override fun hidePageLoadingProgress() = viewState.hidePageLoadingProgress()

            override fun showPageLoadingError(error: Throwable) = viewState.showPageLoadingError()
        }
    )


    /**
     * The top bar starts hidden. The render subscription shows SEARCH only once ShowsData arrives
     * outside select mode.
     */
    init {
        showsTopBarHolder.setTopBarState(ShowsTopBarState.NONE)
        // Reloads counters and the list after shows were changed elsewhere
        ResultBroadcasters.addResultListener(12202023) {
            ((it as? Boolean)?.let { isRefreshPage ->
                if (isRefreshPage) ResultBroadcasters.sendResult(151562023, false)
            })
            // Whatever payload arrives, counts reload and paging restarts from Progress. A true
            // payload is also answered with false on key 151562023 first.
            loadShowsCountType()
            stateRelay.accept(DetailedShowsState.Progress)
            paginator.restart()
        }
        // Loads counters for the selector title and the button mode, independently of the first
        // page.
        loadShowsCountType()
        // Queries for another shows type are filtered out and typing is debounced by 200 ms.
        // startWith("") lets the pipeline emit as soon as the banner stream emits its first value.
        // Because of distinctUntilChanged, a banner change alone only updates appBanner and does
        // not restart paging.
        bindSubscriptionAsync(
            Observable.combineLatest(
                showsQueueHolder.observeQuery()
                    .filter { it.showsType == currentShowsType }
                    .map { it.value }
                    .debounce(QUERY_CHANGED_DEBOUNCE, TimeUnit.MILLISECONDS)
                    .startWith(String.empty()),
                appBannerFacade.observeNotificationBanner(NotificationBannerTrigger.CREATED_OR_ENDED_SHOW),
                BiFunction { query: String, banner: ApplicationBanner ->
                    appBanner = banner
                    query
                }).distinctUntilChanged(), {
                // A query is applied only when it is empty or at least 3 characters long. For
                // example "ab" is ignored and the current list stays, "abc" restarts paging, and
                // clearing back to "" restarts with no filter.
                if (it.length >= VALID_QUERY_LENGTH || it.isEmpty()) {
                    presenterDelegate.query = it
                    stateRelay.accept(DetailedShowsState.Progress)
                    showsTopBarHolder.setTopBarState(ShowsTopBarState.NONE)
                    paginator.restart()
                    ShowAnalyticsEvent.SHOWS_SEARCH.sendToAnalytic()
                }
            })
        // Renders every state coming from stateRelay combined with selectedShowsRelay through
        // combineWithSelected.
        bindSubscriptionAsync(
            stateRelay.combineWithSelected(
                selectedShowsRelay
            ),
            { state ->
                if (state is DetailedShowsState.ShowsData) {
                    // While selecting, the search bar is hidden. Otherwise it appears only once
                    // data is shown.
                    val topBarState = if (isSelectMode) {
                        ShowsTopBarState.NONE
                    } else {
                        ShowsTopBarState.SEARCH
                    }
                    showsTopBarHolder.setTopBarState(topBarState)
                    changeButtonMode()
                    // Container buttons are refreshed only for renders that do not follow a
                    // selection toggle.
                    if (withDiff.not()) {
                        viewState.changeContainerButtonsVisibility()
                    }
                    // The copy applies the current withDiff, overriding the value captured when
                    // the state was created.
                    viewState.render(state.copy(withDiff = withDiff))
                } else {
                    viewState.render(state)
                }
            })
        // The selection bar is shown while at least one show is selected, and its text reports the
        // map size.
        bindSubscriptionAsync(selectedShowsRelay, { selectedShowsMap ->
            viewState.changeVisibilitySelectShows(selectedShowsMap.isNotEmpty())
            viewState.setSelectedShowsText(
                resourceManager.getString(
                    R.string.shared_selected_x_shows,
                    selectedShowsMap.size
                )
            )
        })
    }

    private fun getUserId(): Long = profileInteractor.getFromCache().id
    private fun isFromRentalDepartment() = profileInteractor.getFromCache().isFromRentalDepartment

    /**
     * Toggles membership: an id that is already present is removed, otherwise it is stored with
     * hasTicket || isOtherAgency. Any open alert is cleared, and withDiff marks the next render as
     * a selection change.
     */
    override fun onSelectShowClick(id: Long, hasTicket: Boolean, isOtherAgency: Boolean) {
        withDiff = true
        viewState.fillAlert(AlertUi.Empty)
        // The relay was created with a default map, which the !! relies on. The same map instance
        // is edited and then emitted again.
        val selected = selectedShowsRelay.value!!
        if (selected.containsKey(id)) {
            selected.remove(id)
        } else {
            selected[id] = hasTicket || isOtherAgency
        }
        selectedShowsRelay.accept(selected)
    }

    /**
     * Removes every listener key this presenter registers, including the one-shot keys, in case a
     * flow was left unfinished.
     */
    override fun onDestroy() {
        super.onDestroy()
        ResultBroadcasters.removeResultListener(12202023)
        ResultBroadcasters.removeResultListener(2499)
        ResultBroadcasters.removeResultListener(1138)
        ResultBroadcasters.removeResultListener(1116)
        ResultBroadcasters.removeResultListener(23041995)
        ResultBroadcasters.removeResultListener(13579)
        ResultBroadcasters.removeResultListener(177125566)
    }

    override fun onBannerShow(banner: ApplicationBanner) = appBannerFacade.onBannerShow(banner)

    override fun onNegativeClick(banner: ApplicationBanner) = appBannerFacade.onNegativeClick(banner)

    override fun onPositiveClick(banner: ApplicationBanner) = appBannerFacade.onPositiveClick(banner)

    override fun onStubErrorActionClick() = onRetryClick()

    override fun onStubActionClick() = stubFacade.onActionClick()

    /**
     * The finish-result listener is registered before opening the detail screen, so a show
     * finished or canceled there still produces a snackbar here.
     */
    override fun onCardClick(showId: Long) {
        addShowSuccessFinishListener()
        fragmentRouter.forward(
            Screens.ShowDetailScreen(
                id = showId,
                eventId = 0,
                isCustomerShows = isCustomerShows
            )
        )
    }

    /**
     * The date picker opens on the show's own date, or on now when it has none. Listener 1138
     * handles a single result and removes itself, and a non-Date result fails the require.
     */
    override fun onDateClick(showId: Long, showDate: Date?) {
        showDate.let { viewState.showDatePicker(it ?: Date(), Date(Date().time)) }
        ResultBroadcasters.setResultListener(1138) { date ->
            require(date is Date)
            openTimeSelect(showId, showDate, date)
            ResultBroadcasters.removeResultListener(1138)
        }
    }

    /**
     * isCancel selects CANCEL or DONE criteria, and isNewComplex selects which finish dialog is
     * opened. Both dialogs report back through listener 2499.
     */
    override fun onFinishShowClick(showId: Long, isNewComplex: Boolean, isCancel: Boolean) {
        val data = FinishShowArguments(
            showId = showId,
            criteriaType = if (isCancel) CriteriaType.CANCEL else CriteriaType.DONE,
            isShowFromBuyer = isCustomerShows,
            isFromList = true
        )
        if (isNewComplex) dialogRouter.forward(Screens.FinishShowScreen(data))
        else dialogRouter.forward(Screens.FinishShowByObjectScreen(data))
        addShowSuccessFinishListener()
    }

    /**
     * The listener is set before the ticket picker opens, and results that are not a ShortTicket
     * are ignored. It is not removed here and stays until onDestroy.
     */
    override fun onClientClick(showId: Long, ticketId: Long) {
        ResultBroadcasters.setResultListener(177125566) {
            if (it is ShortTicket)
                checkObjectsBeforeAddShows(it.id, showId, ticketId)
        }
        dialogRouter.forward(TicketScreens.TicketSelectScreen(SelectTicketForShowDelegate))
    }

    fun onStatusClick() {
        viewState.showStatusSelectSheet(showsCountStatuses)
    }

    /**
     * The statuses are stored in the field and in the delegate before paginator.restart, so the
     * first new page request already uses them. Afterwards the selector title and items are
     * rebuilt.
     */
    fun onStatusSelected(statuses: List<ShowsTabStatus>) {
        stateRelay.accept(DetailedShowsState.Progress)
        showsTopBarHolder.setTopBarState(ShowsTopBarState.NONE)
        this.selectedStatuses = statuses
        presenterDelegate.showsStatuses = statuses
        paginator.restart()
        configureShowsStatuses()
        ShowAnalyticsEvent.SHOWS_FILTER.sendToAnalytic()
    }

    /**
     * Shows type 0 only shows a non-cancelable info dialog. Every other type logs SHOWS_ADD and
     * opens the type chooser.
     */
    fun onAddShow() {
        if (currentShowsType == 0) {
            dialogRouter.showDialog(
                arguments = DialogFragment.Arguments(
                    messageRes = R.string.shows_create_show_by_objects,
                    positiveButtonTextRes = R.string.shared_understandably,
                    isCancelable = false,
                )
            )
        } else {
            ShowAnalyticsEvent.SHOWS_ADD.sendToAnalytic()
            viewState.showSelectDialog()
        }
    }

    /**
     * Any other ShowType value does nothing.
     */
    fun onTypeSelected(showType: ShowType) {
        when (showType) {
            ShowType.OTHER_AGENCY -> dialogRouter.forward(getOtherAgencyScreen())
            ShowType.OBJECT_OR_NEWHOUSE -> goToSearchScreen()
            else -> Unit
        }
    }

    /**
     * Select mode opens only when the item has active shows. Otherwise an info snackbar is shown
     * and the mode is unchanged.
     */
    override fun onItemLongClick(hasActiveShows: Boolean) {
        if (hasActiveShows) {
            onSelectStateClick()
        } else {
            snackBarInteractor.showSnackbarV2(
                SnackbarData(
                    iconStyle = SnackbarIconStyle.Info,
                    textRes = R.string.shows_actions_only_available_open
                )
            )
        }
    }

    fun loadNewPage() {
        paginator.loadNewPage()
    }

    /**
     * Leaves select mode. updateContent restarts the list without ended or canceled statuses, and
     * the selection is then cleared.
     */
    fun onScheduleStateClick() {
        isSelectMode = false
        updateContent()
        showsTabHolder.setVisibilityTab(true)
        selectedShowsRelay.accept(mutableMapOf())
    }

    /**
     * Enters select mode and hides the tabs. updateContent drops ended and canceled statuses, so
     * only open shows can be selected.
     */
    fun onSelectStateClick() {
        isSelectMode = true
        showsTabHolder.setVisibilityTab(false)
        updateContent()
    }

    /**
     * Example: a selection of {5=false, 7=false} gives hasSelected false, so CLOSE is removed and
     * only the other actions are offered.
     */
    fun onSelectShowsClick() {
        val hasSelected = selectedShowsRelay.value!!.containsValue(true)
        val list = menuItems.filter {
            !(it == ShowsActionItem.CLOSE && !hasSelected)
        }
        viewState.showSelectedShowsBottomSheet(list)
    }

    /**
     * CANCEL asks for confirmation and then cancels every selected show. CLEAR_ALL only empties
     * the selection and stays in select mode.
     */
    fun onPopupItemClick(item: ShowsActionItem) {
        when (item) {
            ShowsActionItem.CLOSE -> {
                closeSelectedShow()
            }
            ShowsActionItem.CANCEL -> showDialog(
                messageRes = R.string.shows_do_really_want_finish_selected_shows,
                closeBtnRes = R.string.shared_no,
                finishBtnRes = R.string.shared_cancel_shows
            ) { completeShows(false) }
            ShowsActionItem.CLEAR_ALL -> {
                selectedShowsRelay.accept(mutableMapOf())
            }
            else -> Unit
        }
    }

    /**
     * selectedTicketId is the ticket chosen in the picker, and ticketId is the show's current
     * ticket. If the check reports that ticketId already has shows, an info snackbar is shown.
     * Otherwise the chosen ticket is attached. The loader runs from subscribe to result, and the
     * error retry repeats the whole check.
     */
    private fun checkObjectsBeforeAddShows(selectedTicketId: Long, showId: Long, ticketId: Long) {
        bindSubscriptionAsync(
            showsInteractor.checkObjectsBeforeAddShows(
                ticketId = selectedTicketId,
                ticketsIds = listOf(ticketId)
            ),
            onSuccess = {
                loaderOverlayInteractor.finishLoading()
                if (it.alreadyWithShowsTickets.contains(ticketId)) {
                    snackBarInteractor.showSnackbarV2(
                        SnackbarData(
                            iconStyle = SnackbarIconStyle.Info,
                            textRes = R.string.shows_already_an_open_error
                        )
                    )
                } else {
                    addTicketToShow(selectedTicketId, showId)
                }
            },

            onSubscribe = {
                viewState.fillAlert(AlertUi.Empty)
                loaderOverlayInteractor.startLoading()
            },

            onError = {
                loaderOverlayInteractor.finishLoading()
                showError(it) {
                    checkObjectsBeforeAddShows(
                        selectedTicketId = selectedTicketId,
                        showId = showId,
                        ticketId = ticketId
                    )
                }
            }
        )
    }

    /**
     * On success only the list restarts and counters are not reloaded. The retry callback repeats
     * the same add.
     */
    private fun addTicketToShow(ticketId: Long, showId: Long) {
        bindSubscriptionAsync(
            showsInteractor.addTicketToShow(
                ticketId = ticketId,
                showId = showId
            ),
            onComplete = {
                loaderOverlayInteractor.finishLoading()
                paginator.restart()
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(
                        iconStyle = SnackbarIconStyle.Success,
                        textRes = R.string.shows_client_has_been_added
                    )
                )
            },
            onSubscribe = {
                loaderOverlayInteractor.startLoading()
                viewState.fillAlert(AlertUi.Empty)
            },
            onError = {
                loaderOverlayInteractor.finishLoading()
                showError(it) {
                    addTicketToShow(ticketId = ticketId, showId = showId)
                }
            }
        )
    }

    /**
     * The listener is wrapped in a ResultListener and passed to the dialog, so it runs when the
     * dialog delivers its result. title defaults to "".
     */
    private fun showDialog(
        title: String = "",
        messageRes: Int,
        closeBtnRes: Int,
        finishBtnRes: Int,
        listener: () -> Unit,
    ) {
        val buttonNotificationDialogResultListener = ResultListener { listener.invoke() }
        dialogRouter.showDialog(
            arguments = DialogFragment.Arguments(
                title = title,
                messageRes = messageRes,
                positiveButtonTextRes = finishBtnRes,
                negativeButtonTextRes = closeBtnRes,
                resultListener = buttonNotificationDialogResultListener
            )
        )
    }

    /**
     * Example: statuses [PLANNED, ENDED] become [PLANNED] and the list restarts. If only ENDED or
     * CANCELED were chosen, the list becomes empty, and configureShowsStatuses then falls back to
     * a planned plus unplanned title.
     */
    private fun updateContent() {
        withDiff = false
        presenterDelegate.isSelectMode = isSelectMode
        selectedStatuses = selectedStatuses.filterNot {
            it in listOf(
                ShowsTabStatus.ENDED,
                ShowsTabStatus.CANCELED
            )
        }
        onStatusSelected(selectedStatuses)
        viewState.setSelectMode(isSelectMode)
    }

    /**
     * Only planned and unplanned counts among the selected statuses matter. For example, with
     * [PLANNED] and a planned count of 0, CREATE is shown outside select mode. Select mode always
     * shows BACK.
     */
    private fun changeButtonMode() {
        val isAnyCount = selectedStatuses
            .filter { it in listOf(ShowsTabStatus.PLANNED, ShowsTabStatus.UNPLANNED) }
            .any { getShowCountByStatus(it) > 0 }
        val mode =
            if (isSelectMode) ButtonMode.BACK else if (isAnyCount) ButtonMode.SELECTION_AND_CREATE else ButtonMode.CREATE
        viewState.changeButtonMode(mode)
    }

    /**
     * Customer shows request customer counts and other types request object counts. On success the
     * selector is rebuilt, but the button mode waits for the next ShowsData render.
     */
    private fun loadShowsCountType() {
        val currentShowCountType = if (isCustomerShows) {
            ShowCountType.SHOWS_COUNT_CUSTOMER
        } else {
            ShowCountType.SHOWS_COUNT_OBJECTS
        }
        bindSubscriptionAsync(
            showsInteractor.getGroupedShowsCount(
                type = currentShowCountType
            ),
            onSuccess = {
                showsCount = it
                configureShowsStatuses()
            })
    }

    /**
     * Example with {5=true, 7=false}: completing (true) sends only [5], while canceling (false)
     * sends [5, 7]. On success select mode ends, counters reload, the list restarts without ended
     * or canceled statuses, the tabs return and the selection is cleared.
     */
    private fun completeShows(isCompleted: Boolean) {
        val selected = selectedShowsRelay.value!!
            .mapNotNull {
                if (it.value || !isCompleted) it.key to it.value else null
            }.toMap()
        bindSubscriptionAsync(
            showsInteractor.completeShows(
                selected.keys.toList(),
                if (isCustomerShows) com.veltario.models.mnemonic.shows.ShowType.BUY
                else com.veltario.models.mnemonic.shows.ShowType.SELL,
                isCompleted
            ),
            onComplete = {
                loaderOverlayInteractor.finishLoading()
                val result =
                    if (isCompleted) R.string.shared_shows_finished else R.string.shared_shows_canceled
                snackBarInteractor.showSnackbarV2(SnackbarData(textRes = result))
                isSelectMode = false
                loadShowsCountType()
                updateContent()
                showsTabHolder.setVisibilityTab(true)
                selectedShowsRelay.accept(mutableMapOf())
            },
            onSubscribe = {
                viewState.fillAlert(AlertUi.Empty)
                loaderOverlayInteractor.startLoading()
            },
            onError = {
                loaderOverlayInteractor.finishLoading()
                showError(it) {
                    completeShows(isCompleted)
                }
            }
        )
    }

    /**
     * Returns the first matching count, or 0 when the status is absent or its count is null.
     */
    private fun getShowCountByStatus(status: ShowsTabStatus) =
        showsCount.firstOrNull { it.status == status }?.count.orZero()

    /**
     * The title lists names when more than one status is selected, uses the pattern with name and
     * count for exactly one, and falls back to planned and unplanned names when none is selected.
     * Items with a count of 0 are disabled.
     */
    private fun configureShowsStatuses() {
        val title = if (selectedStatuses.size > 1) {
            selectedStatuses.joinToString { resourceManager.getString(it.res) }
        } else {
            selectedStatuses.firstOrNull()?.let { status ->
                resourceManager.getString(
                    R.string.shows_spinner_pattern,
                    resourceManager.getString(status.res),
                    getShowCountByStatus(status)
                )
            } ?: listOf(
                ShowsTabStatus.PLANNED,
                ShowsTabStatus.UNPLANNED
            ).joinToString { resourceManager.getString(it.res) }
        }
        showsCountStatuses = ShowsTabStatus.getTabStatuses().map { status ->
            val countByStatus = getShowCountByStatus(status)
            ShowsTabSelectorItem(
                tabStatus = status,
                count = countByStatus,
                isSelected = selectedStatuses.contains(status),
                isEnabled = countByStatus > 0
            )
        }
        viewState.setStatusSelector(title)
    }

    /**
     * Logs the analytics event and switches the bottom tab through BottomDeeplinkData(0, null).
     */
    private fun goToSearchScreen() {
        ShowAnalyticsEvent.SHOWS_ADD_ОBJECT_JK.sendToAnalytic()
        bottomTabHolder.setSelectTab(
            BottomDeeplinkData(0, null)
        )
    }

    /**
     * Building the screen also registers listener 23041995. Its result re-broadcasts true on
     * 12202023, which runs this presenter's own refresh listener.
     */
    private fun getOtherAgencyScreen(): TicketScreens.TicketSelectScreen {
        ResultBroadcasters.setResultListener(23041995) {
            ResultBroadcasters.sendResult(12202023, true)
        }
        ShowAnalyticsEvent.SHOWS_ADD_AN.sendToAnalytic()
        return TicketScreens.TicketSelectScreen(CreateOtherAgencyShowByClientDelegate)
    }

    /**
     * Example: no query or "ab" (length below 3) keeps the banner, while "abc" hides it for search
     * results.
     */
    private fun getBanner() =
        if (presenterDelegate.query?.length.orZero() < VALID_QUERY_LENGTH) {
            appBanner
        } else {
            ApplicationBanner.Empty
        }

    /**
     * Restarts from the first page with Progress shown, as the stub's error button expects.
     */
    private fun onRetryClick() {
        stateRelay.accept(DetailedShowsState.Progress)
        showsTopBarHolder.setTopBarState(ShowsTopBarState.NONE)
        paginator.restart()
    }

    /**
     * Customer shows (type 1) pick the tenants or customers message from the profile. Every other
     * type uses the objects stub.
     */
    private fun notFoundStub() {
        showsTopBarHolder.setTopBarState(ShowsTopBarState.NONE)
        changeButtonMode()
        viewState.changeContainerButtonsVisibility()
        val stubState =
            if (currentShowsType == 1) DetailedShowsState.NotFoundShowsByCustomers(
                if (isFromRentalDepartment()) R.string.shows_not_found_by_tenants else R.string.shows_not_found_by_customers
            )
            else DetailedShowsState.NotFoundShowsByObjects
        stateRelay.accept(stubState)
    }

    /**
     * The time picker starts from the show's existing time, or from the picked date's time when
     * the show has no date. Listener 1116 removes itself after any result, and a result that is
     * not a Time is dropped without saving. The chosen time is written into selectedDate itself.
     */
    private fun openTimeSelect(showId: Long, showDate: Date?, selectedDate: Date) {
        val selectedHour = selectedDate.hours
        val selectedMinute = selectedDate.minutes
        viewState.showTimePicker(
            Time(
                hour = showDate?.hours ?: selectedHour,
                minute = showDate?.minutes ?: selectedMinute
            )
        )
        ResultBroadcasters.setResultListener(1116) { time ->
            (time as? Time)?.let {
                selectedDate.hours = it.hour
                selectedDate.minutes = it.minute
                editShowDate(showId, showDate, selectedDate)
            }
            ResultBroadcasters.removeResultListener(1116)
        }
    }

    /**
     * The snackbar says the date was set when the show had none, and changed otherwise. Success
     * broadcasts true on 12202023, which reloads counters and the list. A retry resends the same
     * selectedDate.
     */
    private fun editShowDate(showId: Long, showDate: Date?, selectedDate: Date) {
        bindSubscriptionAsync(
            showsInteractor.editShowDate(
                showId = showId,
                showDate = selectedDate
            ),
            onComplete = {
                loaderOverlayInteractor.finishLoading()
                ShowAnalyticsEvent.SHOWS_CHANGE_DATE_SUCCESS.sendToAnalytic()
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(
                        textRes = if (showDate == null) R.string.shared_date_set else R.string.shared_date_changed
                    )
                )
                ResultBroadcasters.sendResult(12202023, true)
            },
            onSubscribe = {
                viewState.fillAlert(AlertUi.Empty)
                loaderOverlayInteractor.startLoading()
            },
            onError = {
                loaderOverlayInteractor.finishLoading()
                ShowAnalyticsEvent.SHOWS_CHANGE_DATE_ERROR.sendToAnalytic()
                showError(it) {
                    editShowDate(showId = showId, showDate = showDate, selectedDate = selectedDate)
                }
            }
        )
    }

    /**
     * Network errors are checked before server errors. cb becomes the alert's retry action, and
     * close only clears the alert.
     */
    private fun showError(error: Throwable, cb: () -> Unit) {
        val closeClick = { viewState.fillAlert(AlertUi.Empty) }
        val alert = when {
            error.isNetworkError() -> AlertUi.NetworkError(cb, closeClick)
            error.isServerError() -> AlertUi.ServiceError(cb, closeClick)
            else -> AlertUi.SimpleError(cb, closeClick)
        }
        viewState.fillAlert(alert)
    }

    /**
     * An Int equal to CriteriaType.DONE.id shows the finish text, any other Int shows the canceled
     * text, and non-Int results are ignored.
     */
    private fun addShowSuccessFinishListener() {
        ResultBroadcasters.addResultListener(2499) {
            if (it is Int)
                snackBarInteractor.showSnackbarV2(SnackbarData(
                    messageRes =
                        if (it == CriteriaType.DONE.id) R.string.shows_finish_success
                        else R.string.shows_canceled
                ))
        }
    }

    /**
     * selectedCount holds the number of false entries. Example {5=true, 7=false, 9=true}:
     * selectedCount is 1 and totalCount is 3, so the title shows 2 of 3. With no false entries a
     * plain confirmation is used, and both dialogs call completeShows(true).
     */
    private fun closeSelectedShow() {
        val selectedCount = selectedShowsRelay.value!!.values.count { it.not() }
        val totalCount = selectedShowsRelay.value!!.size
        if (selectedCount.isNullOrZero()) {
            showDialog(
                messageRes = R.string.shows_do_really_want_close_selected_shows,
                closeBtnRes = R.string.grid_back,
                finishBtnRes = R.string.shows_close
            ) { completeShows(true) }
        } else {
            showDialog(
                title = resourceManager.getString(
                    R.string.shared_completion,
                    totalCount - selectedCount,
                    totalCount
                ),
                messageRes = R.string.shows_client_one_parties_is_not_selected,
                closeBtnRes = R.string.shared_cancel,
                finishBtnRes = R.string.shows_close
            ) { completeShows(true) }
        }
    }

    companion object {
        /**
         * Milliseconds to wait after the last query change before it is applied.
         */
        private const val QUERY_CHANGED_DEBOUNCE = 200L
        /**
         * Minimum non-empty query length that restarts the search and hides the banner.
         */
        private const val VALID_QUERY_LENGTH = 3
    }
}
