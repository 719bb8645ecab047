/*
 * Builds AgencyRepository for Toothpick by resolving its three dependencies from the given scope,
 * choosing the Http and Box bindings by their qualifier annotation names.
 */
package com.quararo.catalogs.space.agency

import com.quararo.parsecatalogs.relatedcities.RelatedCitiesRepository

import io.objectbox.Box

import com.veltario.models.data.agencies.AgencyEntity

import network.Http

import toothpick.Factory
import toothpick.Scope

class `AgencyRepository$$Factory` : Factory<AgencyRepository> {
    override fun hasScopeAnnotation() = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): AgencyRepository {
        val targetScope = getTargetScope(scope)
        val spaceHttp = targetScope.getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp")
        val relatedCitiesRepository = targetScope.getInstance(RelatedCitiesRepository::class.java)
        // The qualified Box binding is fetched without a type argument and cast to
        // Box<AgencyEntity>; because of erasure, the element type is not checked at runtime.
        val agencyBox = targetScope.getInstance(Box::class.java, "com.veltario.models.di.AgencyBox") as Box<AgencyEntity>
        return AgencyRepository(spaceHttp, relatedCitiesRepository, agencyBox)
    }

    override fun hasProvidesSingletonInScopeAnnotation() = false
}
