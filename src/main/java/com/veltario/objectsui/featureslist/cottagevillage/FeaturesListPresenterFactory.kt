/*
 * Builds FeaturesListPresenter for the DI container. It resolves the village id by its qualifier
 * name, then the schedulers, the router and the repository, all from the requesting scope, and
 * passes them in constructor order. Both annotation checks return false, so each call creates a
 * new instance in the scope it was given.
 */
package com.veltario.objectsui.featureslist.cottagevillage

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.objects.cottagevillage.CottageVillageRepository
import toothpick.Factory
import toothpick.Scope

class `FeaturesListPresenter$$Factory`: Factory<FeaturesListPresenter> {

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): FeaturesListPresenter {
        val targetScope = getTargetScope(scope)
        // The name string equals the CottageVillageId qualifier's full class name, which the
        // fragment uses to bind the id; the cast assumes a Long payload.
        val param1 = targetScope.getInstance(
            PrimitiveWrapper::class.java,
            "com.veltario.objectsui.di.CottageVillageId"
        ) as PrimitiveWrapper<Long>
        val param2 = targetScope.getInstance(SchedulersProvider::class.java)
        val param3 = targetScope.getInstance(FragmentRouter::class.java)
        val param4 = targetScope.getInstance(CottageVillageRepository::class.java)
        return FeaturesListPresenter(param1, param2, param3, param4)
    }
}
