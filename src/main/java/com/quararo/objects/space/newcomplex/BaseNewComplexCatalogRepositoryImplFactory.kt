/*
 * Builds a BaseNewComplexCatalogRepositoryImpl for Toothpick from the scope that asks for it,
 * using the Http named by the SpaceHttp qualifier and the Box registered under the
 * NewComplexCatalogBox name.
 */
package com.quararo.objects.space.newcomplex

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.newcomplex.catalog.NewComplexCatalog
import com.veltario.models.data.newcomplex.catalog.NewComplexCatalogEntity
import com.veltario.models.data.newcomplex.catalog.NewComplexCatalogRequest
import com.veltario.models.data.newcomplex.catalog.NewComplexCatalogResponse
import com.veltario.models.di.NewComplexCatalogBox
import io.objectbox.Box
import io.reactivex.Single
import javax.inject.Inject
import network.Http
import network.dsl.jsonBody
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick finds this factory by the "$$Factory" class name suffix; the dependencies come from the
 * given scope in constructor order.
 */
class `BaseNewComplexCatalogRepositoryImpl$$Factory` : Factory<BaseNewComplexCatalogRepositoryImpl> {

    /**
     * Box::class.java carries no element type, so the cast to Box<NewComplexCatalogEntity> is
     * unchecked at runtime. A box of another entity bound under that name would only fail when its
     * contents are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): BaseNewComplexCatalogRepositoryImpl {
        val targetScope = getTargetScope(scope)
        return BaseNewComplexCatalogRepositoryImpl(
            targetScope.getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp"),
            targetScope.getInstance(Box::class.java, "com.veltario.models.di.NewComplexCatalogBox") as Box<NewComplexCatalogEntity>
        )
    }

    /**
     * All lookups happen in the scope passed in.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Neither the scope flag nor the singleton flag is set, so each createInstance call yields a
     * new repository.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
