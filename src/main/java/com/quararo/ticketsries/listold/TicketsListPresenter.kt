/*
 * Drives a paged ticket list screen. A PaginatorV2 loads pages of 50 through the delegate for the
 * current sort option, status and screen type, and pushes them into ticketsRelay. That relay is
 * combined with the held selected ticket id before the list reaches the view. Any change of sort
 * option or status, and any needRefresh emission, clears the view and restarts paging. A ticket
 * click opens the ticket, marks it as selected, or on share screens uploads the shared files and
 * navigates when the upload succeeds.
 */
package com.quararo.ticketsries.listold

import com.talmetec.AnalyticsInteractor
import com.talmetec.sendToAnalytic
import com.core.models.data.ticket.Status
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.appbanner.AppBannerFacade
import com.veltario.coreandroid.appbanner.notification.NotificationBannerTrigger
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.objectsui.analytics.ShareAnalyticsEvent
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.banner.ApplicationBanner
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.objects.estate.layouts.EstateLayoutsInteractor
import com.quararo.objects.estate.photos.EstatePhotosInteractor
import com.quararo.ticketsries.IsFromRecommendations
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.TicketsShareDocuments
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.quararo.ticketsries.business.ticket.TicketListHolder
import com.quararo.ticketsries.business.ticket.TicketsListPresenterDelegate
import com.quararo.ticketsries.business.ticket.documents.TicketDocumentsInteractor
import com.quararo.ticketsries.data.ticket.BaseTicketPreviewUi
import com.quararo.ticketsries.data.ticket.MortgageTicketPreviewUi
import com.quararo.ticketsries.data.ticket.TicketPreviewUi
import com.quararo.ticketsries.data.ticket.TicketSortOption
import com.quararo.ticketsries.listold.delegates.TicketPreviewListener
import com.quararo.ticketsries.navigation.CreateTicketNavigator
import com.quararo.ticketsries.navigation.TicketNavigator
import com.quararo.ticketsries.navigation.TicketScreens.TicketDocumentsScreen
import com.quararo.ticketsries.navigation.TicketScreens.TicketRecommendationsScreen
import com.quararo.ticketsries.navigation.TicketsListNavigator
import com.quararo.ticketsries.share.ShareDocumentParams
import com.quararo.ticketsries.tabs.ScreenType
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
import network.HttpError
import network.UploadFile

/**
 * Implements TicketPreviewListener so list items call back into it directly; the qualifier
 * annotations on the first three parameters choose which screen type, share list and flag are
 * injected.
 */
class TicketsListPresenter(
    @TicketsScreenType private val screenType: ScreenType,
    @TicketsShareDocuments private val shareDocuments: List<@JvmSuppressWildcards ShareDocumentParams>,
    @IsFromRecommendations private val isFromRecommendations: PrimitiveWrapper<Boolean>,
    override val schedulers: SchedulersProvider,
    private val ticketsListDelegate: TicketsListPresenterDelegate,
    private val ticketDocumentsInteractor: TicketDocumentsInteractor,
    private val estatePhotosInteractor: EstatePhotosInteractor,
    private val estateLayoutsInteractor: EstateLayoutsInteractor,
    private val ticketNavigator: TicketNavigator,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val fragmentRouter: FragmentRouter,
    private val resourceManager: ResourceManager,
    private val ticketsListNavigator: TicketsListNavigator,
    private val ticketListHolder: TicketListHolder,
    private val createTicketNavigator: CreateTicketNavigator,
    private val appBannerFacade: AppBannerFacade,
    private val stubFacade: StubFacade
) : RxMvpPresenter<BaseTicketsListView>(),
    BaseTicketsListPresenter,
    TicketPreviewListener {

    /**
     * Last clicked ticket; it stays null until onTicketClick runs, and while it is null
     * onDocumentTypeSelected does nothing.
     */
    private var ticketId: Long? = null

    /**
     * Starts at OPEN, so it emits at once into the refresh and count streams; requestPage also
     * reads its current value synchronously.
     */
    private val selectedStatus = BehaviorRelay.createDefault(Status.OPEN)
    /**
     * Holds the paginator's accumulated data; the view only gets it after the selection flag is
     * reapplied in init.
     */
    private val ticketsRelay = BehaviorRelay.create<List<BaseTicketPreviewUi>>()

    /**
     * The paginator calls requestPage with the page number to load and reports every state through
     * the controller below.
     */
    private val paginator = PaginatorV2<BaseTicketPreviewUi>(
        requestFactory = this::requestPage,
        viewController = object : PaginatorV2.EmptyViewController<BaseTicketPreviewUi> {
            // A failed first load and a failed refresh both show the full-screen error stub, whose
            // action retries through refresh.
            override fun showEmptyError(error: Throwable) = viewState.showErrorStub(error)
            override fun showEmptyProgress() {
                viewState.showLoader()
            }
            override fun showEmptyView() {
                viewState.showNoTicketsStub()
            }
            // Data goes to ticketsRelay rather than straight to the view, so the selection mapping
            // in init runs on every page.
            override fun showData(data: List<BaseTicketPreviewUi>) {
                ticketsRelay.accept(data)
            }
            override fun showPageLoadingProgress() {
                viewState.showPageProgress()
            }
            override fun hidePageLoadingProgress() {
                viewState.hidePageProgress()
            }
            override fun showPageLoadingError(error: Throwable) {
                viewState.showPageError(error)
            }
            override fun showRefreshProgress() {
                viewState.showLoader()
            }
            override fun showRefreshError(error: Throwable) {
                viewState.showErrorStub(error)
            }
        }
    )

    /**
     * Receives the chosen document type; a result that is not a Long is ignored, and the upload
     * targets the last clicked ticket with no estate id.
     */
    private val onDocumentTypeSelected = ResultListener { result ->
        (result as? Long)?.let { typeId ->
            ticketId?.let { uploadDocumentsToTicket(it, null, typeId) }
        }
    }

    init {
        // The combiner discards both values, so this only signals that sort option or status
        // changed; it emits nothing until both sources have emitted once.
        val tabChanged = Observable.combineLatest(
            ticketListHolder.sortOption,
            selectedStatus,
            BiFunction<TicketSortOption, Status, Unit> { _, _ -> Unit }
        )
        // needRefresh triggers a restart on any value, true or false, because its value is
        // discarded too.
        val screenRefresh = Observable.combineLatest(
            tabChanged,
            ticketListHolder.needRefresh,
            BiFunction<Unit, Boolean, Unit> { _, _ -> Unit }
        )

        // The alert and list are cleared and the list scrolled up before the restart, so rows from
        // the previous filter do not stay visible while the new first page loads.
        bindSubscriptionAsync(screenRefresh) {
            viewState.fillAlert(AlertUi.Empty)
            viewState.showData(emptyList())
            viewState.scrollToTop()
            paginator.restart()
        }

        // distinctUntilChanged on the (count, status) pair skips a redraw when neither changed,
        // for example when the current status is picked again and the count is the same.
        val counts = Observables.combineLatest(
            ticketsListDelegate.observeCount(),
            selectedStatus
        ).distinctUntilChanged()

        bindSubscriptionAsync(counts) {
            viewState.setStatusSelector(it.first, it.second)
        }

        bindSubscriptionAsync(appBannerFacade.observeNotificationBanner(NotificationBannerTrigger.CREATED_TICKET)) {
            viewState.setApplicationBanner(it)
        }

        // Reapplies isSelected whenever the list or the selected id changes, so marking a ticket
        // needs no reload. With selected id 7, only previews with id 7 get isSelected = true, and
        // preview types other than the two handled pass through unchanged.
        val ticketList = Observable.combineLatest(
            ticketsRelay,
            ticketListHolder.selectedTicket,
            BiFunction<List<BaseTicketPreviewUi>, Long, List<BaseTicketPreviewUi>> { tickets, selectedTicketId ->
                tickets.map { ticketUi ->
                    when (ticketUi) {
                        is TicketPreviewUi -> ticketUi.copy(isSelected = selectedTicketId?.let { ticketUi.id == it } ?: false)
                        is MortgageTicketPreviewUi -> ticketUi.copy(isSelected = selectedTicketId?.let { ticketUi.id == it } ?: false)
                        else -> ticketUi
                    }
                }
            }
        )

        bindSubscriptionAsync(ticketList, viewState::showData)
        // Registers the listener so that results sent to it reach onDocumentTypeSelected.
        registerResult(onDocumentTypeSelected)
    }

    /**
     * Sort option and status are read when the paginator asks for a page, so each page uses the
     * values current at that moment. The isSelected set here is recomputed anyway by the
     * ticketList mapping in init.
     */
    private fun requestPage(page: Int): Single<List<BaseTicketPreviewUi>> =
        ticketsListDelegate.requestPage(
            PaginationParams.create(page, 50),
            ticketListHolder.sortOption.value,
            selectedStatus.value,
            screenType
        ).map { tickets ->
            tickets.map { ticketPreview ->
                ticketPreview.toBaseTicketPreviewUi(
                    resourceManager,
                    screenType == ScreenType.COMPILATIONS,
                    ticketListHolder.selectedTicket.value?.let { ticketPreview.id == it } ?: false
                )
            }
        }
            .sendMetrics(TicketAnalyticEvent.TICKETS_LIST_METRICS_START_LOADING, TicketAnalyticEvent.TICKETS_LIST_METRICS_ERROR_LOADING)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())


    override fun onDestroy() {
        super.onDestroy()
        // Result codes of the listeners registered for this screen
        ResultBroadcasters.removeResultListener(776)
        ResultBroadcasters.removeResultListener(4895)
    }

    /**
     * refresh reloads through the paginator, which reports via showRefreshProgress and
     * showRefreshError.
     */
    fun onRetryClick() = paginator.refresh()

    override fun onStubErrorActionClick() = onRetryClick()

    /**
     * The id is stored before branching so a later document-type result can use it. The when takes
     * the first matching branch, so SHARE_FILE is handled before the media check.
     */
    override fun onTicketClick(ticketId: Long, estateId: Long?) {
        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKETS_LIST_OPEN_TICKET)
        this.ticketId = ticketId
        when {
            screenType == ScreenType.SHARE_FILE -> {
                ticketsListNavigator.onTicketWithDocumentsClick(ticketId, onDocumentTypeSelected)
            }
            // Media share screens upload straight away, with the clicked estate id and no document
            // type.
            screenType in ScreenType.getMedia() -> {
                uploadDocumentsToTicket(ticketId, estateId, null)
            }
            else -> {
                // Only the compilations screen records the selection, and the ticketList stream
                // then marks that row.
                if (screenType == ScreenType.COMPILATIONS) {
                    ticketListHolder.selectedTicket.accept(ticketId)
                }
                ticketsListNavigator.onTicketClick(ticketId)
            }
        }
    }

    /**
     * Reaching the end of the list and retrying after a page error both ask the paginator for the
     * next page.
     */
    override fun onEndReached() = paginator.loadNewPage()

    override fun onPageRetryClick() = paginator.loadNewPage()

    override fun onBannerShow(banner: ApplicationBanner) = appBannerFacade.onBannerShow(banner)
    override fun onNegativeClick(applicationBanner: ApplicationBanner) = appBannerFacade.onNegativeClick(applicationBanner)
    override fun onPositiveClick(applicationBanner: ApplicationBanner) = appBannerFacade.onPositiveClick(applicationBanner)

    /**
     * The delegate gets the new and the previous status, so it must run before accept replaces the
     * relay value; the accept then restarts paging through screenRefresh.
     */
    override fun onStatusSelected(status: Status) {
        ticketsListDelegate.sendEventsOnStatusSelected(status, selectedStatus.value)
        selectedStatus.accept(status)
    }

    override fun onStubActionClick() = stubFacade.onActionClick()

    override fun onCreateTicketClick() = createTicketNavigator.onCreateClick()

    /**
     * Only the analytics event depends on isFromRecommendations; the navigation is the same either
     * way.
     */
    override fun onRecommendationClick(ticketId: Long) {
        when {
            isFromRecommendations.value -> TicketAnalyticEvent.TICKET_FILTER_OPEN_RECOMEND_WITH_RISK.sendToAnalytic()
            else -> TicketAnalyticEvent.TICKET_LIST_OPEN_RECOMEND_WITH_RISK.sendToAnalytic()
        }
        fragmentRouter.forward(TicketRecommendationsScreen(ticketId))
    }

    /**
     * Builds one upload per shared document, picking photo, layout or document upload by screen
     * type, and runs them one after another with Completable.concat. The first failure stops the
     * rest, and an empty share list completes at once and takes the success path.
     */
    private fun uploadDocumentsToTicket(ticketId: Long, objectId: Long?, typeId: Long?) {
        val step = Single.just(shareDocuments)
            .map { shareParams ->
                shareParams.map { shareDocument ->
                    val uploadFile = UploadFile(shareDocument.name, shareDocument.uri)
                    when (screenType) {
                        ScreenType.SHARE_PHOTO -> estatePhotosInteractor.uploadPhotoByUrl(uploadFile, objectId.orZero())
                        // ignoreElement turns the layout upload into a Completable so that all
                        // branches fit in one list for concat.
                        ScreenType.SHARE_LAYOUT -> estateLayoutsInteractor.uploadLayoutByUrl(uploadFile, objectId.orZero()).ignoreElement()
                        else -> ticketDocumentsInteractor.uploadDocumentByUrl(uploadFile, typeId.orZero(), ticketId = ticketId)
                    }
                }

            }
            .flatMapCompletable { Completable.concat(it) }
            .doOnComplete {
                // Success and error analytics use the same screen-type split as the upload choice
                // above.
                val analyticsEvent = when (screenType) {
                    ScreenType.SHARE_PHOTO -> ShareAnalyticsEvent.SHARE_RIES_UPLOAD_PHOTO_SUCCESS
                    ScreenType.SHARE_LAYOUT -> ShareAnalyticsEvent.SHARE_RIES_UPLOAD_PLAN_SUCCESS
                    else -> ShareAnalyticsEvent.SHARE_RIES_UPLOAD_DOC_SUCCESS
                }
                AnalyticsInteractor.sendEvent(analyticsEvent)
            }
            .doOnError {
                val analyticsEvent = when (screenType) {
                    ScreenType.SHARE_PHOTO -> ShareAnalyticsEvent.SHARE_RIES_UPLOAD_PHOTO_ERROR
                    ScreenType.SHARE_LAYOUT -> ShareAnalyticsEvent.SHARE_RIES_UPLOAD_PLAN_ERROR
                    else -> ShareAnalyticsEvent.SHARE_RIES_UPLOAD_DOC_ERROR
                }
                AnalyticsInteractor.sendEvent(analyticsEvent)
            }

        // onSubscribe shows the loader overlay and both outcomes hide it. Retry from the error
        // alert calls this method again with the same arguments, so every document is uploaded
        // again from the first.
        bindSubscriptionAsync(
            step,
            onComplete = {
                loaderOverlayInteractor.finishLoading()
                fragmentRouter.exit()
                fragmentRouter.exit()
                when (screenType) {
                    // File shares end on the ticket's documents screen, and photo and every other
                    // share type end on the estate screen, each after a snackbar.
                    ScreenType.SHARE_FILE -> {
                        snackBarInteractor.showSnackbarV2(
                            data = SnackbarData(
                                message = R.string.shared_document_added
                            ),
                            coordinatorId = R.id.coordinator,
                            bottomMarginResId = R.dimen.bottom_tab_height
                        )
                        fragmentRouter.forward(TicketDocumentsScreen(ticketId))
                    }
                    ScreenType.SHARE_PHOTO -> {
                        snackBarInteractor.showSnackbarV2(
                            data = SnackbarData(
                                message = R.string.shared_photos_added

                            ),
                            coordinatorId = R.id.coordinator,
                            bottomMarginResId = R.dimen.bottom_tab_height
                        )
                        ticketNavigator.forwardToEstateScreen(objectId.orZero())
                    }
                    else -> {
                        // Every screen type other than SHARE_FILE and SHARE_PHOTO gets the layouts
                        // message here.
                        snackBarInteractor.showSnackbarV2(
                            data = SnackbarData(
                                message = R.string.shared_layouts_added
                            ),
                            coordinatorId = R.id.coordinator,
                            bottomMarginResId = R.dimen.bottom_tab_height
                        )
                        ticketNavigator.forwardToEstateScreen(objectId.orZero())
                    }
                }
            },
            onError = {
                loaderOverlayInteractor.finishLoading()
                showError(it) { uploadDocumentsToTicket(ticketId, objectId, typeId) }
            },
            onSubscribe = { loaderOverlayInteractor.startLoading() }
        )
    }

    /**
     * Checks for a network error first, then an HttpError server error, and otherwise uses a
     * simple error. Each alert gets the retry action and a dismiss action that resets the alert to
     * Empty.
     */
    private fun showError(error: Throwable, retryAction: () -> Unit) =
        when {
            error.isNetworkError() -> AlertUi.NetworkError(
                retryAction,
                { viewState.fillAlert(AlertUi.Empty) }
            )
            error is HttpError && error.isServerError() -> AlertUi.ServiceError(
                retryAction,
                { viewState.fillAlert(AlertUi.Empty) }
            )
            else -> AlertUi.SimpleError(
                retryAction,
                { viewState.fillAlert(AlertUi.Empty) }
            )
        }.let {
            viewState.fillAlert(it)
        }
}
