/*
 * Builds a NewComplexCatalogRepositoryImpl for Toothpick from the same two named bindings the base
 * catalog repository uses: the SpaceHttp Http and the NewComplexCatalogBox box.
 */
package com.quararo.objects.space.newcomplex

import com.core.models.data.common.SpaceHttp
import com.veltario.models.data.newcomplex.catalog.NewComplexCatalogEntity
import com.veltario.models.di.NewComplexCatalogBox
import io.objectbox.Box
import javax.inject.Inject
import network.Http
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick finds this factory by the "$$Factory" class name suffix; the dependencies come from the
 * given scope in constructor order.
 */
class `NewComplexCatalogRepositoryImpl$$Factory` : Factory<NewComplexCatalogRepositoryImpl> {

    /**
     * The Box lookup is erased to the raw class, so the element type depends only on what is bound
     * under this name.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): NewComplexCatalogRepositoryImpl {
        val targetScope = getTargetScope(scope)
        return NewComplexCatalogRepositoryImpl(
            targetScope.getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp"),
            targetScope.getInstance(Box::class.java, "com.veltario.models.di.NewComplexCatalogBox") as Box<NewComplexCatalogEntity>
        )
    }

    /**
     * This factory uses the caller's scope and, with both flags false, builds a new instance on
     * each call.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
