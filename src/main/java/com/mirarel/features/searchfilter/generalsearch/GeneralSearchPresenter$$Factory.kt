/*
 * Builds a GeneralSearchPresenter for Toothpick by fetching its seven constructor dependencies
 * from the scope and passing them in constructor order. getTargetScope returns the given scope
 * unchanged, so every dependency must be resolvable from the scope the caller injects from.
 */
package com.mirarel.features.searchfilter.generalsearch

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.business.SpaceFilterHolder
import com.veltario.filter.space.business.generalsearch.GeneralSearchInteractor
import com.quararo.parsecatalogs.metro.MetroStationInteractor
import toothpick.Factory
import toothpick.Scope

class `GeneralSearchPresenter$$Factory` : Factory<GeneralSearchPresenter> {
    override fun createInstance(scope: Scope): GeneralSearchPresenter {
        val targetScope = getTargetScope(scope)
        // The lookups may run in any order because none depends on another; only the argument
        // order in the constructor call must match the presenter's parameters.
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val filterHolder = targetScope.getInstance(SpaceFilterHolder::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val generalSearchInteractor = targetScope.getInstance(GeneralSearchInteractor::class.java)
        val metroStationInteractor = targetScope.getInstance(MetroStationInteractor::class.java)
        val resources = targetScope.getInstance(ResourceManager::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)
        return GeneralSearchPresenter(
            schedulers,
            filterHolder,
            dialogRouter,
            generalSearchInteractor,
            metroStationInteractor,
            resources,
            stubFacade
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags are false, so the factory declares neither a scope annotation nor a
     * singleton-in-scope binding for the presenter.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
