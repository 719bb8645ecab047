/*
 * Builds ObjectViewsCountRepository by fetching the qualified Http client from the given scope. No
 * scope annotations are declared, so the target scope is the scope passed in.
 */
package com.quararo.objects.opa.viewscount

import com.core.models.data.common.FailFastHttp
import network.Http
import toothpick.Factory
import toothpick.Scope

class `ObjectViewsCountRepository$$Factory` : Factory<ObjectViewsCountRepository> {
    override fun createInstance(scope: Scope): ObjectViewsCountRepository {
        val targetScope = getTargetScope(scope)
        // The qualifier's canonical class name is the lookup key, matching @FailFastHttp on the
        // constructor parameter.
        val http = targetScope.getInstance(Http::class.java, FailFastHttp::class.java.canonicalName)
        return ObjectViewsCountRepository(http)
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
