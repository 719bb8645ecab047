/*
 * Builds a DirectionInteractor for Toothpick by resolving DirectionRepository from the given
 * scope.
 */
package com.quararo.catalogs.space.direction

import toothpick.Factory
import toothpick.Scope

class `DirectionInteractor$$Factory` : Factory<DirectionInteractor> {
    override fun createInstance(scope: Scope): DirectionInteractor =
        DirectionInteractor(
            getTargetScope(scope).getInstance(DirectionRepository::class.java)
        )

    /**
     * Dependencies come from the scope passed in, because this factory never redirects the lookup
     * to another scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
