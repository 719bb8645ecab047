/*
 * Builds a DistrictRepository for Toothpick by pulling the SpaceHttp Http instance and the
 * DistrictBox box from the same given scope. Each dependency is found by the canonical class name
 * of its qualifier annotation.
 */
package com.quararo.catalogs.space.district

import com.core.models.data.common.SpaceHttp
import com.veltario.models.data.address.district.DistrictEntity
import com.veltario.models.di.DistrictBox
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `DistrictRepository$$Factory` : Factory<DistrictRepository> {
    /**
     * The cast is needed because Box::class.java carries no type argument. At runtime it checks
     * only that the object is a Box, not what type of entity it holds.
     */
    override fun createInstance(scope: Scope): DistrictRepository =
        getTargetScope(scope).let { targetScope ->
            DistrictRepository(
                targetScope.getInstance(Http::class.java, SpaceHttp::class.java.canonicalName),
                targetScope.getInstance(Box::class.java, DistrictBox::class.java.canonicalName) as Box<DistrictEntity>
            )
        }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
