/*
 * Hand-written Toothpick factory that builds AnalyticsRepositoryImpl by fetching Http from the
 * requesting scope.
 */
package com.quararo.objects.analytics

import network.Http

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix
class `AnalyticsRepositoryImpl$$Factory` : Factory<AnalyticsRepositoryImpl> {
    /**
     * Returning false leaves caching to the module's singletonInScope binding instead of the
     * factory.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * The scope is returned unchanged, so Http is resolved from wherever the request came from.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): AnalyticsRepositoryImpl {
        return AnalyticsRepositoryImpl(
            getTargetScope(scope).getInstance(
                Http::class.java
            )
        )
    }
}
