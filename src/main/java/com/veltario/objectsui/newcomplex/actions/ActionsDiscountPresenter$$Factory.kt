/*
 * Creates ActionsDiscountPresenter for the Toothpick injector by taking each constructor
 * dependency from the scope it is asked to build in. The complex id is fetched as a
 * PrimitiveWrapper under a string name. The other five dependencies are looked up by class alone,
 * and all six go to the constructor in its parameter order.
 */
package com.veltario.objectsui.newcomplex.actions

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.objects.newcomplex.NewComplexInteractor
import toothpick.Factory
import toothpick.Scope

class `ActionsDiscountPresenter$$Factory` : Factory<ActionsDiscountPresenter> {
    override fun createInstance(scope: Scope): ActionsDiscountPresenter {
        val targetScope = getTargetScope(scope)
        // The lookup returns a raw PrimitiveWrapper, so nothing checks the Long type argument when
        // this cast runs.
        @Suppress("UNCHECKED_CAST")
        val newComplexId =
            targetScope.getInstance(
                PrimitiveWrapper::class.java,
                "com.veltario.objectsui.di.NewComplexId"
            ) as PrimitiveWrapper<Long>
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val newComplexInteractor =
            targetScope.getInstance(NewComplexInteractor::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)
        return ActionsDiscountPresenter(
            newComplexId,
            schedulers,
            newComplexInteractor,
            dialogRouter,
            resourceManager,
            stubFacade
        )
    }

    /**
     * Dependencies are resolved in the requesting scope itself, not in a parent or other named
     * scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * With no scope annotation and no singleton flag, the presenter is not tied to a particular
     * scope.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
