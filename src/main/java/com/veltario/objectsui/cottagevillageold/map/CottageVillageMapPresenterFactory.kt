/*
 * Builds CottageVillageMapPresenter for Toothpick by pulling its four constructor arguments from
 * the scope it is asked in, in the order the constructor takes them. The id is looked up by its
 * qualifier name, and the result is cast to PrimitiveWrapper<Long>.
 */
package com.veltario.objectsui.cottagevillageold.map

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.objects.cottagevillage.CottageVillageRepository
import toothpick.Factory
import toothpick.Scope

class `CottageVillageMapPresenter$$Factory` : Factory<CottageVillageMapPresenter> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): CottageVillageMapPresenter {
        val targetScope = getTargetScope(scope)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        // The qualifier string has to match the name of the CottageVillageId annotation, or this
        // lookup will not find the binding.
        val cottageVillageId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.CottageVillageId") as PrimitiveWrapper<Long>
        val cottageVillageRepository = targetScope.getInstance(CottageVillageRepository::class.java)
        val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        return CottageVillageMapPresenter(schedulers, cottageVillageId, cottageVillageRepository, fragmentRouter)
    }

    /**
     * Both flags are false, so the factory declares no scope annotation and no singleton caching.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
