/*
 * Drives a ticket list screen: it loads ticket counts, shows either tabs or a paginated search
 * result, routes ticket clicks to ticket screens or into uploading shared files, and sends
 * analytics events along the way. Counts from checkTickets and the search query meet in one
 * combineLatest stream set up in init. That stream chooses between the no-tickets stub, the tab
 * view and a restarted paginated search. requestPage builds its filter from currentPage,
 * screenType and the current query, so tab changes and query changes shape the next page request.
 * Sort choice and refresh requests are shared through TicketListHolder, whose needRefresh relay
 * reloads the counts.
 */
package com.quararo.ticketsries.searchold

import com.talmetec.reportError
import com.talmetec.sendToAnalytic
import com.core.models.data.ticket.Status
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.network.exstensions.isFailedConnectToDevelopers
import com.core.stuffs.numbers.orZero
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.ipaddress.analytic.UnblockIpScreenName
import com.veltario.ipaddress.facade.IpAddressFacade
import com.veltario.objectsui.analytics.ShareAnalyticsEvent.SHARE_RIES_UPLOAD_DOC_ERROR
import com.veltario.objectsui.analytics.ShareAnalyticsEvent.SHARE_RIES_UPLOAD_DOC_SUCCESS
import com.veltario.objectsui.analytics.ShareAnalyticsEvent.SHARE_RIES_UPLOAD_PHOTO_ERROR
import com.veltario.objectsui.analytics.ShareAnalyticsEvent.SHARE_RIES_UPLOAD_PHOTO_SUCCESS
import com.veltario.objectsui.analytics.ShareAnalyticsEvent.SHARE_RIES_UPLOAD_PLAN_ERROR
import com.veltario.objectsui.analytics.ShareAnalyticsEvent.SHARE_RIES_UPLOAD_PLAN_SUCCESS
import com.veltario.uikit.alert.AlertUi.Empty
import com.veltario.uikit.alert.AlertUi.NetworkError
import com.veltario.uikit.alert.AlertUi.ServiceError
import com.veltario.uikit.alert.AlertUi.SimpleError
import com.veltario.uikit.banner.ApplicationBanner
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.objects.estate.layouts.EstateLayoutsInteractor
import com.quararo.objects.estate.photos.EstatePhotosInteractor
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.TicketsShareDocuments
import com.quararo.ticketsries.analytic.MortgageTicketAnalyticEvent
import com.quararo.ticketsries.analytic.MortgageTicketAnalyticEvent.TICKETS_LIST_MORT_OPEN_TICKET
import com.quararo.ticketsries.analytic.MortgageTicketAnalyticEvent.TICKETS_LIST_OPEN_TYPE_MORTGAGE
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.quararo.ticketsries.analytic.TicketAnalyticEvent.TICKETS_LIST_LOAD_ERROR
import com.quararo.ticketsries.analytic.TicketAnalyticEvent.TICKETS_LIST_OPEN_TICKET
import com.quararo.ticketsries.analytic.TicketAnalyticEvent.TICKETS_LIST_OPEN_TYPE
import com.quararo.ticketsries.analytic.TicketAnalyticEvent.TICKET_LIST_OPEN_RECOMEND_WITH_RISK
import com.quararo.ticketsries.business.analytics.EditAnalyticsEvent
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.business.ticket.TicketListHolder
import com.quararo.ticketsries.business.ticket.documents.TicketDocumentsInteractor
import com.quararo.ticketsries.data.ticket.BaseTicketPreviewUi
import com.quararo.ticketsries.data.ticket.TicketSortOption
import com.quararo.ticketsries.data.ticket.TicketsFilter
import com.quararo.ticketsries.data.ticket.count.TicketsCount
import com.quararo.ticketsries.data.ticket.count.count
import com.quararo.ticketsries.listold.BaseTicketsListPresenter
import com.quararo.ticketsries.listold.delegates.TicketPreviewListener
import com.quararo.ticketsries.navigation.TicketNavigator
import com.quararo.ticketsries.navigation.TicketScreens
import com.quararo.ticketsries.navigation.TicketsListNavigator
import com.quararo.ticketsries.share.ShareDocumentParams
import com.quararo.ticketsries.tabs.ScreenType
import com.quararo.ticketsries.tabs.ScreenType.COMPILATIONS
import com.quararo.ticketsries.tabs.ScreenType.Companion.getMedia
import com.quararo.ticketsries.tabs.ScreenType.DEFAULT
import com.quararo.ticketsries.tabs.ScreenType.SHARE_FILE
import com.quararo.ticketsries.tabs.ScreenType.SHARE_LAYOUT
import com.quararo.ticketsries.tabs.ScreenType.SHARE_PHOTO
import com.quararo.ticketsries.tabs.TicketPageAll
import com.quararo.ticketsries.tabs.TicketPageItem
import com.quararo.ticketsries.tabs.TicketPageMortgage
import com.quararo.ticketsries.tabs.TicketPageNew
import com.quararo.ticketsries.tabs.TicketRecommendations
import com.quararo.ticketsries.tabsold.getTicketPages
import com.jakewharton.rxrelay2.BehaviorRelay
import com.dratatix.KeyValueStorage
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import network.HttpError
import network.UploadFile

/**
 * screenType and shareDocuments are fixed for the presenter's lifetime. In SHARE_FILE and the
 * media share modes, a ticket click uploads shareDocuments instead of opening the ticket.
 */
class TicketsPresenter(
    override val schedulers: SchedulersProvider,
    @TicketsShareDocuments
    private val shareDocuments: List<ShareDocumentParams>,
    @TicketsScreenType
    val screenType: ScreenType,
    private val estatePhotosInteractor: EstatePhotosInteractor,
    private val estateLayoutsInteractor: EstateLayoutsInteractor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val ticketDocumentsInteractor: TicketDocumentsInteractor,
    private val ticketNavigator: TicketNavigator,
    private val ticketInteractor: TicketInteractor,
    private val resourceManager: ResourceManager,
    private val fragmentRouter: FragmentRouter,
    private val ticketListHolder: TicketListHolder,
    internal val ipAddressFacade: IpAddressFacade,
    private val ticketsListNavigator: TicketsListNavigator,
    private val stubFacade: StubFacade,
    private val keyValueStorage: KeyValueStorage
) : RxMvpPresenter<TicketsView>(),
    BaseTicketsListPresenter,
    TicketPreviewListener {

    /**
     * Set by onTicketClick and read later by onDocumentTypeSelected once the document type choice
     * returns. If no ticket was clicked yet, that listener does nothing.
     */
    private var ticketId: Long? = null

    /**
     * Starts empty, so the length checks in init and requestPage treat the list as not searching
     * until the text is longer than two characters.
     */
    private val queryRelay = BehaviorRelay.createDefault("")
    /**
     * Has no initial value, so the combine in init emits nothing until checkTickets delivers the
     * first count.
     */
    private val countRelay: BehaviorRelay<TicketsCount> = BehaviorRelay.create()

    /**
     * Each page is fetched through requestPage, which treats page 1 as offset 0. Every view
     * callback below maps a paginator state onto the matching view method.
     */
    private val paginator = PaginatorV2(
        requestFactory = { page: Int -> requestPage(page) },
        viewController = object : PaginatorV2.EmptyViewController<BaseTicketPreviewUi> {
            override fun showData(data: List<BaseTicketPreviewUi>) {
                viewState.showData(data)
            }

            override fun showRefreshProgress() {
                viewState.showLoader()
            }

            override fun showRefreshError(error: Throwable) {
                viewState.showErrorStub(error)
            }

            // A failed refresh and an error on an empty list both show the same full-screen error
            // stub.
            override fun showEmptyError(error: Throwable) {
                viewState.showErrorStub(error)
            }

            override fun showPageLoadingProgress() {
                viewState.showPageProgress()
            }

            override fun showEmptyProgress() {
                viewState.showLoader()
            }

            override fun showPageLoadingError(error: Throwable) {
                viewState.showPageError(error)
            }

            override fun hidePageLoadingProgress() {
                viewState.hidePageProgress()
            }

            // An empty result shows the not-found view; init reserves the no-tickets stub for a
            // total count of zero.
            override fun showEmptyView() {
                viewState.showNotFoundView()
            }
        }
    )

    /**
     * Restores the tab saved by setSelectedTab. A missing key, or an id that getTicketPageItemById
     * maps to null, falls back to the all-tickets page.
     */
    private var currentPage: TicketPageItem =
        keyValueStorage.getLong(TICKET_SELECTED_TAB_ID_KEY)?.let {
            TicketPageItem.getTicketPageItemById(it)
        } ?: TicketPageAll()

    /**
     * Only a Long result starts the upload: it becomes typeId, with no object id, for the ticket
     * stored in ticketId.
     */
    private val onDocumentTypeSelected = ResultListener { result ->
        if (result is Long) {
            ticketId?.let { uploadDocumentsToTicket(it, null, result) }
        }
    }

    companion object {
        private const val TICKET_SELECTED_TAB_ID_KEY = "TICKET_SELECTED_TAB_ID"
    }

    init {
        // Counts are requested first; the combine below renders only after both a count and a
        // debounced query exist.
        checkTickets()

        // distinctUntilChanged drops repeated queries, and the 200 ms debounce waits for typing to
        // pause. A new count re-renders at once with the last query, while query changes arrive at
        // most once per pause.
        Observable.combineLatest(
            countRelay,
            queryRelay.distinctUntilChanged()
                .debounce(200, TimeUnit.MILLISECONDS),
            BiFunction<TicketsCount, String, Pair<TicketsCount, String>> { val1, val2 -> val1 to val2 }
        ).bindSubscriptionAsync(
            { (count, query) ->
                val isOtherScreen = screenType !in listOf(DEFAULT, COMPILATIONS)
                // Share and media modes compute the total through count(isOtherScreen) with the
                // flag set, and the same flag selects the tab set.
                val ticketCount = count.all.count(isOtherScreen)
                // A zero total shows the no-tickets stub whatever the query is.
                if (ticketCount == 0) {
                    viewState.showNoTicketsStub()
                } else {
                    // For example, "ab" releases the paginator and shows the tabs with the current
                    // page selected. "abc" restarts the paginator, and requestPage then sends
                    // "abc" as the search text.
                    if (query.length <= 2) {
                        paginator.release()
                        viewState.showTabs(count.getTicketPages(isOtherScreen), currentPage)
                    } else {
                        if (query.length > 2) {
                            paginator.restart()
                        }
                    }
                }
                // Clears any alert left by an earlier upload error each time counts or the query
                // change.
                viewState.fillAlert(Empty)
            }
        )
        // skip(1) drops the first value the relay delivers, so only refresh requests made after
        // subscription reload the counts through checkTickets.
        ticketListHolder.needRefresh.skip(1).bindSubscriptionAsync(
            { checkTickets() }
        )
        // Each of these keys turns an incoming result into a needRefresh request, which the
        // subscription above turns into a new count load; onDestroy removes the keys.
        ResultBroadcasters.addResultListener(8814) {
            ticketListHolder.needRefresh.accept(true)
        }
        ResultBroadcasters.addResultListener(2323) {
            ticketListHolder.needRefresh.accept(true)
        }
        ResultBroadcasters.addResultListener(2324) {
            ticketListHolder.needRefresh.accept(true)
        }
        ResultBroadcasters.addResultListener(2324) {
            ticketListHolder.needRefresh.accept(true)
        }
        registerResult(onDocumentTypeSelected)
    }

    /**
     * Uploads every shared document and, on success, exits twice and opens a destination screen.
     * Each file becomes one Completable chosen by screenType: photos and layouts go to the estate
     * object (objectId, or 0 when null), and all others go to the ticket with typeId (0 when
     * null). Completable.concat runs them in list order and stops at the first failure. The retry
     * offered by showError calls this method again with the same arguments, so every file is sent
     * again.
     */
    internal fun uploadDocumentsToTicket(ticketId: Long, objectId: Long?, typeId: Long?) {
        Single.just(shareDocuments)
            .map {
                it.map { file ->
                    val uploadFile = UploadFile(file.name, file.uri)
                    when (screenType) {
                        SHARE_PHOTO -> estatePhotosInteractor.uploadPhotoByUrl(
                            uploadFile,
                            objectId.orZero()
                        )
                        // ignoreElement drops the layout call's result so it fits the same list of
                        // Completables as the other uploads.
                        SHARE_LAYOUT -> estateLayoutsInteractor.uploadLayoutByUrl(
                            uploadFile,
                            objectId.orZero()
                        ).ignoreElement()
                        else -> ticketDocumentsInteractor.uploadDocumentByUrl(
                            uploadFile, typeId.orZero(), ticketId = ticketId
                        )
                    }
                }
            }
            .flatMapCompletable { Completable.concat(it) }
            .doOnComplete {
                // doOnComplete and doOnError run before the subscriber callbacks below, so the
                // outcome event is sent before the loader is hidden and navigation starts.
                when (screenType) {
                    SHARE_PHOTO -> SHARE_RIES_UPLOAD_PHOTO_SUCCESS
                    SHARE_LAYOUT -> SHARE_RIES_UPLOAD_PLAN_SUCCESS
                    else -> SHARE_RIES_UPLOAD_DOC_SUCCESS
                }.sendToAnalytic()
            }
            .doOnError {
                when (screenType) {
                    SHARE_PHOTO -> SHARE_RIES_UPLOAD_PHOTO_ERROR
                    SHARE_LAYOUT -> SHARE_RIES_UPLOAD_PLAN_ERROR
                    else -> SHARE_RIES_UPLOAD_DOC_ERROR
                }.sendToAnalytic()
            }
            .bindSubscriptionAsync(
                onSubscribe = { loaderOverlayInteractor.startLoading() },
                onError = {
                    loaderOverlayInteractor.finishLoading()
                    showError(it) { uploadDocumentsToTicket(ticketId, objectId, typeId) }
                },
                onComplete = {
                    loaderOverlayInteractor.finishLoading()
                    fragmentRouter.exit()
                    fragmentRouter.exit()
                    when (screenType) {
                        // SHARE_FILE opens the documents of the ticket that received the files.
                        // SHARE_PHOTO opens the estate object screen, and every other screenType
                        // takes the layouts branch, which opens that screen too.
                        SHARE_FILE -> {
                            snackBarInteractor.showSnackbarV2(
                                SnackbarData(messageResId = R.string.shared_documents_uploaded),
                                viewId = R.id.coordinator
                            )
                            fragmentRouter.forward(TicketScreens.TicketDocumentsScreen(ticketId))
                        }
                        SHARE_PHOTO -> {
                            snackBarInteractor.showSnackbarV2(
                                SnackbarData(messageResId = R.string.shared_photos_added),
                                viewId = R.id.coordinator
                            )
                            ticketNavigator.forwardToEstateScreen(objectId.orZero())
                        }
                        else -> {
                            snackBarInteractor.showSnackbarV2(
                                SnackbarData(messageResId = R.string.shared_layouts_added),
                                viewId = R.id.coordinator
                            )
                            ticketNavigator.forwardToEstateScreen(objectId.orZero())
                        }
                    }
                }
            )
    }

    /**
     * Builds the filter for one page, then maps the tickets to preview models on the io scheduler
     * and delivers them on main. The mortgage tab ignores screenType and asks for open and closed,
     * non-archived mortgage tickets, including low-scored ones. Otherwise COMPILATIONS and the
     * media modes narrow statuses only while searching, and every other case sends an empty
     * filter.
     */
    fun requestPage(page: Int): Single<List<BaseTicketPreviewUi>> {
        val filter: TicketsFilter
        if (currentPage is TicketPageMortgage) {
            filter = TicketsFilter(
                types = listOf(TicketsFilter.Type.Mortgage),
                statuses = listOf(Status.OPEN, Status.CLOSED),
                isArchived = false,
                isShowLowScored = true
            )
        } else {
            if (screenType == COMPILATIONS) {
                //нужно передавать только новые, если ищем. По всем статусам если не ищем
                val statuses = if (queryRelay.value.length > 2) listOf(Status.OPEN) else null
                filter = TicketsFilter(statuses = statuses)
            } else {
                // Media share modes ask only for sale and lease tickets that have objects; while
                // searching, statuses are limited to OPEN and DEPOSIT.
                if (screenType in getMedia()) {
                    filter = TicketsFilter(
                        types = listOf(TicketsFilter.Type.Sale, TicketsFilter.Type.Lease),
                        statuses = if (queryRelay.value.length > 2) listOf(
                            Status.OPEN,
                            Status.DEPOSIT
                        ) else null,
                        ticketWithObjects = true
                    )
                } else {
                    filter = TicketsFilter()
                }
            }
        }
        // Pages hold 50 tickets each: page 1 starts at offset 0 and page 3 at offset 100. The
        // current query text is sent unchanged.
        val params = PaginationParams(50, (page - 1) * 50, queryRelay.value)
        // The sort is read from TicketListHolder on each call, so a choice stored by
        // onSortOptionSelected applies to the next page requested. sendMetrics attaches the start
        // and error metrics events to the request.
        return ticketInteractor.get(params, ticketListHolder.sortOption.value, filter = filter)
            .map { tickets -> tickets.map { it.toBaseTicketPreviewUi(resourceManager) } }
            .sendMetrics(
                TicketAnalyticEvent.TICKETS_LIST_METRICS_START_LOADING,
                TicketAnalyticEvent.TICKETS_LIST_METRICS_ERROR_LOADING
            )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
    }

    /**
     * Only a real tab switch can change the sort and sends an analytics event. currentPage is
     * assigned either way, and because requestPage reads it, the next page request uses the new
     * tab's filter.
     */
    fun onPageChanged(pageItem: TicketPageItem) {
        if (pageItem != currentPage) {
            val isMortgagePage = pageItem is TicketPageMortgage
            // Entering the mortgage or recommendations tab replaces a DEFAULT sort with
            // BY_DATE_CREATED and keeps any other choice. The !! requires sortOption to already
            // hold a value.
            if (isMortgagePage || pageItem is TicketRecommendations) {
                val sortOption = ticketListHolder.sortOption
                sortOption.accept(
                    sortOption.value!!.let { option ->
                        if (option == TicketSortOption.DEFAULT) TicketSortOption.BY_DATE_CREATED else option
                    }
                )
            }
            if (isMortgagePage) {
                TICKETS_LIST_OPEN_TYPE_MORTGAGE
            } else {
                TICKETS_LIST_OPEN_TYPE
            }.sendToAnalytic()
        }
        currentPage = pageItem
    }

    /**
     * On the mortgage, recommendations and new tabs, only the two date sorts are offered; on other
     * tabs, every TicketSortOption is offered. The first check matches tabs by id, and the second
     * uses TicketPageItem equality. On those tabs a stored DEFAULT is shown as BY_DATE_CREATED,
     * but nothing is stored until onSortOptionSelected runs.
     */
    fun onSortClick() {
        val currentSortValue = ticketListHolder.sortOption.value!!
        val sortValues = listOf(TicketPageMortgage(), TicketRecommendations(), TicketPageNew())
            .let {
                if (it.none { it.id == currentPage.id }) {
                    TicketSortOption.values().toList()
                } else {
                    listOf(TicketSortOption.BY_DATE_CREATED, TicketSortOption.BY_DATE_UPDATED)
                }
            }

        val selectedSortValue = if (currentPage in listOf(TicketPageMortgage(), TicketRecommendations(), TicketPageNew()) && currentSortValue == TicketSortOption.DEFAULT) {
            TicketSortOption.BY_DATE_CREATED
        } else {
            ticketListHolder.sortOption.value
        }

        viewState.showSortOptionsDialog(sortValues, selectedSortValue)
    }

    /**
     * Removes the result listener keys used in init and in onCreateTicketClick, then passes the
     * value of the current sort option to setSelectedSortValue.
     */
    override fun onDestroy() {
        super.onDestroy()
        ResultBroadcasters.removeResultListener(776)
        ResultBroadcasters.removeResultListener(2323)
        ResultBroadcasters.removeResultListener(2324)
        ResultBroadcasters.removeResultListener(2324)
        ResultBroadcasters.removeResultListener(8814)
        ticketListHolder.setSelectedSortValue(ticketListHolder.sortOption.value.value)
    }

    fun onRetryClick() {
        checkTickets()
    }

    /**
     * Status selection, page retry and banner callbacks have no effect on this screen.
     */
    override fun onStatusSelected(status: Status) {}

    override fun onPageRetryClick() {
    }

    override fun onPositiveClick(banner: ApplicationBanner) {}

    override fun onNegativeClick(banner: ApplicationBanner) {}

    override fun onBannerShow(banner: ApplicationBanner) {}

    /**
     * Stores the ticket for onDocumentTypeSelected, then chooses a path by mode first and tab
     * second. SHARE_FILE asks for a document type and uploads from the listener, and media modes
     * upload at once to the ticket's object. The mortgage tab sends a second analytics event and
     * opens the mortgage ticket screen; any other case opens the ticket through
     * ticketsListNavigator.
     */
    override fun onTicketClick(ticketId: Long, objectId: Long?) {
        TICKETS_LIST_OPEN_TICKET.sendToAnalytic()
        this.ticketId = ticketId
        if (screenType == SHARE_FILE) {
            ticketsListNavigator.onTicketWithDocumentsClick(ticketId, onDocumentTypeSelected)
        } else if (screenType in getMedia()) {
            uploadDocumentsToTicket(ticketId, objectId, null)
        } else if (currentPage is TicketPageMortgage) {
            TICKETS_LIST_MORT_OPEN_TICKET.sendToAnalytic()
            fragmentRouter.forward(TicketScreens.MortgageTicketScreen(ticketId, true))
        } else {
            ticketsListNavigator.onTicketClick(ticketId)
        }
    }

    /**
     * The listener on 776 fires once: when the edit screen reports back, the list is refreshed and
     * the listener removes itself. onDestroy also removes it if no result came.
     */
    override fun onCreateTicketClick() {
        fragmentRouter.forward(TicketScreens.EditTicketScreen())
        EditAnalyticsEvent.TICKETS_LIST_ADD_TICKET.sendToAnalytic()
        ResultBroadcasters.setResultListener(776) {
            ticketListHolder.needRefresh.accept(true)
            ResultBroadcasters.removeResultListener(776)
        }
    }

    override fun onStubErrorActionClick() {
        onRetryClick()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onRecommendationClick(ticketId: Long) {
        TICKET_LIST_OPEN_RECOMEND_WITH_RISK.sendToAnalytic()
        fragmentRouter.forward(TicketScreens.TicketRecommendationsScreen(ticketId))
    }

    /**
     * Stores the id that the currentPage initializer reads back when the presenter is next
     * created.
     */
    fun setSelectedTab() {
        keyValueStorage.putLong(TICKET_SELECTED_TAB_ID_KEY, currentPage.id)
    }

    /**
     * Goes through needRefresh, so a swipe reloads the counts the same way results from other
     * screens do.
     */
    fun onSwipeToRefresh() {
        ticketListHolder.needRefresh.accept(true)
    }

    /**
     * The text reaches the list only after the distinct and debounce steps in init.
     */
    fun onQueryChange(query: String) {
        queryRelay.accept(query)
    }

    /**
     * On the mortgage tab, only the two date sorts send an event and any other option sends none;
     * elsewhere, each option has its own event. The option is stored in TicketListHolder whether
     * or not an event was sent.
     */
    fun onSortOptionSelected(ticketSortOption: TicketSortOption) {
        when {
            currentPage is TicketPageMortgage -> when (ticketSortOption) {
                TicketSortOption.BY_DATE_CREATED -> MortgageTicketAnalyticEvent.TICKETS_LIST_MORT_SORT_CREATE
                TicketSortOption.BY_DATE_UPDATED -> MortgageTicketAnalyticEvent.TICKETS_LIST_MORT_SORT_UPDATE
                else -> null
            }
            else -> when (ticketSortOption) {
                TicketSortOption.BY_DATE_CREATED -> TicketAnalyticEvent.TICKETS_LIST_SORT_CREATE
                TicketSortOption.BY_DATE_UPDATED -> TicketAnalyticEvent.TICKETS_LIST_SORT_UPDATE
                TicketSortOption.HOT_CLIENT -> TicketAnalyticEvent.TICKETS_LIST_SORT_SCORE
                TicketSortOption.HAS_RISK -> TicketAnalyticEvent.TICKETS_LIST_SORT_RECS
                TicketSortOption.DEFAULT -> TicketAnalyticEvent.TICKETS_LIST_SORT_RECS_AND_SCORE
            }
        }?.sendToAnalytic()
        ticketListHolder.sortOption.accept(ticketSortOption)
    }

    /**
     * Has no effect here.
     */
    override fun onEndReached() {
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    /**
     * Loads the ticket counts into countRelay, which re-runs the combine in init. On failure, the
     * error is reported and shown as an error stub. When isFailedConnectToDevelopers holds, an IP
     * unblock check also runs, and if that check fails, an alert leads to the call dialog.
     */
    private fun checkTickets() {
        ticketInteractor.count()
            .bindSubscriptionAsync(
                onSuccess = { countRelay.accept(it) },
                onError = {
                    it.reportError(TICKETS_LIST_LOAD_ERROR)
                    if (it.isFailedConnectToDevelopers()) {
                        ipAddressFacade
                            .checkBlockedAndUnblockIfNeed(UnblockIpScreenName.TICKETS)
                            .bindSubscriptionAsync(
                                onError = {
                                    ipAddressFacade.showUnblockErrorAlert(UnblockIpScreenName.TICKETS) {
                                        viewState.showCallDialog()
                                    }
                                }
                            )
                    }
                    viewState.showErrorStub(it)
                },
                onSubscribe = { viewState.showLoader() }
            )
    }

    /**
     * Network errors are checked first, then HTTP errors that report a server error, and anything
     * else becomes a simple error. Every alert gets the retry action and a close action that
     * clears the alert.
     */
    private fun showError(error: Throwable, retryAction: () -> Unit) {
        val closeClick = { viewState.fillAlert(Empty) }
        val alertUi = when {
            error.isNetworkError() -> NetworkError(retryAction, closeClick)
            error is HttpError && error.isServerError() -> ServiceError(retryAction, closeClick)
            else -> SimpleError(retryAction, closeClick)
        }
        viewState.fillAlert(alertUi)
    }
}
