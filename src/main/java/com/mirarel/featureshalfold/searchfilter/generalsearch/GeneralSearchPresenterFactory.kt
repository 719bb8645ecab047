/*
 * Builds a GeneralSearchPresenter for the Toothpick injector. Each of its seven constructor
 * dependencies is looked up in the given scope and passed in declaration order, with no scope or
 * singleton annotation involved.
 */
package com.mirarel.featureshalfold.searchfilter.generalsearch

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

    /**
     * Resolves in the scope it is given, not a parent scope.
     */
    override fun getTargetScope(scope: Scope) = scope

    /**
     * Returning false here and below means a new presenter is made on each request instead of
     * being cached in the scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun createInstance(scope: Scope): GeneralSearchPresenter {
        val targetScope = getTargetScope(scope)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val filterHolder = targetScope.getInstance(SpaceFilterHolder::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val generalSearchInteractor = targetScope.getInstance(GeneralSearchInteractor::class.java)
        val metroStationInteractor = targetScope.getInstance(MetroStationInteractor::class.java)
        val resources = targetScope.getInstance(ResourceManager::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)
        // Argument order must match the constructor's parameter order.
        return GeneralSearchPresenter(schedulers, filterHolder, dialogRouter, generalSearchInteractor, metroStationInteractor,resources,stubFacade)
    }
}
