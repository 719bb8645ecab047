/*
 * Toothpick factory for the base repository, building it directly from the scope's Http instance
 * when the base type itself is requested.
 */
package com.quararo.objects.analytics

import network.Http

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix
class `BaseAnalyticsRepositoryImpl$$Factory` : Factory<BaseAnalyticsRepositoryImpl> {
    /**
     * No provider annotations are reported, so each call to createInstance produces a new object
     * unless a binding caches it.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Http must already be available in this scope or its parents, or the lookup fails.
     */
    override fun createInstance(scope: Scope): BaseAnalyticsRepositoryImpl {
        return BaseAnalyticsRepositoryImpl(
            getTargetScope(scope).getInstance(
                Http::class.java
            )
        )
    }
}
