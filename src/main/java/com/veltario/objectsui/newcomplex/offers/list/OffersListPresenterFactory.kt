/*
 * Builds OffersListPresenter from a Toothpick scope. The two Long wrappers share one class, so
 * they are looked up by qualifier name. Each other dependency is looked up by its type alone.
 * Arguments are passed in constructor order, so the two wrappers must not be swapped.
 */
package com.veltario.objectsui.newcomplex.offers.list

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.objects.space.newcomplex.NewComplexInteractor
import toothpick.Factory
import toothpick.Scope

class `OffersListPresenter$$Factory` : Factory<OffersListPresenter> {

    /**
     * Lookups use the given scope itself, not a parent.
     */
    override fun getTargetScope(scope: Scope) = scope

    override fun createInstance(scope: Scope): OffersListPresenter {
        val targetScope = getTargetScope(scope)
        // The cast is unchecked, so the stored value's type is not verified.
        val param1 = targetScope
            .getInstance(PrimitiveWrapper::class.java,
                "com.veltario.objectsui.di.NewComplexId") as PrimitiveWrapper<Long>
        val param2 = targetScope
            .getInstance(PrimitiveWrapper::class.java,
                "com.veltario.objectsui.di.OfferTypeId") as PrimitiveWrapper<Long>
        val param3 = targetScope
            .getInstance(SchedulersProvider::class.java)
        val param4 = targetScope
            .getInstance(NewComplexInteractor::class.java)
        val param5 = targetScope
            .getInstance(SnackBarV2Interactor::class.java)
        val param6 = targetScope
            .getInstance(ResourceManager::class.java)
        val param7 = targetScope
            .getInstance(StubFacade::class.java)
        val presenter = OffersListPresenter(
            param1, param2, param3, param4, param5, param6, param7
        )
        return presenter
    }

    /**
     * Both flags are false, so the presenter is not kept as a scope singleton.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false
}
