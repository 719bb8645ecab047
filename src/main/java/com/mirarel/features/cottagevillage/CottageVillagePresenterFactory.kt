/*
 * Creates CottageVillagePresenter for Toothpick from the scope it is handed. Seven dependencies
 * are resolved and passed in constructor order. The village id comes from the named
 * PrimitiveWrapper binding installed in the fragment's module, so that module must be in the scope
 * first.
 */
package com.mirarel.features.cottagevillage

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.objectsui.di.CottageVillageId
import toothpick.Factory
import toothpick.Scope

class `CottageVillagePresenter$$Factory` : Factory<CottageVillagePresenter> {
    override fun createInstance(scope: Scope): CottageVillagePresenter {
        val targetScope = getTargetScope(scope)
        // The lookup uses the raw PrimitiveWrapper class and CottageVillageId's class name,
        // matching the fragment's withName binding. The Long type is not checked here.
        @Suppress("UNCHECKED_CAST")
        val param1 = targetScope.getInstance(
            PrimitiveWrapper::class.java,
            CottageVillageId::class.java.name
        ) as PrimitiveWrapper<Long>
        val param2 = targetScope.getInstance(SchedulersProvider::class.java)
        val param3 = targetScope.getInstance(SearchFilterInteractor::class.java)
        val param4 = targetScope.getInstance(ResourceManager::class.java)
        val param5 = targetScope.getInstance(DialogRouter::class.java)
        val param6 = targetScope.getInstance(FragmentRouter::class.java)
        val param7 = targetScope.getInstance(StubFacade::class.java)

        return CottageVillagePresenter(
            param1,
            param2,
            param3,
            param4,
            param5,
            param6,
            param7
        )
    }

    /**
     * Resolves directly in the scope passed in.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both flags are false, so the scope treats the presenter as unscoped rather than caching it
     * as a singleton.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
