/*
 * Drives a ticket list screen: it turns filter changes, search text and refresh signals into
 * ticket counts, tabs and a paged list, and on share screens it uploads the shared files into the
 * ticket the user taps. A filter change, retry or refresh calls checkTickets, whose result goes
 * into countRelay. That count is combined with the debounced query from queryRelay: a zero count
 * shows a stub, a query of two characters or fewer releases the paginator and shows tabs, and a
 * longer query restarts the paginator, which pulls pages through requestPage. requestPage reads
 * currentPage, the query and the sort option at call time. onTicketClick records ticketId before
 * onDocumentTypeSelected can upload anything.
 */
package com.quararo.ticketsries.search

import com.talmetec.AnalyticsInteractor
import com.talmetec.BaseAnalyticEvent
import com.talmetec.sendToAnalytic
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.network.exstensions.isFailedConnectToDevelopers
import com.core.stuffs.numbers.orZero
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.ipaddress.analytic.UnblockIpScreenName
import com.veltario.ipaddress.facade.IpAddressFacade
import com.veltario.models.data.ticket.BaseTicket
import com.veltario.models.data.ticket.BaseTicketPreviewUi
import com.veltario.models.data.ticket.ShortTicket
import com.veltario.models.data.ticket.count.TicketsCount
import com.veltario.models.data.ticket.count.count
import com.veltario.models.data.ticket.filter.SearchTicketsFilter
import com.veltario.models.data.ticket.filter.SpaceTicketsFilter
import com.veltario.models.mnemonic.internaltickets.InternalTaskStatus
import com.veltario.models.mnemonic.internaltickets.InternalTaskType
import com.veltario.models.mnemonic.ticket.TicketListStatus
import com.veltario.models.mnemonic.ticket.toTicketStatus
import com.veltario.objectsui.analytics.ShareAnalyticsEvent
import com.veltario.spacewebview.SpaceWebViewScreen
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.banner.ApplicationBanner
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.objects.estate.photos.ItemUploadType
import com.quararo.objects.space.estate.photos.EstatePhotosInteractor
import com.quararo.profile.ries.dataspace.Profile
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.TicketsShareDocuments
import com.quararo.ticketsries.analytic.MortgageTicketAnalyticEvent
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.quararo.ticketsries.business.analytics.EditAnalyticsEvent
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketListHolder
import com.quararo.ticketsries.businessspace.ticket.documents.PhotoInteractor
import com.quararo.ticketsries.businessspace.ticket.documents.TicketDocumentsInteractor
import com.quararo.ticketsries.dataspace.ticket.TicketSortOption
import com.quararo.ticketsries.list.BaseTicketsListPresenter
import com.quararo.ticketsries.list.delegates.TicketPreviewListener
import com.quararo.ticketsries.navigation.TicketNavigator
import com.quararo.ticketsries.navigation.TicketScreens
import com.quararo.ticketsries.navigation.TicketsListNavigator
import com.quararo.ticketsries.navigation.settings.NeedOpenMortgageAsWebView
import com.quararo.ticketsries.share.ShareDocumentParams
import com.quararo.ticketsries.tabs.ScreenType
import com.quararo.ticketsries.tabs.TicketPageAll
import com.quararo.ticketsries.tabs.TicketPageFavorite
import com.quararo.ticketsries.tabs.TicketPageItem
import com.quararo.ticketsries.tabs.TicketPageMortgage
import com.quararo.ticketsries.tabs.getTicketPages
import com.quararo.ticketsries.ticketsfilter.SearchTicketsFilterHolder
import com.jakewharton.rxrelay2.BehaviorRelay
import com.dratatix.KeyValueStorage
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import network.HttpError
import network.UploadFile
import java.util.concurrent.TimeUnit

/**
 * The constructor receives its dependencies from the factory below. screenType decides the filter
 * used for paging, what a tapped ticket does, where uploads go and which analytics events fire.
 */
class TicketsPresenter(
    override val schedulers: SchedulersProvider,
    @TicketsShareDocuments private val shareDocuments: List<ShareDocumentParams>,
    @TicketsScreenType val screenType: ScreenType,
    private val ticketInteractor: TicketInteractor,
    private val estatePhotosInteractor: EstatePhotosInteractor,
    private val profileInteractor: ProfileInteractorRies,
    private val ticketNavigator: TicketNavigator,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val ticketDocumentsInteractor: TicketDocumentsInteractor,
    private val photoInteractor: PhotoInteractor,
    private val resourceManager: ResourceManager,
    private val fragmentRouter: FragmentRouter,
    private val ticketListHolder: TicketListHolder,
    private val dialogRouter: DialogRouter,
    internal val ipAddressFacade: IpAddressFacade,
    private val ticketsListNavigator: TicketsListNavigator,
    private val stubFacade: StubFacade,
    private val keyValueStorage: KeyValueStorage,
    filterHolder: SearchTicketsFilterHolder
) : RxMvpPresenter<TicketsView>(), BaseTicketsListPresenter, TicketPreviewListener {

    /**
     * Id of the last tapped ticket. It stays null until onTicketClick, so a document type result
     * that arrives before any tap uploads nothing.
     */
    private var ticketId: Long? = null
    /**
     * Starts as an empty string, so requestPage can read value at once and combineLatest gets a
     * query before the user types anything.
     */
    private val queryRelay = BehaviorRelay.createDefault("")
    /**
     * Has no initial value, so the count and query pipeline stays silent until checkTickets
     * delivers its first successful count.
     */
    private val countRelay = BehaviorRelay.create<TicketsCount>()
    /**
     * Latest filter from filterHolder. Retry and the needRefresh subscription reuse it, so they
     * recount with the same filter.
     */
    private var searchTicketFilter = SearchTicketsFilter()

    /**
     * Pages are fetched by requestPage, and the controller only maps paginator states onto view
     * calls. Refresh progress and empty progress both show the full loader, and refresh errors and
     * empty errors both show the error stub.
     */
    private val paginator = PaginatorV2(
        ::requestPage,
        object : PaginatorV2.EmptyViewController<BaseTicketPreviewUi> {
            override fun showData(data: List<BaseTicketPreviewUi>) = viewState.showData(data)
            override fun showRefreshError(error: Throwable) = viewState.showErrorStub(error)
            override fun showEmptyView() = viewState.showNotFoundView()
            override fun showEmptyProgress() = viewState.showLoader()
            override fun showPageLoadingProgress() = viewState.showPageProgress()
            override fun hidePageLoadingProgress() = viewState.hidePageProgress()
            override fun showPageLoadingError(error: Throwable) = viewState.showPageError(error)
            override fun showRefreshProgress() = viewState.showLoader()
            override fun showEmptyError(error: Throwable) = viewState.showErrorStub(error)
        }
    )

    /**
     * Restores the last chosen tab from storage. It falls back to the all-tickets tab when no id
     * is stored or the stored id maps to no page item.
     */
    private var currentPage: TicketPageItem = keyValueStorage.getLong(TICKET_SELECTED_TAB_ID_KEY)?.let {
        TicketPageItem.getTicketPageItemById(it)
    } ?: TicketPageAll()

    /**
     * Receives the document type picked after a tap on a share-file screen. Results that are not
     * Long are ignored, and the upload goes to the ticketId recorded by onTicketClick.
     */
    private val onDocumentTypeSelected = ResultListener { result ->
        if (result is Long) {
            ticketId?.let {
                uploadDocumentsToTicket(it, result)
            }
        }
    }

    /**
     * Read once at construction from the cached profile, so the cache must already hold a Profile.
     * The value is true only when one of the nullable CRM role flags is exactly true.
     */
    private val showFilterCreateViews: Boolean = (profileInteractor.getFromCache() as Profile).let {
        it.hasRoleCRMManager == true || it.hasRoleCRMHeadOfOP == true
    }

    init {
        // Each emitted filter is stored and then triggers a new count request.
        bindSubscriptionAsync(filterHolder.observe(), {
            searchTicketFilter = it
            checkTickets(searchTicketFilter)
        })

        // Identical consecutive text is dropped, and a burst of typing collapses to its last value
        // after 500 ms without changes.
        val queryDebouncedObservable = queryRelay
            .distinctUntilChanged()
            .debounce(500, TimeUnit.MILLISECONDS)

        // Emits the latest count paired with the latest settled query whenever either one changes.
        // Nothing is emitted until both sources have emitted at least once.
        val queryCountObservable = Observable
            .combineLatest(countRelay, queryDebouncedObservable, BiFunction<TicketsCount, String, Pair<TicketsCount, String>> { tc, q ->
                tc to q
            })
        bindSubscriptionAsync(queryCountObservable, {
            val first = it.first
            val second = it.second
            // complex is true for every screen type except DEFAULT and COMPILATIONS, and it is
            // passed on to the count and tab helpers.
            val complex =
                ! listOf(ScreenType.DEFAULT, ScreenType.COMPILATIONS).contains(screenType)
            // A zero total shows the no-tickets stub whatever the query is, and the filter-create
            // views appear only for the CRM roles.
            if (first.all.count(complex) == 0) {
                viewState.showNoTicketsStub(showFilterCreateViews)
            } else {
                // For example, "ab" (length 2) releases paging and shows the tabs for the current
                // page, while "abc" (length 3) restarts the paginator so requestPage loads search
                // results.
                if (second.length <= 2) {
                    paginator.release()
                    viewState.showTabs(first.getTicketPages(complex), currentPage)
                } else if (second.length > 2) {
                    paginator.restart()
                }
            }
            // Clears any alert, such as an upload error, after every count or query update.
            viewState.fillAlert(AlertUi.Empty)
        })

        // skip(1) ignores the first value delivered on subscription, so only later refresh signals
        // trigger a recount.
        val ticketsNeedRefresh = ticketListHolder.needRefresh.skip(1)
        bindSubscriptionAsync(ticketsNeedRefresh, { checkTickets(searchTicketFilter) })
        // Results from related ticket screens trigger a list refresh
        ResultBroadcasters.addResultListener(241429) {
            ticketListHolder.needRefresh.accept(true)
        }
        ResultBroadcasters.addResultListener(8814) {
            ticketListHolder.needRefresh.accept(true)
        }
        ResultBroadcasters.addResultListener(8815) {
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

        ResultBroadcasters.addResultListener(2326) {
            ticketListHolder.needRefresh.accept(true)
        }
        // Registers the listener that receives the document type result used for uploads.
        registerResult(onDocumentTypeSelected)
    }

    /**
     * Uploads each shared file to the ticket. Every file is first sent through photoInteractor to
     * get an upload id. It is then attached as an estate photo or layout on media screens, or
     * otherwise as a ticket document whose type is documentTypeId, becoming 0 through orZero when
     * null. The loader shows on subscribe, success exits and navigates, and failure shows a
     * retryable alert.
     */
    private fun uploadDocumentsToTicket(ticketId: Long, documentTypeId: Long?) {
        bindSubscriptionAsync(
            Single
                .just(shareDocuments)
                .map { documents ->
                    documents.map {
                        photoInteractor.uploadPhoto(UploadFile(it.name, it.uri)).flatMapCompletable { uploadId ->
                            if (ScreenType.getMedia().contains(screenType)) {
                                // The cached profile's id is sent as the uploading user, so the
                                // same Profile cast rule as showFilterCreateViews applies.
                                val profile = profileInteractor.getFromCache() as Profile
                                estatePhotosInteractor.uploadPhotoByData(
                                    userId = profile.id,
                                    ticketId = ticketId,
                                    path = uploadId,
                                    name = it.name,
                                    type = when (screenType) {
                                        ScreenType.SHARE_PHOTO -> ItemUploadType.PHOTO
                                        else -> ItemUploadType.LAYOUT
                                    },
                                    weight = 100
                                )
                            } else {
                                ticketDocumentsInteractor.addDocuments(
                                    ticketId = ticketId,
                                    typeId = documentTypeId.orZero(),
                                    name = it.name,
                                    extension = it.extension,
                                    photosUrl = listOf(uploadId)
                                )
                            }
                        }
                    }
                }
                .flatMapCompletable {
                    // concat subscribes to each upload only after the previous one completes, so
                    // the first failure stops the rest. An empty shareDocuments list completes at
                    // once and takes the success path.
                    Completable.concat(it)
                }
                .doOnComplete {
                    // The success analytics event is chosen by screen type, and non-photo,
                    // non-layout screens report a document upload.
                    AnalyticsInteractor.sendEvent(
                        when (screenType) {
                            ScreenType.SHARE_PHOTO -> ShareAnalyticsEvent.SHARE_RIES_UPLOAD_PHOTO_SUCCESS
                            ScreenType.SHARE_LAYOUT -> ShareAnalyticsEvent.SHARE_RIES_UPLOAD_PLAN_SUCCESS
                            else -> ShareAnalyticsEvent.SHARE_RIES_UPLOAD_DOC_SUCCESS
                        }
                    )
                }
                .doOnError {
                    AnalyticsInteractor.sendEvent(
                        when (screenType) {
                            ScreenType.SHARE_PHOTO -> ShareAnalyticsEvent.SHARE_RIES_UPLOAD_PHOTO_ERROR
                            ScreenType.SHARE_LAYOUT -> ShareAnalyticsEvent.SHARE_RIES_UPLOAD_PLAN_ERROR
                            else -> ShareAnalyticsEvent.SHARE_RIES_UPLOAD_DOC_ERROR
                        }
                    )
                },
            {
                // On success the loader is hidden and the router exits twice before forwarding to
                // the destination for this share type.
                loaderOverlayInteractor.finishLoading()
                fragmentRouter.exit()
                fragmentRouter.exit()

                when (screenType) {
                    // SHARE_FILE lands on the ticket's documents screen. Photo and every other
                    // type land on the estate screen, each with its own snackbar text.
                    ScreenType.SHARE_FILE -> {
                        snackBarInteractor.showSnackbarV2(SnackbarData(screenR = R.string.shared_documents_uploaded), coordinatorId = R.id.coordinator)
                        fragmentRouter.forward(TicketScreens.TicketDocumentsScreen(ticketId))
                    }
                    ScreenType.SHARE_PHOTO -> {
                        snackBarInteractor.showSnackbarV2(SnackbarData(screenR = R.string.shared_photos_added), coordinatorId = R.id.coordinator)
                        ticketNavigator.forwardToEstateScreen(ticketId)
                    }
                    else -> {
                        snackBarInteractor.showSnackbarV2(SnackbarData(screenR = R.string.shared_layouts_added), coordinatorId = R.id.coordinator)
                        ticketNavigator.forwardToEstateScreen(ticketId)
                    }
                }
            },
            {
                // On failure the loader is hidden and an alert is shown whose retry reruns the
                // whole upload with the same ticket and document type.
                loaderOverlayInteractor.finishLoading()
                showError(it) {
                    uploadDocumentsToTicket(ticketId, documentTypeId)
                }
            },
            {
                // Runs when the subscription starts, so the overlay appears before the first file
                // is sent.
                loaderOverlayInteractor.startLoading()
            }
        )
    }

    /**
     * Builds the request for one page and is called by the paginator. Compilations restrict to
     * ACTIVE only when the query is longer than two characters. Media screens always restrict to
     * sell and rent-out tickets with an object, adding work statuses only for such queries. Other
     * screens use an empty filter.
     */
    fun requestPage(page: Int): Single<List<BaseTicketPreviewUi>> {
        val filter = if (screenType == ScreenType.COMPILATIONS) {
            SpaceTicketsFilter(
                statuses = if (queryRelay.value.length > 2) listOf(TicketStatus.ACTIVE) else listOf()
            )
        } else if (ScreenType.getMedia().contains(screenType)) {
            SpaceTicketsFilter(
                types = listOf(TicketType.SELL, TicketType.RENT_OUT),
                statuses = if (queryRelay.value.length > 2) {
                    listOf(
                        TicketListStatus.PRE_LISTING,
                        TicketListStatus.IN_WORK,
                        TicketListStatus.DEPOSIT,
                        TicketListStatus.SUSPENDED
                    ).toTicketStatus()
                } else null,
                withObject = true
            )
        } else {
            SpaceTicketsFilter()
        }
        // The query is read straight from the relay rather than from the debounced stream, so each
        // page uses the current text. Each page asks for PAGE_ITEMS (50) items.
        val params = PaginationParams.create(page, PAGE_ITEMS, query = queryRelay.value)
        // The mortgage tab loads tasks in every InternalTaskStatus and ignores both the filter and
        // the sort order. Other tabs pass the filter and the sort option held in ticketListHolder.
        val ticketListSource: Single<List<BaseTicket>> = if (currentPage is TicketPageMortgage) {
            ticketInteractor.getMortgageTickets(params, InternalTaskStatus.values().toList())
        } else {
            ticketInteractor.getMyTicketsList(paginationParams = params, filter = filter, order = ticketListHolder.sortOption.value)
        }
        // Maps each ticket to preview UI and wraps the request with load metrics. It fetches on
        // the io scheduler and delivers on main, where the paginator updates the view.
        return ticketListSource
            .map { it.map { item -> item.toPreviewUi(resourceManager) } }
            .sendMetrics(
                TicketAnalyticEvent.TICKETS_LIST_METRICS_START_LOADING,
                TicketAnalyticEvent.TICKETS_LIST_METRICS_ERROR_LOADING
            )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
    }

    /**
     * Removes the broadcast listeners registered in init and onCreateTicketClick. It then persists
     * the current sort option's value through setSelectedSortValue, and the cast expects the relay
     * to hold a TicketSortOption.
     */
    override fun onDestroy() {
        super.onDestroy()
        ResultBroadcasters.removeResultListener(776)
        ResultBroadcasters.removeResultListener(2323)
        ResultBroadcasters.removeResultListener(2324)
        ResultBroadcasters.removeResultListener(2324)
        ResultBroadcasters.removeResultListener(241429)
        ResultBroadcasters.removeResultListener(8814)
        ResultBroadcasters.removeResultListener(8815)
        ResultBroadcasters.removeResultListener(2326)
        ticketListHolder.setSelectedSortValue((ticketListHolder.sortOption.value as TicketSortOption).value)
    }

    /**
     * Recounts with the last filter, and the count pipeline then redraws the tabs or restarts
     * paging.
     */
    fun onRetryClick() {
        checkTickets(searchTicketFilter)
    }

    override fun onBannerShow(banner: ApplicationBanner) { }
    override fun onPageRetryClick() { }
    override fun onEndReached() { }
    override fun onNegativeClick(banner: ApplicationBanner) { }
    override fun onPositiveClick(banner: ApplicationBanner) { }

    /**
     * Sends the open-ticket event and records the id on every tap, then routes by screen.
     * Share-file screens open document type selection with onDocumentTypeSelected as the result
     * listener. Media screens upload at once with no document type. Other screens open the
     * regional banner dialog when it is requested, or else the ticket itself.
     */
    override fun onTicketClick(ticket: ShortTicket, isShowRegionalBanner: Boolean) {
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKETS_LIST_OPEN_TICKET)
        ticketId = ticket.id
        when {
            screenType == ScreenType.SHARE_FILE -> ticketsListNavigator.onTicketWithDocumentsClick(ticket.id, onDocumentTypeSelected)
            ScreenType.getMedia().contains(screenType) -> uploadDocumentsToTicket(ticket.id, null)
            isShowRegionalBanner -> dialogRouter.forward(TicketScreens.RegionalBannerScreen(ticket.id))
            else -> ticketsListNavigator.onTicketClick(ticket.id)
        }
    }

    override fun onStatusSelected(status: List<TicketListStatus>) { }

    override fun onMortgageTicketClick(
        ticketId: Long,
        internalTaskTypeId: Long,
        internalTicketId: Long,
        parentTicketId: Long,
        status: String
    ) {
        // The NeedOpenMortgageAsWebView flag chooses between a web view and the native mortgage
        // screen, and each branch sends its own analytics event.
        val screen = if (NeedOpenMortgageAsWebView.value) {
            MortgageTicketAnalyticEvent.WV_TICKETS_LIST_MORT_OPEN_TICKET.sendToAnalytic()
            // The web view title is chosen by task type and formatted with internalTicketId. Any
            // type that is not consumer credit or refinance uses the mortgage heading.
            val title = when (InternalTaskType.get(internalTaskTypeId)) {
                InternalTaskType.CONSUMER_CREDIT -> R.string.consumer_credit_ticket_heading
                InternalTaskType.REFINANCE -> R.string.mortgage_ticket_refinancing
                else -> R.string.mortgage_ticket_heading
            }
            SpaceWebViewScreen(
                path = "ticket/$parentTicketId/4/85/search?taskid=$ticketId",
                needShowTopBar = true,
                title = resourceManager.getString(title, internalTicketId),
                subtitle = status
            )
        } else {
            MortgageTicketAnalyticEvent.TICKETS_LIST_MORT_OPEN_TICKET.sendToAnalytic()
            // isMortgage is true only for the MORTGAGE task type, so consumer credit and refinance
            // tasks open with it set to false.
            TicketScreens.MortgageTicketScreen(ticketId, true, isMortgage = InternalTaskType.get(internalTaskTypeId) == InternalTaskType.MORTGAGE)
        }
        fragmentRouter.forward(screen)
    }

    override fun onCreateTicketClick() {
        fragmentRouter.forward(TicketScreens.EditTicketScreen())
        AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKETS_LIST_ADD_TICKET)
        // A one-off listener refreshes the list when the edit screen reports a result and then
        // removes itself, so it fires at most once per registration.
        ResultBroadcasters.setResultListener(776) {
            ticketListHolder.needRefresh.accept(true)
            ResultBroadcasters.removeResultListener(776)
        }
    }

    override fun onFilterTicketClick() {
        // Opens the filter dialog. Its result reaches this presenter through filterHolder.observe
        // in init.
        dialogRouter.forward(TicketScreens.SearchTicketsFilterScreen())
    }

    override fun onStubErrorActionClick() {
        onRetryClick()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onSwipeToRefresh() {
        // Pushes a refresh signal, and the needRefresh subscription in init then recounts with the
        // current filter.
        ticketListHolder.needRefresh.accept(true)
    }

    fun onQueryChange(query: String) {
        // Raw text goes into the relay. The debounce and length thresholds in init decide whether
        // tabs are shown or paging restarts.
        queryRelay.accept(query)
    }

    fun onSortClick() {
        // Passes the current option, cast to TicketSortOption, and whether the mortgage tab is
        // open.
        viewState.showSortOptionsDialog(
            selectedOption = ticketListHolder.sortOption.value as TicketSortOption,
            isMortgage = currentPage is TicketPageMortgage
        )
    }

    fun onSortOptionSelected(ticketSortOption: TicketSortOption) {
        // Only DATE_CREATED has a mortgage-specific event. The accepted option is read by
        // requestPage on later page loads.
        val event: BaseAnalyticEvent = when (ticketSortOption) {
            TicketSortOption.DATE_CREATED -> if (currentPage is TicketPageMortgage) {
                MortgageTicketAnalyticEvent.TICKETS_LIST_MORT_SORT_CREATE
            } else {
                TicketAnalyticEvent.TICKETS_LIST_SORT_CREATE
            }
            TicketSortOption.NEXT_ACTIVITY -> TicketAnalyticEvent.TICKETS_LIST_SORT_PLAN_ACTIV
            TicketSortOption.LAST_ACTIVITY -> TicketAnalyticEvent.TICKETS_LIST_SORT_LAST_ACTIV
        }
        AnalyticsInteractor.sendEvent(event)
        ticketListHolder.sortOption.accept(ticketSortOption)
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    /**
     * Requests counts for the filter, and a success feeds countRelay to drive the count and query
     * pipeline. On error it reports analytics. For isFailedConnectToDevelopers failures it also
     * checks and unblocks the IP, showing the call dialog if unblocking fails. Every error shows
     * the error stub. The loader appears when the request starts.
     */
    private fun checkTickets(filter: SearchTicketsFilter) {
        bindSubscriptionAsync(ticketInteractor.count(filter), {
            countRelay.accept(it)
        }, {
            AnalyticsInteractor.reportError(TicketAnalyticEvent.TICKETS_LIST_LOAD_ERROR, it)
            if (it.isFailedConnectToDevelopers()) {
                bindSubscriptionAsync(
                    ipAddressFacade.checkBlockedAndUnblockIfNeed(UnblockIpScreenName.TICKETS),
                    onError = { ipAddressFacade.showUnblockErrorAlert(UnblockIpScreenName.TICKETS) { viewState.showCallDialog() } }
                )
            }
            viewState.showErrorStub(it)
        }, {
            viewState.showLoader()
        })
    }

    /**
     * Analytics fire only when the tab actually changes, but the page is always stored and
     * persisted under TICKET_SELECTED_TAB_ID_KEY. The currentPage initializer reads that key back
     * on the next construction. The favorite tab uses a mortgage analytics event.
     */
    fun onPageChanged(pageItem: TicketPageItem) {
        if (pageItem != currentPage) {
            if (pageItem is TicketPageMortgage) {
                AnalyticsInteractor.sendEvent(MortgageTicketAnalyticEvent.TICKETS_LIST_OPEN_TYPE_MORTGAGE)
            } else if (pageItem is TicketPageFavorite) {
                AnalyticsInteractor.sendEvent(MortgageTicketAnalyticEvent.TICKETS_LIST_OPEN_TYPE_FAVORITE)
            } else {
                AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKETS_LIST_OPEN_TYPE)
            }
        }
        currentPage = pageItem
        keyValueStorage.putLong(TICKET_SELECTED_TAB_ID_KEY, pageItem.id)
    }

    /**
     * Chooses the alert by error kind: network errors are checked first, then HTTP server errors,
     * and anything else gets a simple error. Retry runs retryAction and close clears the alert.
     */
    private fun showError(error: Throwable, retryAction: () -> Unit) {
        val closeAction = { viewState.fillAlert(AlertUi.Empty) }
        val alert = when {
            error.isNetworkError() -> AlertUi.NetworkError(retryAction, closeAction)
            error is HttpError && error.isServerError() -> AlertUi.ServiceError(retryAction, closeAction)
            else -> AlertUi.SimpleError(retryAction, closeAction)
        }
        viewState.fillAlert(alert)
    }

    companion object {
        /**
         * Storage key shared by the currentPage initializer and onPageChanged.
         */
        private const val TICKET_SELECTED_TAB_ID_KEY = "TICKET_SELECTED_TAB_ID"
    }
}

/**
 * Page size passed to PaginationParams in requestPage, declared at top level so it is visible
 * outside the class.
 */
const val PAGE_ITEMS = 50
