/*
 * Shows one cottage village queue as a paged list, with the item count in the subtitle.
 * PaginatorV2 calls requestPage, which reads the current sort and filter each time it runs. The
 * paginator reports back through the inline view controller, whose data goes into a BehaviorRelay
 * that initial() forwards to the view. A new sort or filter scrolls to the top and restarts paging
 * from the first page; a filter change also reloads the count.
 */
package com.veltario.objectsui.cottagevillage.queue.detail

import com.talmetec.sendToAnalytic
import com.core.models.data.objectssearch.SearchSubtitleStatus
import com.core.models.data.objectssearch.SubtitleCottageQueueItemCount
import com.core.models.data.objectssearch.SubtitleWithError
import com.core.models.data.objectssearch.SubtitleWithStatus
import com.core.models.space.data.cottagevillage.queue.CottageVillageQueueItemPreviewUi
import com.core.models.space.data.cottagevillage.queue.toUi
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.models.data.cottagevillage.queue.CottageVillageQueueSortingOptions
import com.veltario.objectsui.analytics.CottageVillageAnalyticEvent
import com.veltario.objectsui.cottagevillage.queue.detail.adapter.CottageVillageQueueDelegate
import com.veltario.uikit.placeholder.PlaceholderView
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Single

/**
 * Also listens for queue item and placeholder clicks; subclasses must call initial() before
 * anything loads, since nothing starts in the constructor.
 */
abstract class BaseCottageVillageQueuePresenter(
    queueId: PrimitiveWrapper<Long>,
    private val fragmentRouter: FragmentRouter,
    override val schedulers: SchedulersProvider,
    private val resourceManager: ResourceManager,
    private val stubFacade: StubFacade,
    private val searchFilterInteractor: SearchFilterInteractor
) : RxMvpPresenter<BaseCottageVillageQueueView>(),
    CottageVillageQueueDelegate.OnQueueItemClickListener,
    PlaceholderView.Listener {

    private val id = queueId.value

    /**
     * Starts at ascending minimum price; requestPage reads it per page, so a change only applies
     * after the paginator restarts.
     */
    private var sortQueue = CottageVillageQueueSortingOptions.PRICE_MIN_COTTAGEVILLAGE_QUEUE_ASC

    /**
     * The view can read it but only this class writes it; its objectTypes feed both the page
     * request and the count request.
     */
    var selectedFilterObjectType = CottageVillageQueueFilterOptions.ALL
        private set

    /**
     * Keeps the latest list, so the subscription set up in initial() still gets data that arrived
     * before it subscribed.
     */
    private val relay = BehaviorRelay.create<List<CottageVillageQueueItemPreviewUi>>()
    private val paginator = PaginatorV2(
        requestFactory = ::requestPage,
        viewController = object : PaginatorV2.EmptyViewController<CottageVillageQueueItemPreviewUi> {
            // When nothing is on screen yet, the error is shown both in the subtitle and in the
            // main content area.
            override fun showEmptyError(error: Throwable) {
                viewState.updateSubtitle(SubtitleWithError(error))
                viewState.showError(error)
            }

            override fun showEmptyView() {
                viewState.showErrorEmpty()
            }

            override fun showData(data: List<CottageVillageQueueItemPreviewUi>) {
                relay.accept(data)
            }

            override fun showPageLoadingProgress() {
                viewState.showPageProgress()
            }

            override fun hidePageLoadingProgress() {
                viewState.hidePageProgress()
            }

            // This and loadCottagesCount both write the subtitle, so whichever finishes last
            // decides what stays visible.
            override fun showEmptyProgress() {
                viewState.updateSubtitle(SubtitleWithStatus(SearchSubtitleStatus.LOADING_OBJECTS))
                viewState.showProgress()
            }

            override fun showPageLoadingError(error: Throwable) {
                viewState.showPageLoadingError(error)
            }

            override fun hidePageLoadingError() {
                viewState.hidePageLoadingError()
            }
        }
    )


    /**
     * Each page asks for PAGINATION_CNT_ITEMS entries, and mapNotNull drops any item whose toUi
     * gives null. A full page of 15 can therefore show fewer rows.
     */
    private fun requestPage(page: Int): Single<List<CottageVillageQueueItemPreviewUi>> =
        searchFilterInteractor.getQueue(
            cottageQueueId = id,
            objectTypes = selectedFilterObjectType.objectTypes,
            order = sortQueue.order,
            paginationParams = PaginationParams.create(page, PAGINATION_CNT_ITEMS)
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .map { it.mapNotNull { cv -> cv.toUi(resourceManager) } }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        // Retrying from the error stub restarts from the first page, unlike onPageRetryClick,
        // which asks only for the next page.
        paginator.restart()
    }

    protected fun initial() {
        paginator.restart()
        loadCottagesCount(id, selectedFilterObjectType.objectTypes)
        bindSubscriptionAsync(
            relay.observeOn(schedulers.io()),
            onNext = { viewState.showQueueItems(it) }
        )
    }

    /**
     * Keeps the pages already loaded and asks for the next one again.
     */
    fun onPageRetryClick() {
        paginator.loadNewPage()
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    fun onEndReached() {
        paginator.loadNewPage()
    }

    fun onSortClick() {
        viewState.showSortBottomSheet(
            selected = sortQueue,
            options = CottageVillageQueueSortingOptions.values().toList()
        )
    }

    fun onFilterClick() {
        viewState.showFilterBottomSheet(
            selected = selectedFilterObjectType,
            options = CottageVillageQueueFilterOptions.values().toList()
        )
    }

    fun onSortOptionSelected(option: CottageVillageQueueSortingOptions) {
        // The price event is sent for every sort option, not only the price ones.
        CottageVillageAnalyticEvent.COTTAGE_VILLAGE_QUEUE_PRICE.sendToAnalytic()
        sortQueue = option
        update()
    }

    fun onFilterOptionSelected(selected: CottageVillageQueueFilterOptions) {
        // ALL and any other option fall to else and send no event.
        when (selected) {
            CottageVillageQueueFilterOptions.LAND -> CottageVillageAnalyticEvent.COTTAGE_VILLAGE_QUEUE_LAND.sendToAnalytic()
            CottageVillageQueueFilterOptions.HOUSE -> CottageVillageAnalyticEvent.COTTAGE_VILLAGE_QUEUE_HOUSE.sendToAnalytic()
            CottageVillageQueueFilterOptions.TOWNHOUSE -> CottageVillageAnalyticEvent.COTTAGE_VILLAGE_QUEUE_TOWNHOUSE.sendToAnalytic()
            CottageVillageQueueFilterOptions.HALF_HOUSE -> CottageVillageAnalyticEvent.COTTAGE_VILLAGE_QUEUE_HALFHOUSE.sendToAnalytic()
            else -> Unit
        }
        // Must be set before update() and the count reload, because both read the new filter.
        selectedFilterObjectType = selected
        viewState.setStatusSelector(resourceManager.getString(selected.stringRes))
        update()
        loadCottagesCount(id, selectedFilterObjectType.objectTypes)
    }

    private fun update() {
        viewState.scrollToTop()
        paginator.restart()
    }

    private fun loadCottagesCount(cottageQueueId: Long, objectTypes: List<ObjectType>) {
        // showLoader runs on subscribe, and the subtitle is later replaced by either the count or
        // the error.
        bindSubscriptionAsync(
            single = searchFilterInteractor.getCottagesCount(cottageQueueId, objectTypes),
            onSuccess = { viewState.updateSubtitle(SubtitleCottageQueueItemCount(it)) },
            onError = { viewState.updateSubtitle(SubtitleWithError(it)) },
            onSubscribe = { viewState.showLoader() }
        )
    }

    companion object {
        /**
         * Used as the page size together with the page number in PaginationParams.create.
         */
        const val PAGINATION_CNT_ITEMS = 15
    }


}
