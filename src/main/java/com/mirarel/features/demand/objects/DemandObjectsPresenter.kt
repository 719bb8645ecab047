/*
 * Loads pages of estate objects for one demand, sorted by price ascending, 15 per page.
 * requestPage first resolves a search filter, taken from the filter field or else from the demand
 * found by id in the search history cache. It then asks SearchFilterInteractor for that page. The
 * base presenter drives paging through paginator and requestPage.
 */
package com.mirarel.features.demand.objects

import com.core.models.data.estate.ObjectType
import com.core.models.space.data.objects.`object`.EstateObject
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.filter.space.business.SearchSortingOptions
import com.veltario.searchhistory.space.SearchHistoryInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.DemandId
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.businessspace.shows.ShowsInteractor
import com.mirarel.features.baseissuance.BaseIssuancePresenter
import io.reactivex.Single

class DemandObjectsPresenter(
    @DemandId private val demandId: PrimitiveWrapper<Long>,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val searchHistoryInteractor: SearchHistoryInteractor,
    schedulers: SchedulersProvider,
    fragmentRouter: FragmentRouter,
    resourceManager: ResourceManager,
    selectObjectsInteractor: SelectObjectsInteractor,
    dialogRouter: DialogRouter,
    stubFacade: StubFacade,
    snackBarInteractor: SnackBarV2Interactor,
    loaderOverlayInteractor: LoaderOverlayInteractor,
    showsInteractor: ShowsInteractor
) : BaseIssuancePresenter(
    schedulers = schedulers,
    selectObjectsInteractor = selectObjectsInteractor,
    fragmentRouter = fragmentRouter,
    dialogRouter = dialogRouter,
    resourceManager = resourceManager,
    stubFacade = stubFacade,
    snackBarInteractor = snackBarInteractor,
    loaderOverlayInteractor = loaderOverlayInteractor,
    showsInteractor = showsInteractor
) {

    /**
     * When non-null, getFilter returns it directly instead of reading the search history cache.
     */
    private var filter: SpaceSearchFilter? = null
    override val objectsType: ObjectType = ObjectType.Estate()
    override val ticketId: Long? get() = null

    init {
        // Kotlin runs initializers in declaration order, so filter and objectsType above are
        // already set when initial() runs. Moving this block above them would leave them unset
        // during that call.
        initial()
    }

    /**
     * Retrying from the error stub restarts paging from the beginning rather than repeating only
     * the failed page.
     */
    override fun onStubErrorActionClick() = paginator.restart()

    /**
     * The page number is passed through unchanged with a fixed size of 15. Loading runs on the io
     * scheduler and results arrive on the main scheduler, and a failed filter lookup fails the
     * returned Single.
     */
    override fun requestPage(page: Int): Single<List<EstateObject>> {
        return getFilter()
            .flatMap {
                searchFilterInteractor.getEstates(
                    page,
                    15,
                    SearchSortingOptions.PRICE_ASC,
                    it
                )
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .map { it }
    }

    /**
     * Falls back to the cached demand with demandId.value and takes its filter.
     */
    private fun getFilter() = filter
        ?.let { Single.fromCallable { it } }
        ?: searchHistoryInteractor.getByIdDemandFromCache(demandId.value)
            .map { it.filter }
}
