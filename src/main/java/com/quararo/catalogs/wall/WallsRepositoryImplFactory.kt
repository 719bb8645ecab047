/*
 * Builds WallsRepositoryImpl for Toothpick by resolving four Box bindings from the scope by
 * qualifier name and passing them to the constructor in order.
 */
package com.quararo.catalogs.wall

import io.objectbox.Box

import toothpick.Factory
import toothpick.Scope

class `WallsRepositoryImpl$$Factory` : Factory<WallsRepositoryImpl> {
    override fun createInstance(scope: Scope): WallsRepositoryImpl {
        val targetScope = getTargetScope(scope)
        // Box is requested by its raw class, so only the qualifier name tells the four bindings
        // apart; each generic cast is unchecked because of type erasure.
        return WallsRepositoryImpl(
            targetScope.getInstance(
                Box::class.java,
                "com.core.models.di.WallsBox"
            ) as Box<com.core.models.data.wall.WallEntity>,
            targetScope.getInstance(
                Box::class.java,
                "com.core.models.di.WallGroupsBox"
            ) as Box<com.core.models.data.wall.CityWallGroupsEntity>,
            targetScope.getInstance(
                Box::class.java,
                "com.core.models.di.WallCottagesGroupsBox"
            ) as Box<com.core.models.data.wall.CityWallCottagesGroupsEntity>,
            targetScope.getInstance(
                Box::class.java,
                "com.core.models.di.WallCottagesBox"
            ) as Box<com.core.models.data.wall.WallCottagesEntity>
        )
    }

    /**
     * Neither flag is set, and getTargetScope returns the caller's scope unchanged, so all
     * dependencies come from that scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
