/*
 * Drives a paged list of demands for one ticket. The paginator calls requestPage for each page; it
 * fetches demand models through the search history interactor on the io scheduler, turns each one
 * into a preview item using the catalog interactors, and delivers the list on the main scheduler.
 * The paginator reports loading, empty, error and data states through the anonymous controller,
 * which forwards each one to viewState. The first page is requested in init, and user actions and
 * a broadcast result either restart paging or extend it.
 */
package com.quararo.ticketsries.demands

import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.demands.toPreviewUi
import com.veltario.models.data.ticket.demands.TicketDemandParams
import com.veltario.searchhistory.space.SearchHistoryInteractor
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.catalogs.space.addresscomponents.AddressComponentsInteractor
import com.quararo.catalogs.space.series.SeriesInteractor
import com.quararo.parsecatalogs.city.CitySpaceInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.metro.MetroStationInteractor
import com.quararo.parsecatalogs.wallcommercecottages.WallCommerceCottagesInteractor
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.navigation.TicketScreens
import io.reactivex.Single

@InjectViewState
class TicketDemandListPresenter(
    @TicketId
    ticketId: PrimitiveWrapper<Long>,

    override val schedulers: SchedulersProvider,
    private val resourceManager: ResourceManager,
    private val dialogRouter: DialogRouter,
    private val citySpaceInteractor: CitySpaceInteractor,
    private val searchHistoryInteractor: SearchHistoryInteractor,
    private val wallCommerceCottagesInteractor: WallCommerceCottagesInteractor,
    private val metroStationInteractor: MetroStationInteractor,
    private val seriesInteractor: SeriesInteractor,
    private val stubFacade: StubFacade,
    private val currenciesInteractor: CurrenciesInteractor,
    private val addressComponentsInteractor: AddressComponentsInteractor
) : RxMvpPresenter<TicketDemandListView>(), TicketDemandDelegate.Listener, PlaceholderView.Listener {

    /**
     * Unwrapped once and kept, because requestPage reads it for every page. It is declared above
     * paginator and init, so it is set before the first request.
     */
    private val ticketId = ticketId.value

    /**
     * Holds the paging state. It is typed as Any to match the List<Any> that the view receives. It
     * must stay declared above init, because Kotlin runs property initializers and init blocks in
     * textual order and init calls restart on it.
     */
    private val paginator = PaginatorV2<Any>(
        ::requestPage,
        object : PaginatorV2.EmptyViewController<Any> {
            override fun showEmptyError(error: Throwable) {
                viewState.showError(error)
            }

            override fun showEmptyView() {
                viewState.showEmptyView()
            }

            override fun showData(data: List<Any>) {
                viewState.showDemands(data)
            }

            override fun showPageLoadingProgress() {
                viewState.showPageLoading()
            }

            override fun hidePageLoadingProgress() {
                viewState.hidePageLoading()
            }

            override fun showEmptyProgress() {
                viewState.showLoader()
            }

            // Only the page-level error state is shown here; the error object is not passed on,
            // unlike in showEmptyError.
            override fun showPageLoadingError(error: Throwable) {
                viewState.showPageLoadingError()
            }

            override fun hidePageLoadingError() {
                viewState.hidePageLoadingError()
            }
        }
    )

    /**
     * Loads the first page as soon as the presenter exists, before any view attaches. The view
     * state records the resulting commands until a view attaches.
     */
    init {
        paginator.restart()
        // Reload the list whenever a result arrives for this request code
        ResultBroadcasters.setResultListener(177126) {
            paginator.restart()
        }
    }

    override fun onItemClick(demandId: Long) {
        dialogRouter.forward(TicketScreens.TicketDemandScreen(demandId))
    }

    /**
     * Treated like the retry button, so the whole list starts again from the first page instead of
     * continuing to page.
     */
    override fun onStubErrorActionClick() {
        onRetryClick()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * Unregisters with the same code used in init, so a result sent after destruction no longer
     * restarts this presenter's paginator. The two numbers must change together.
     */
    override fun onDestroy() {
        super.onDestroy()
        ResultBroadcasters.removeResultListener(177126)
    }

    /**
     * Builds the request for one page with a fixed page size of 15 and maps each returned demand
     * model to its preview form. The work runs on the io scheduler, and results arrive on the main
     * scheduler, where the paginator updates the view state.
     */
    internal fun requestPage(page: Int): Single<List<Any>> {
        return searchHistoryInteractor
            .getDemands(
                TicketDemandParams(
                    ticketId,
                    PaginationParams.create(
                        page,
                        15
                    )
                )
            )
            .map { response ->
                response
                    .map { demandModel ->
                        demandModel
                            .toPreviewUi(
                                resourceManager,
                                wallCommerceCottagesInteractor,
                                metroStationInteractor,
                                seriesInteractor,
                                currenciesInteractor,
                                addressComponentsInteractor,
                                citySpaceInteractor
                            )
                    }
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main()) as Single<List<Any>>
    }

    /**
     * Called when the list scrolls to its end. It asks the paginator for the next page, whereas
     * onRetryClick discards the loaded pages and starts over.
     */
    fun onEndReached() {
        paginator.loadNewPage()
    }

    fun onRetryClick() {
        paginator.restart()
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    /**
     * Retries only the page that failed and keeps the pages already shown, instead of restarting
     * like onRetryClick.
     */
    fun onPageRetryClick() {
        paginator.loadNewPage()
    }
}
