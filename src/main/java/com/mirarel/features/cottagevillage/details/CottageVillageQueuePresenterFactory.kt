/*
 * Builds a CottageVillageQueuePresenter from a Toothpick scope, taking the queue id and five
 * services from the scope it is given. With no scope annotation, the target scope is the source
 * scope itself. Because no singleton flag is set, each createInstance call builds a new presenter.
 */
package com.mirarel.features.cottagevillage.details

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.SearchFilterInteractor
import toothpick.Factory
import toothpick.Scope

class `CottageVillageQueuePresenter$$Factory` constructor() : Factory<CottageVillageQueuePresenter> {
    override fun hasScopeAnnotation() = false

    override fun getTargetScope(sourceScope: Scope): Scope {
        return sourceScope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): CottageVillageQueuePresenter {
        val targetScope = getTargetScope(scope)
        // The name string must equal the qualified name of CottageVillageQueueId, which is the
        // name the fragment's module binds the wrapper under; the cast to PrimitiveWrapper<Long>
        // is unchecked.
        val modulePrimitiveWrapper0 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.CottageVillageQueueId")
        return CottageVillageQueuePresenter(
                modulePrimitiveWrapper0 as PrimitiveWrapper<Long>,
                targetScope.getInstance(FragmentRouter::class.java),
                targetScope.getInstance(SchedulersProvider::class.java),
                targetScope.getInstance(ResourceManager::class.java),
                targetScope.getInstance(StubFacade::class.java),
                targetScope.getInstance(SearchFilterInteractor::class.java)
        )
    }

}
