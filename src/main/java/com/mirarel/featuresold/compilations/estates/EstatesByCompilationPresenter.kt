/*
 * Presenter for the estates of one compilation. It takes the ids bound under ObjectsIds, passes
 * the remaining dependencies to BaseIssuancePresenter, and overrides only the object type and the
 * loading of one page.
 */
package com.mirarel.featuresold.compilations.estates

import com.arellomobile.mvp.InjectViewState
import com.core.models.data.estate.ObjectType
import com.core.models.data.objects.`object`.veltario.EstateObject
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.SearchFilterInteractor
import com.veltario.filter.business.SearchSortingOptions
import com.quararo.catalogs.currency.CurrencyInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.di.ObjectsIds
import com.mirarel.featuresold.baseissuance.BaseIssuancePresenter

import io.reactivex.Single

import javax.inject.Inject

@InjectViewState
class EstatesByCompilationPresenter @Inject constructor(
    @ObjectsIds objectsIds: PrimitiveWrapper<LongArray>,
    private val searchFilterInteractor: SearchFilterInteractor,
    currencyInteractor: CurrencyInteractor,
    schedulers: SchedulersProvider,
    fragmentRouter: FragmentRouter,
    selectObjectsInteractor: SelectObjectsInteractor,
    dialogRouter: DialogRouter,
    resourceManager: ResourceManager,
    networkStatusReceiver: NetworkStatusReceiver,
    stubFacade: StubFacade,
) : BaseIssuancePresenter(
    schedulers, selectObjectsInteractor, fragmentRouter, dialogRouter, resourceManager, networkStatusReceiver,
    currencyInteractor, stubFacade
) {
    override val objectsType: ObjectType = ObjectType.Estate()

    /**
     * Copied to a list once at construction, so every page request sends the same ids.
     */
    private val ids = objectsIds.value.toList()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so objectsType and
     * ids are already set when initial() runs.
     */
    init {
        initial()
    }

    /**
     * Loads one page of estates with a fixed page size of 15 and the default sorting. The work is
     * subscribed on the io scheduler and the result is delivered on the main scheduler.
     */
    override fun requestPage(page: Int): Single<List<EstateObject>> {
        return searchFilterInteractor.getEstates(page, 15, ids, null, SearchSortingOptions.DEFAULT).subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .map { it }
    }
}
