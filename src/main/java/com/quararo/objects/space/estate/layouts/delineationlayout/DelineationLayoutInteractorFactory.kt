package com.quararo.objects.space.estate.layouts.delineationlayout

import com.veltario.models.data.estate.delineationlayout.ActiveDelineationTask
import com.veltario.models.data.estate.delineationlayout.DelineationService
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick finds this factory by the "$$Factory" class name suffix; the dependencies come from the
 * given scope in constructor order.
 */
class `DelineationLayoutInteractor$$Factory` : Factory<DelineationLayoutInteractor> {

    override fun createInstance(scope: Scope): DelineationLayoutInteractor {
        val targetScope = getTargetScope(scope)
        return DelineationLayoutInteractor(
            targetScope.getInstance(DelineationLayoutRepository::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
