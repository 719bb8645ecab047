/*
 * Toothpick factory that builds NewComplexInteractorImpl from the two repositories found in the
 * scope it receives. getTargetScope returns that scope unchanged, and both annotation checks
 * report false, so the factory declares no scope binding and no singleton caching.
 */
package com.quararo.objects.newcomplex

import toothpick.Factory
import toothpick.Scope

class `NewComplexInteractorImpl$$Factory` : Factory<NewComplexInteractorImpl> {
    override fun createInstance(scope: Scope): NewComplexInteractorImpl {
        val targetScope = getTargetScope(scope)
        return NewComplexInteractorImpl(
            targetScope.getInstance(NewComplexRepository::class.java),
            targetScope.getInstance(NewComplexCatalogRepository::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

}
