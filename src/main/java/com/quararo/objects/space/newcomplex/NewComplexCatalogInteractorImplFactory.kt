package com.quararo.objects.space.newcomplex

import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.newcomplex.catalog.NewComplexCatalog
import io.reactivex.Single
import javax.inject.Inject
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick finds this factory by the "$$Factory" class name suffix; the dependencies come from the
 * given scope in constructor order.
 */
class `NewComplexCatalogInteractorImpl$$Factory` : Factory<NewComplexCatalogInteractorImpl> {

    override fun createInstance(scope: Scope): NewComplexCatalogInteractorImpl {
        val targetScope = getTargetScope(scope)
        return NewComplexCatalogInteractorImpl(
            targetScope.getInstance(NewComplexCatalogRepository::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
