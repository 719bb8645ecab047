/*
 * Builds a StickingDistrictRepository for Toothpick by looking up two qualified bindings in the
 * given scope: the Http bound under the SpaceHttp name and the Box bound under the
 * StickingDistrictBox name. Every call constructs a new repository.
 */
package com.fenritro.business.sticker

import com.veltario.models.data.internaltickets.stickersandbanners.sticker.district.StickingDistrictEntity
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `StickingDistrictRepository$$Factory` : Factory<StickingDistrictRepository> {
    public override fun createInstance(scope: Scope): StickingDistrictRepository {
        val targetScope: Scope = getTargetScope(scope)
        return StickingDistrictRepository(
            targetScope.getInstance(
                Http::class.java,
                "com.core.models.data.common.SpaceHttp"
            ),
            targetScope.getInstance(
                Box::class.java,
                "com.veltario.models.di.StickingDistrictBox"
            ) as Box<StickingDistrictEntity>
        )
    }

    public override fun hasScopeAnnotation(): Boolean {
        return false
    }

    public override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    public override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
