package com.mirarel.featuresold.searchfilter.generalsearch

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.business.FilterHolder
import com.veltario.filter.business.generalsearch.GeneralSearchInteractor
import com.quararo.catalogs.metro.MetroStationInteractor
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory. It pulls each constructor dependency from the scope and builds a new
 * presenter on every call.
 */
class `GeneralSearchPresenter$$Factory`: Factory<GeneralSearchPresenter> {
    /**
     * Creates an instance based on a scope.
     *
     * @param scope used to request an instance.
     * @return an instanciated and injected instance.
     */
    override fun createInstance(scope: Scope): GeneralSearchPresenter {
        // Instances are resolved in the scope that requested the presenter.
        val scope: Scope = getTargetScope(scope)
                var param0 = scope.getInstance(SchedulersProvider::class.java)
                var param1 = scope.getInstance(FilterHolder::class.java)
                var param2 = scope.getInstance(DialogRouter::class.java)
                var param3 = scope.getInstance(GeneralSearchInteractor::class.java)
                var param4 = scope.getInstance(MetroStationInteractor::class.java)
                var param5 = scope.getInstance(StubFacade::class.java)
                var param6 = scope.getInstance(ResourceManager::class.java)
                // Argument order must match the constructor's parameter order.
                return GeneralSearchPresenter(param0,param1,param2,param3,param4,param5,param6)
            }
    /**
     * Returns the target scope in which to create the instance.
     *
     * @param scope the scope requesting the instance.
     * @return a non null scope in which to instanciate the instance.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * States whether or not the instance to be created is annotated with
     * an annotation annotated with ScopeAnnotation.
     */
    override fun hasScopeAnnotation(): Boolean {
        // No scope annotation, so the presenter is not bound to a particular scope.
        return false
    }

    /**
     * States whether or not the instance to be created is annotated with
     * an annotation annotated with ProvidesSingletonInScope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        // Not a scoped singleton, so each injection gets its own presenter.
        return false
    }
}
