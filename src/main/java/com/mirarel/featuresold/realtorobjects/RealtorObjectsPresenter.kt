/*
 * Loads the estate objects belonging to one realtor into the shared paged issuance screen. When
 * constructed, it fetches the specialist by the injected id, builds a search filter from that
 * specialist's city and id, and then calls initial from the base presenter. Every later page
 * request uses that filter. The stub error action repeats the specialist lookup, so a failed first
 * load can be retried.
 */
package com.mirarel.featuresold.realtorobjects

import com.core.models.data.estate.ObjectType
import com.core.models.data.filter.Address
import com.core.models.data.filter.City
import com.core.models.data.objects.`object`.veltario.EstateObject
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.SearchFilter
import com.veltario.filter.business.SearchSortingOptions
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.specialist.SpecialistInteractor
import com.mirarel.business.realtorobjects.RealtorObjectsInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.di.SpecialistId
import com.mirarel.featuresold.baseissuance.BaseIssuancePresenter
import io.reactivex.Single

class RealtorObjectsPresenter(
        @SpecialistId private val realtorId: PrimitiveWrapper<Long>,
        private val realtorObjectsInteractor: RealtorObjectsInteractor,
        private val specialistInteractor: SpecialistInteractor,
        schedulers: SchedulersProvider,
        fragmentRouter: FragmentRouter,
        resourceManager: ResourceManager,
        selectObjectsInteractor: SelectObjectsInteractor,
        currencyInteractor: CurrencyInteractor,
        dialogRouter: DialogRouter,
        networkStatusReceiver: NetworkStatusReceiver,
        stubFacade: StubFacade
) : BaseIssuancePresenter(
        schedulers,
        selectObjectsInteractor,
        fragmentRouter,
        dialogRouter,
        resourceManager,
        networkStatusReceiver,
        currencyInteractor,
        stubFacade) {


    override val objectsType: ObjectType = ObjectType.Estate()

    /**
     * Holds city id 0 and no realtor code until loadData succeeds; requestPage reads whichever
     * filter is current at the time.
     */
    private var searchFilter = SearchFilter(address = Address(city = City(0L, String.empty())))

    init {
        // Loading starts in the constructor, so the request is made as soon as the factory creates
        // the presenter.
        loadData()
    }

    private fun loadData() {
        // On success, the filter is replaced before initial() runs, so anything initial() triggers
        // sees the specialist's city id and uses its id as realtorCode. The loader is shown when
        // the request is subscribed.
        bindSubscriptionAsync(specialistInteractor
                .getById(realtorId.value),
                onSuccess = {
                    searchFilter = SearchFilter(
                            address = Address(
                                    city = City(
                                            id = it.cityId,
                                            title = String.empty()
                                    )),
                            realtorCode = it.id
                    )
                    initial()
                },
                onSubscribe = { viewState.showLoader() }
        )
    }

    override fun onStubErrorActionClick() {
        loadData()
    }

    /**
     * Asks for 15 objects per page with default sorting, running the work on the io scheduler and
     * delivering results on main. The page number is whatever the base presenter passes in.
     */
    override fun requestPage(page: Int): Single<List<EstateObject>> =
            realtorObjectsInteractor
                    .getRealtorObjects(
                            page,
                            15,
                            SearchSortingOptions.DEFAULT,
                            searchFilter
                    )
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.main())
                    .map { it }
}
