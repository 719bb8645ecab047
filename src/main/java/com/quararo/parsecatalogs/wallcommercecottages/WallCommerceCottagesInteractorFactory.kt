/*
 * Toothpick factory that builds the interactor, taking its repository from the target scope and
 * reporting no scope or singleton annotation.
 */
package com.quararo.parsecatalogs.wallcommercecottages

import toothpick.Factory
import toothpick.Scope

class `WallCommerceCottagesInteractor$$Factory` : Factory<WallCommerceCottagesInteractor> {
    override fun createInstance(scope: Scope): WallCommerceCottagesInteractor =
        WallCommerceCottagesInteractor(
            getTargetScope(scope).getInstance(WallCommerceCottagesRepository::class.java)
        )

    /**
     * The caller's scope itself is used to resolve the repository.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
