/*
 * Builds the estates presenter from a Toothpick scope: each of the ten constructor arguments is
 * fetched from the target scope and passed in the constructor's parameter order. The ids array is
 * looked up by the fully qualified ObjectsIds name, which matches the binding the fragment's
 * injector installs with withName(ObjectsIds::class.java).
 */
package com.mirarel.featuresold.compilations.estates

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.SearchFilterInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor

import toothpick.Factory
import toothpick.Scope

class `EstatesByCompilationPresenter$$Factory` : Factory<EstatesByCompilationPresenter> {
    override fun createInstance(scope: Scope): EstatesByCompilationPresenter {
        val targetScope = getTargetScope(scope)
        // The cast to PrimitiveWrapper<LongArray> is unchecked because generic types are erased,
        // so a wrong payload only shows up when the presenter reads value.
        val param1 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.ObjectsIds") as PrimitiveWrapper<LongArray>
        val param2 = targetScope.getInstance(SearchFilterInteractor::class.java)
        val param3 = targetScope.getInstance(CurrencyInteractor::class.java)
        val param4 = targetScope.getInstance(SchedulersProvider::class.java)
        val param5 = targetScope.getInstance(FragmentRouter::class.java)
        val param6 = targetScope.getInstance(SelectObjectsInteractor::class.java)
        val param7 = targetScope.getInstance(DialogRouter::class.java)
        val param8 = targetScope.getInstance(ResourceManager::class.java)
        val param9 = targetScope.getInstance(NetworkStatusReceiver::class.java)
        val param10 = targetScope.getInstance(StubFacade::class.java)
        return EstatesByCompilationPresenter(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10)
    }

    /**
     * Returns the scope it is given, so every dependency resolves from the caller's scope and its
     * parents.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

}
