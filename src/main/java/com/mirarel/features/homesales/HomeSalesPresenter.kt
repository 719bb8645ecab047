/*
 * Lists estates sold near a given estate object. On construction it fetches that object by id and
 * copies its city district, tract, street and house details into a SearchFilter. It also limits
 * the filter to SOLD status with a sale date from previousYear() to now. Only then does it call
 * initial(), so paging starts with the object-based filter. requestPage runs each page query
 * against whatever filter is stored at that moment. A failed fetch shows an empty-state error, and
 * the stub's action button repeats the whole load.
 */
package com.mirarel.features.homesales

import com.core.models.data.estate.ObjectType
import com.core.models.data.filter.Address
import com.core.models.data.filter.City
import com.core.models.data.filter.District
import com.core.models.data.filter.Range
import com.core.models.data.filter.Street
import com.core.models.data.filter.Tract
import com.core.models.data.objects.`object`.veltario.EstateObject
import com.core.models.mnemonics.estate.EstateStatus
import com.core.stuffs.date.previousYear
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.SearchFilter
import com.veltario.filter.SearchFilterInteractor
import com.veltario.filter.business.SearchSortingOptions
import com.veltario.objectsui.di.EstateObjectId
import com.quararo.catalogs.currency.CurrencyInteractor
import com.mirarel.business.homesales.HomeSalesInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.featuresold.baseissuance.BaseIssuancePresenter

import io.reactivex.Single

import java.util.Date

class HomeSalesPresenter(
    @EstateObjectId private val objectId: PrimitiveWrapper<Long>,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val homeSalesInteractor: HomeSalesInteractor,
    schedulers: SchedulersProvider,
    fragmentRouter: FragmentRouter,
    currencyInteractor: CurrencyInteractor,
    selectObjectsInteractor: SelectObjectsInteractor,
    resourceManager: ResourceManager,
    dialogRouter: DialogRouter,
    networkStatusReceiver: NetworkStatusReceiver,
    stubFacade: StubFacade,
) : BaseIssuancePresenter(schedulers,
    selectObjectsInteractor,
    fragmentRouter,
    dialogRouter,
    resourceManager,
    networkStatusReceiver,
    currencyInteractor,
    stubFacade) {

    override val objectsType: ObjectType = ObjectType.Estate()

    /**
     * Holds a filter whose only content is a city with id 0 until loadData succeeds and replaces
     * it.
     */
    private var searchFilter = SearchFilter(
        address = Address(
            city = City(
                id = 0L,
                title = String.empty(),
            )
        ),
    )

    /**
     * The load starts as soon as the presenter is constructed, with no need for a view call first.
     */
    init {
        loadData()
    }

    private fun loadData() {
        // onSubscribe shows the loader. Success rebuilds the filter and starts paging, while
        // failure shows the empty error instead.
        homeSalesInteractor.getObjectFromNetwork(objectId.value)
            .bindSubscriptionAsync(
                onSuccess = { shortEstate ->
                    searchFilter = SearchFilter(
                        address = Address(
                            city = City(
                                id = searchFilterInteractor.get().address.city.id,
                                title = String.empty(),
                            ),
                            districts = shortEstate.districtId?.let { listOf(District(it.toLong())) }.orEmpty(),
                            tracts = shortEstate.tractId?.let { listOf(Tract(it.toLong())) }.orEmpty(),
                            streets = shortEstate.streetId?.let { listOf(Street(it.toLong())) }.orEmpty(),
                            houseNumber = shortEstate.houseNumber,
                            houseChar = shortEstate.houseChar,
                            corpus = shortEstate.corpus?.toInt(),
                            building = shortEstate.building?.toInt(),
                        ),
                        status = EstateStatus.SOLD,
                        dateSale = Range(from = previousYear(), to = Date())
                    )
                    initial()
                },
                onError = { error -> viewState.showEmptyError(error) },
                onSubscribe = { viewState.showLoader() }
            )
    }

    /**
     * Retries the full load, including the network fetch of the object, not just the failed page.
     */
    override fun onStubErrorActionClick() {
        loadData()
    }

    /**
     * Fixed page size of 15 with the default sort. Work runs on the io scheduler, and results are
     * delivered on the main scheduler.
     */
    override fun requestPage(page: Int): Single<List<EstateObject>> {
        return searchFilterInteractor
            .getEstates(page = page,
                pageSize = 15,
                sortOption = SearchSortingOptions.DEFAULT,
                filter = searchFilter)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .map { it }
    }
}
