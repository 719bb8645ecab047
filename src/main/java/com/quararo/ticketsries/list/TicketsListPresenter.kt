/*
 * Drives the tickets list screen. PaginatorV2 fetches pages through requestPage and pushes each
 * result into ticketsRelay, which is merged with the selected ticket id so the chosen preview row
 * is flagged before it reaches the view. Changes to the sort option, the selected statuses, the
 * refresh flag or the search filter clear the view and restart paging; requestPage reads the
 * current values of these when it builds each request. In share screen types, tapping a ticket
 * uploads the shared documents to it instead of opening it. For files this waits until a document
 * type comes back through a result listener, which relies on the ticket id stored at click time.
 */
package com.quararo.ticketsries.list

import com.talmetec.AnalyticsInteractor
import com.talmetec.sendToAnalytic
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.FragmentScreen
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.appbanner.AppBannerFacade
import com.veltario.coreandroid.appbanner.notification.NotificationBannerTrigger
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.ticket.ShortTicket
import com.veltario.models.data.ticket.filter.SearchTicketsFilter
import com.veltario.models.data.ticket.TicketPreviewUi
import com.veltario.models.mnemonic.internaltickets.InternalTaskType
import com.veltario.models.mnemonic.ticket.TicketListStatus
import com.veltario.objectsui.analytics.ShareAnalyticsEvent
import com.veltario.spacewebview.SpaceWebViewScreen
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.banner.ApplicationBanner
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.objects.estate.photos.ItemUploadType
import com.quararo.objects.space.estate.photos.EstatePhotosInteractor
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.TicketsShareDocuments
import com.quararo.ticketsries.analytic.MortgageTicketAnalyticEvent
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.quararo.ticketsries.businessspace.ticket.TicketListHolder
import com.quararo.ticketsries.businessspace.ticket.TicketParams
import com.quararo.ticketsries.businessspace.ticket.TicketsListPresenterDelegate
import com.quararo.ticketsries.businessspace.ticket.documents.PhotoInteractor
import com.quararo.ticketsries.businessspace.ticket.documents.TicketDocumentsInteractor
import com.quararo.ticketsries.list.delegates.TicketPreviewListener
import com.quararo.ticketsries.navigation.CreateTicketNavigator
import com.quararo.ticketsries.navigation.TicketNavigator
import com.quararo.ticketsries.navigation.TicketScreens
import com.quararo.ticketsries.navigation.TicketsListNavigator
import com.quararo.ticketsries.navigation.settings.NeedOpenMortgageAsWebView
import com.quararo.ticketsries.share.ShareDocumentParams
import com.quararo.ticketsries.tabs.ScreenType
import com.quararo.ticketsries.ticketsfilter.SearchTicketsFilterHolder
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.combineLatest
import io.reactivex.Observable
import network.HttpError
import network.UploadFile

class TicketsListPresenter(
        @TicketsScreenType private val screenType: ScreenType,
        @TicketsShareDocuments private val shareDocuments: List<ShareDocumentParams>,
        override val schedulers: SchedulersProvider,
        private val ticketsListDelegate: TicketsListPresenterDelegate,
        private val resourceManager: ResourceManager,
        private val dialogRouter: DialogRouter,
        private val ticketsListNavigator: TicketsListNavigator,
        private val estatePhotosInteractor: EstatePhotosInteractor,
        private val profileInteractor: ProfileInteractorRies,
        private val ticketNavigator: TicketNavigator,
        private val loaderOverlayInteractor: LoaderOverlayInteractor,
        private val ticketDocumentsInteractor: TicketDocumentsInteractor,
        private val snackBarInteractor: SnackBarV2Interactor,
        private val photoInteractor: PhotoInteractor,
        private val fragmentRouter: FragmentRouter,
        private val ticketListHolder: TicketListHolder,
        private val createTicketNavigator: CreateTicketNavigator,
        filterHolder: SearchTicketsFilterHolder,
        private val appBannerFacade: AppBannerFacade,
        private val stubFacade: StubFacade
) : RxMvpPresenter<BaseTicketsListView>(), BaseTicketsListPresenter, TicketPreviewListener {

    companion object {
        /**
         * Refresh broadcasts under this code are registered in init and unregistered in onDestroy;
         * each one triggers paginator.refresh.
         */
        private const val REFRESH_EVENTS_RESULT_CODE = 2327
    }

    /**
     * Null until filterHolder first emits; requestPage passes whatever value is here at the moment
     * a page is requested.
     */
    private var searchTicketFilter: SearchTicketsFilter? = null
    /**
     * Set on every ticket click so the later document-type result, which carries only the type id,
     * can be applied to that ticket; while null that result is ignored.
     */
    private var ticketId: Long? = null

    /**
     * Starts with IN_WORK and PRE_LISTING. A BehaviorRelay gives requestPage a current value to
     * read at once and gives new subscribers the latest selection.
     */
    private val selectedStatus = BehaviorRelay.createDefault(listOf(TicketListStatus.IN_WORK, TicketListStatus.PRE_LISTING))
    /**
     * Has no initial value, so the selection-merging stream in init emits nothing until the first
     * page of data arrives.
     */
    private val ticketsRelay = BehaviorRelay.create<List<Any>>()

    /**
     * The paginator calls requestPage with page numbers and reports loading, data, empty and error
     * states through the controller below.
     */
    private val paginator =
            PaginatorV2(
                    ::requestPage,
                    object : PaginatorV2.EmptyViewController<Any> {
                        // Data goes into the relay rather than to the view, so the selected-ticket
                        // flag can be applied before display.
                        override fun showData(data: List<Any>) = ticketsRelay.accept(data)
                        override fun showEmptyView() {
                            // The callback reads showFilterCreateViews when it runs; that property
                            // is set during construction, before the init block starts any paging.
                            viewState.showNoTicketsStub(showFilterCreateViews)
                        }

                        // Refresh errors and empty-list errors both end in the same full error
                        // stub.
                        override fun showRefreshError(error: Throwable) {
                            viewState.showErrorStub(error)
                        }

                        override fun showEmptyError(error: Throwable) {
                            viewState.showErrorStub(error)
                        }

                        // The initial load and refreshes both use the full-screen loader; only
                        // later pages use the page progress.
                        override fun showEmptyProgress() {
                            viewState.showLoader()
                        }

                        override fun showPageLoadingError(error: Throwable) {
                            viewState.showPageError(error)
                        }

                        override fun hidePageLoadingProgress() {
                            viewState.hidePageProgress()
                        }

                        override fun showRefreshProgress() {
                            viewState.showLoader()
                        }

                        override fun showPageLoadingProgress() {
                            viewState.showPageProgress()
                        }
                    }
            )

    /**
     * Registered in init and handed to the navigator when the user must pick a document type, so
     * that type's id arrives in onDocumentTypeSelectedResult.
     */
    private val onDocumentTypeSelected = ResultListener(::onDocumentTypeSelectedResult)

    /**
     * Computed once from the cached profile. It is true only when either role flag is exactly
     * true, because a null flag compares as false.
     */
    private val showFilterCreateViews = profileInteractor.getFromCache().let { it.hasRoleCRMManager == true || it.hasRoleCRMHeadOfOP == true }

    init {
        ResultBroadcasters.setResultListener(REFRESH_EVENTS_RESULT_CODE, ::onRefreshResult)
        // Reload the list from the first page when the sort option, the statuses or the refresh flag change
        bindSubscriptionAsync(
                Observables.combineLatest(ticketListHolder.sortOption, selectedStatus, ticketListHolder.needRefresh)
        ) {
            // Clearing the alert and the rows and scrolling up first keeps rows from the old query
            // off screen while the first page reloads.
            viewState.fillAlert(AlertUi.Empty)
            viewState.showData(emptyList(), showFilterCreateViews)
            viewState.scrollToTop()
            // combineLatest waits until all three sources have emitted, then fires on every later
            // change to any one of them.
            paginator.restart()
        }
        // distinctUntilChanged skips a count and status pair equal to the last one, so the
        // selector is not redrawn needlessly.
        bindSubscriptionAsync(
                Observables.combineLatest(ticketsListDelegate.observeCount(), selectedStatus).distinctUntilChanged()
        ) { (t1, t2) -> viewState.setStatusSelector(t1, t2) }

        bindSubscriptionAsync(appBannerFacade.observeNotificationBanner(NotificationBannerTrigger.CREATED_TICKET)) {
            viewState.setApplicationBanner(it)
        }

        // Re-emits the list whenever a new page or a new selected id arrives, and needs at least
        // one value from each source.
        bindSubscriptionAsync(
                Observable.combineLatest(
                        ticketsRelay,
                        ticketListHolder.selectedTicket,
                        { list, id ->
                            list.map { item ->
                                if (item is TicketPreviewUi)
                                    // Only TicketPreviewUi rows are copied with the flag; other
                                    // row kinds pass through unchanged. For example, with selected
                                    // id 7, preview rows 5 and 7 come out as false and true.
                                    item.copy(isSelected = item.id == id)
                                else
                                    item
                            }
                        }
                )
        ) { viewState.showData(it, showFilterCreateViews) }

        // Registers the document-type listener with the presenter's result handling, so results
        // sent to it are delivered.
        registerResult(onDocumentTypeSelected)

        bindSubscriptionAsync(filterHolder.observe()) { filter: SearchTicketsFilter ->
            searchTicketFilter = filter
            // The notification is visible only while the filter is non-empty.
            viewState.setVisibleNotification(!filter.isEmpty())
            // The field is assigned before the restart, so the first page already uses the new
            // filter.
            paginator.restart()
        }
    }

    /**
     * Uploads every shared document to the ticket. Each file is uploaded first to get a file id;
     * media screen types then attach it as an estate photo or layout, and other screen types add
     * it as a ticket document of the given type.
     */
    private fun uploadDocumentsToTicket(ticketId: Long, typeId: Long?) {
        // The mapping yields one Completable per document. Completable.concat runs them one after
        // another, and the first failure stops the rest and reaches the error handler.
        val upload = Single.just(shareDocuments).map { docs ->
            docs.map {
                val file = UploadFile(name = it.name, uri = it.uri)
                photoInteractor.uploadPhoto(file).flatMapCompletable { fileId ->
                    if (ScreenType.getMedia().contains(screenType)) {
                        estatePhotosInteractor.uploadPhotoByData(
                                profileInteractor.getFromCache().id,
                                ticketId,
                                fileId,
                                it.name,
                                when (screenType) {
                                    // SHARE_PHOTO uploads as PHOTO; every other media screen type
                                    // uploads as LAYOUT.
                                    ScreenType.SHARE_PHOTO -> {
                                        ItemUploadType.PHOTO
                                    }
                                    else -> {
                                        ItemUploadType.LAYOUT
                                    }
                                },
                                100
                        )
                    } else {
                        // This branch runs for SHARE_FILE, where typeId comes from the selected
                        // document type, so orZero only matters if null ever reaches it.
                        ticketDocumentsInteractor.addDocuments(
                                ticketId,
                                typeId.orZero(),
                                it.name,
                                it.extension,
                                listOf(fileId)
                        )
                    }
                }
            }
        }.flatMapCompletable { Completable.concat(it) }
                .doOnComplete {
                    sendUploadSuccessEvent()
                }
                .doOnError {
                    // doOnError sends the analytics event before the subscriber's error lambda
                    // shows the alert.
                    sendUploadErrorEvent()
                }
        // The last lambda starts the overlay loader; both the success and the error lambdas finish
        // it.
        bindSubscriptionAsync(
                upload,
                {
                    loaderOverlayInteractor.finishLoading()
                    fragmentRouter.exit()
                    fragmentRouter.exit()
                    // SHARE_FILE lands on the ticket's documents screen; SHARE_PHOTO and every
                    // other type land on the estate screen, each with its own snackbar text.
                    when (screenType) {
                        ScreenType.SHARE_FILE -> {
                            snackBarInteractor.showSnackbarV2(
                                    SnackbarData(stringRes = R.string.shared_document_added),
                                    viewId = R.id.coordinator,
                                    bottomPaddingDimenRes = R.dimen.bottom_tab_height
                            )
                            fragmentRouter.forward(TicketScreens.TicketDocumentsScreen(ticketId))
                        }
                        ScreenType.SHARE_PHOTO -> {
                            snackBarInteractor.showSnackbarV2(
                                    SnackbarData(stringRes = R.string.shared_photos_added),
                                    viewId = R.id.coordinator,
                                    bottomPaddingDimenRes = R.dimen.bottom_tab_height
                            )
                            ticketNavigator.forwardToEstateScreen(ticketId)
                        }
                        else -> {
                            snackBarInteractor.showSnackbarV2(
                                    SnackbarData(stringRes = R.string.shared_layouts_added),
                                    viewId = R.id.coordinator,
                                    bottomPaddingDimenRes = R.dimen.bottom_tab_height
                            )
                            ticketNavigator.forwardToEstateScreen(ticketId)
                        }
                    }
                },
                {
                    loaderOverlayInteractor.finishLoading()
                    // Retry calls this method again with the same ids, so the whole batch is
                    // rebuilt and uploaded again.
                    showError(it) { uploadDocumentsToTicket(ticketId, typeId) }
                },
                {
                    loaderOverlayInteractor.startLoading()
                }
        )
    }

    /**
     * Only a Long result counts as a type id; any other value, including null, is dropped. The
     * result is also ignored when no ticket was clicked first.
     */
    private fun onDocumentTypeSelectedResult(data: Any?) {
        val id = (data as? Long)?.toLong()
        if (id != null) {
            ticketId?.let {
                uploadDocumentsToTicket(it, id)
            }
        }
    }

    /**
     * The broadcast payload is ignored; any refresh result reloads the list.
     */
    private fun onRefreshResult(data: Any?) {
        paginator.refresh()
    }

    fun onRetryClick() {
        paginator.refresh()
    }

    /**
     * Splits by screen type: SHARE_FILE first asks for a document type, media types upload at
     * once, and all other types open the ticket.
     */
    override fun onTicketClick(ticket: ShortTicket, isShowRegionalBanner: Boolean) {
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKETS_LIST_OPEN_TICKET)
        // Stored before branching because the document-type result arrives later and reads it.
        ticketId = ticket.id
        if (screenType == ScreenType.SHARE_FILE) {
            ticketsListNavigator.onTicketWithDocumentsClick(ticket.id, onDocumentTypeSelected)
        } else if (ScreenType.getMedia().contains(screenType)) {
            uploadDocumentsToTicket(ticket.id, null)
        } else {
            if (screenType == ScreenType.COMPILATIONS) {
                // Pushing the id into selectedTicket re-flags the rows through the merged stream
                // in init.
                ticketListHolder.selectedTicket.accept(ticket.id)
            }
            // When the flag is set the regional banner dialog opens in place of the ticket screen.
            if (isShowRegionalBanner) {
                dialogRouter.forward(TicketScreens.RegionalBannerScreen(ticket.id))
            } else {
                ticketsListNavigator.onTicketClick(ticket.id)
            }
        }
    }

    override fun onMortgageTicketClick(ticketId: Long, internalTaskTypeId: Long, internalTicketId: Long, parentTicketId: Long, status: String) {
        // The global flag decides between a web view and the native mortgage screen; each path
        // sends its own analytics event.
        val screen: FragmentScreen = if (NeedOpenMortgageAsWebView.value) {
            MortgageTicketAnalyticEvent.WV_TICKETS_LIST_MORT_OPEN_TICKET.sendToAnalytic()
            SpaceWebViewScreen(
                    path = "ticket/$parentTicketId/4/85/search?taskid=$ticketId",
                    needShowTopBar = true,
                    title = when (InternalTaskType[internalTaskTypeId]) {
                        InternalTaskType.REFINANCE -> resourceManager.getString(R.string.mortgage_ticket_refinancing, internalTicketId)
                        InternalTaskType.CONSUMER_CREDIT -> resourceManager.getString(R.string.consumer_credit_ticket_heading, internalTicketId)
                        else -> resourceManager.getString(R.string.mortgage_ticket_heading, internalTicketId)
                    },
                    subtitle = status,
                    null,
                    false
            )
        } else {
            MortgageTicketAnalyticEvent.TICKETS_LIST_MORT_OPEN_TICKET.sendToAnalytic()
            TicketScreens.MortgageTicketScreen(
                    ticketId = ticketId,
                    needShowParentTicket = true,
                    isMortgage = InternalTaskType[internalTaskTypeId] == InternalTaskType.MORTGAGE
            )
        }
        fragmentRouter.forward(screen)
    }

    override fun onEndReached() {
        // Scrolling to the end and retrying a failed page both ask the paginator for the next
        // page.
        paginator.loadNewPage()
    }

    override fun onPageRetryClick() {
        paginator.loadNewPage()
    }

    override fun onStatusSelected(status: List<TicketListStatus>) {
        // The delegate must run before accept, because afterwards selectedStatus.value would
        // already be the new list rather than the previous one. Accepting then triggers the reload
        // in init.
        ticketsListDelegate.sendEventsOnStatusSelected(status, selectedStatus.value)
        selectedStatus.accept(status)
    }

    override fun onCreateTicketClick() {
        createTicketNavigator.onCreateClick()
    }

    override fun onFilterTicketClick() {
        dialogRouter.forward(TicketScreens.SearchTicketsFilterScreen())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the refresh listener registered in init, along with two other result codes.
        ResultBroadcasters.removeResultListener(REFRESH_EVENTS_RESULT_CODE)
        ResultBroadcasters.removeResultListener(776)
        ResultBroadcasters.removeResultListener(4895)
    }

    override fun onBannerShow(banner: ApplicationBanner) {
        appBannerFacade.onBannerShow(banner)
    }

    override fun onStubErrorActionClick() {
        // The error stub's action reuses the same full refresh as the retry button.
        onRetryClick()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onNegativeClick(banner: ApplicationBanner) {
        appBannerFacade.onNegativeClick(banner)
    }

    override fun onPositiveClick(banner: ApplicationBanner) {
        appBannerFacade.onPositiveClick(banner)
    }

    /**
     * Requests 50 items per page; for example, page 2 becomes PaginationParams.create(2, 50). Sort
     * option, statuses and filter are read when the request is built, so a restart after any
     * change picks up the new values. The call runs on the io scheduler and delivers results on
     * main.
     */
    private fun requestPage(page: Int): Single<List<Any>> =
            ticketsListDelegate
                    .requestPage(
                            TicketParams(
                                    paginationParams = PaginationParams.create(page, 50),
                                    sortOption = ticketListHolder.sortOption.value,
                                    status = selectedStatus.value,
                                    screenType = screenType,
                                    searchTicketsFilter = searchTicketFilter,
                            )
                    )
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.main())

    private fun sendUploadSuccessEvent() {
        // SHARE_PHOTO maps to the photo event and SHARE_LAYOUT to the plan event; every other
        // type, SHARE_FILE included, maps to the document event.
        when (screenType) {
            ScreenType.SHARE_PHOTO -> ShareAnalyticsEvent.SHARE_RIES_UPLOAD_PHOTO_SUCCESS
            ScreenType.SHARE_LAYOUT -> ShareAnalyticsEvent.SHARE_RIES_UPLOAD_PLAN_SUCCESS
            else -> ShareAnalyticsEvent.SHARE_RIES_UPLOAD_DOC_SUCCESS
        }.run { AnalyticsInteractor.sendEvent(this) }
    }

    private fun sendUploadErrorEvent() {
        // Mirrors sendUploadSuccessEvent's screen-type mapping with error events.
        when (screenType) {
            ScreenType.SHARE_PHOTO -> ShareAnalyticsEvent.SHARE_RIES_UPLOAD_PHOTO_ERROR
            ScreenType.SHARE_LAYOUT -> ShareAnalyticsEvent.SHARE_RIES_UPLOAD_PLAN_ERROR
            else -> ShareAnalyticsEvent.SHARE_RIES_UPLOAD_DOC_ERROR
        }.run { AnalyticsInteractor.sendEvent(this) }
    }


    // Shows an alert matching the kind of the error
    private fun showError(error: Throwable, retryAction: () -> Unit) {
        // Closing the alert replaces it with AlertUi.Empty.
        val onCloseAlertClick = { viewState.fillAlert(AlertUi.Empty) }
        // Checks run in order: network errors first, then HTTP server errors, and anything else
        // becomes a simple error; every alert gets the same retry action.
        val errorUi = when {
            error.isNetworkError() -> AlertUi.NetworkError(retryAction, onCloseAlertClick)
            error is HttpError && error.isServerError() -> AlertUi.ServiceError(retryAction, onCloseAlertClick)
            else -> AlertUi.SimpleError(retryAction, onCloseAlertClick)
        }
        viewState.fillAlert(errorUi)
    }
}
