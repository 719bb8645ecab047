/*
 * Supplies pages of new-complex flats for a fixed id list to the shared issuance presenter. The
 * ids arrive wrapped from the ObjectsIds binding and are copied into a list once. requestPage
 * turns a page number into an offset query of PAGE_COUNT items on the network interactor, running
 * the request on the io scheduler and delivering the result on the main scheduler.
 */
package com.mirarel.featuresold.compilations.flats

import com.arellomobile.mvp.InjectViewState
import com.core.models.data.estate.ObjectType
import com.core.models.data.objects.`object`.veltario.EstateObject
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.flat.NewHouseFlatInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.di.ObjectsIds
import com.mirarel.featuresold.baseissuance.BaseIssuancePresenter

import io.reactivex.Single

@InjectViewState
class NewHouseFlatsByCompilationPresenter(
    @ObjectsIds objectsIds: PrimitiveWrapper<LongArray>,
    private val newHouseFlatInteractor: NewHouseFlatInteractor,
    currencyInteractor: CurrencyInteractor,
    resourceManager: ResourceManager,
    schedulers: SchedulersProvider,
    fragmentRouter: FragmentRouter,
    selectObjectsInteractor: SelectObjectsInteractor,
    dialogRouter: DialogRouter,
    networkStatusReceiver: NetworkStatusReceiver,
    stubFacade: StubFacade) :
    BaseIssuancePresenter(
        schedulers,
        selectObjectsInteractor,
        fragmentRouter,
        dialogRouter,
        resourceManager,
        networkStatusReceiver,
        currencyInteractor,
        stubFacade) {

    override val objectsType: ObjectType = ObjectType.NewComplexFlat()

    /**
     * toList makes a new list, so later changes to the injected array do not reach the ids used in
     * requests.
     */
    private val ids = objectsIds.value.toList()

    /**
     * Initializers and init blocks run in declaration order, so this call sees objectsType and ids
     * already set; keep it below them.
     */
    init {
        initial()
    }

    /**
     * Treats page as 1-based: page 1 gives offset 0, and page 3 gives offset (3 - 1) * 15 = 30,
     * with a limit of 15 each time.
     */
    override fun requestPage(page: Int): Single<List<EstateObject>> =
        newHouseFlatInteractor.getByIdsFromNetwork(
        ids, PaginationParams(PAGE_COUNT, (page - 1) * PAGE_COUNT))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .map { it }

    companion object {
        /**
         * Serves as both the page size and the stride between offsets, so changing it changes
         * both.
         */
        private const val PAGE_COUNT = 15
    }
}
