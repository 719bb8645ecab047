/*
 * Builds an EstateLayoutsInteractor for Toothpick, taking its single EstateLayoutsRepository from
 * the requesting scope.
 */
package com.quararo.objects.space.estate.layouts

import com.veltario.models.data.media.Layout
import com.veltario.models.data.media.LayoutResponse
import com.veltario.models.data.media.flatslayouts.LayoutItem
import com.veltario.models.data.media.flatslayouts.LayoutsCount
import com.quararo.objects.estate.layouts.EstateLayoutClass
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick finds this factory by the "$$Factory" class name suffix; the dependencies come from the
 * given scope in constructor order.
 */
class `EstateLayoutsInteractor$$Factory` : Factory<EstateLayoutsInteractor> {

    override fun createInstance(scope: Scope): EstateLayoutsInteractor {
        val targetScope = getTargetScope(scope)
        // The repository is looked up by class with no name, so the unnamed
        // EstateLayoutsRepository binding is the one used.
        return EstateLayoutsInteractor(
            targetScope.getInstance(EstateLayoutsRepository::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    /**
     * With both annotation checks false, the interactor is neither tied to a scope nor kept as
     * that scope's singleton.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
