/*
 * Toothpick factory that builds EstateMapPresenter from the scope it is given. Each constructor
 * argument is looked up by its type. The id wrapper is also looked up by the EstateObjectId
 * qualifier name. The factory reports no scope annotations, so it creates the presenter in the
 * caller's scope.
 */
package com.veltario.objectsui.estatemap

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.objectsui.di.EstateObjectId
import com.quararo.objects.`object`.ObjectInteractor
import toothpick.Factory
import toothpick.Scope

class `EstateMapPresenter$$Factory` : Factory<EstateMapPresenter> {

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): EstateMapPresenter {
        val targetScope = getTargetScope(scope)
         // Arguments must stay in the presenter's constructor order. The cast is unchecked because
         // the lookup only knows the raw PrimitiveWrapper type.
         return EstateMapPresenter(targetScope.getInstance(SchedulersProvider::class.java) , targetScope.getInstance(
                PrimitiveWrapper::class.java, EstateObjectId::class.java.name
        ) as PrimitiveWrapper<Long> , targetScope.getInstance(ObjectInteractor::class.java) , targetScope.getInstance(ResourceManager::class.java) , targetScope.getInstance(
                FragmentRouter::class.java
        ) )
    }

    override fun getTargetScope(scope: Scope): Scope {
        // The presenter declares no scope of its own, so the given scope is used unchanged.
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
