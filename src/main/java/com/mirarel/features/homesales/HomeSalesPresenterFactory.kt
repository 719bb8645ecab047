/*
 * Builds HomeSalesPresenter from a Toothpick scope. It pulls each constructor argument in
 * declaration order: first the object-id wrapper by name, then ten dependencies by class. Lookups
 * happen directly in the scope passed in. Both annotation checks return false, so Toothpick does
 * not treat the presenter as scoped or as a singleton.
 */
package com.mirarel.features.homesales

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.SearchFilterInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.mirarel.business.homesales.HomeSalesInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor

import toothpick.Factory
import toothpick.Scope

class `HomeSalesPresenter$$Factory` : Factory<HomeSalesPresenter> {

    /**
     * The named lookup yields a raw PrimitiveWrapper, so narrowing it to PrimitiveWrapper<Long> is
     * unchecked. A wrapper of another type would fail only when the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): HomeSalesPresenter = getTargetScope(scope).run {
        HomeSalesPresenter(
            getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.EstateObjectId") as PrimitiveWrapper<Long>,
            getInstance(SearchFilterInteractor::class.java),
            getInstance(HomeSalesInteractor::class.java),
            getInstance(SchedulersProvider::class.java),
            getInstance(FragmentRouter::class.java),
            getInstance(CurrencyInteractor::class.java),
            getInstance(SelectObjectsInteractor::class.java),
            getInstance(ResourceManager::class.java),
            getInstance(DialogRouter::class.java),
            getInstance(NetworkStatusReceiver::class.java),
            getInstance(StubFacade::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
