/*
 * Creates EstateCharacteristicsRepository for Toothpick, resolving its one Http dependency from
 * the given scope. It reports no scope or singleton annotation, and createInstance builds a new
 * repository each time.
 */
package com.mirarel.data.estatecharacteristics

import network.Http
import toothpick.Factory
import toothpick.Scope

class `EstateCharacteristicsRepository$$Factory` : Factory<EstateCharacteristicsRepository> {

    override fun createInstance(scope: Scope): EstateCharacteristicsRepository {
        val targetScope = getTargetScope(scope)
        return EstateCharacteristicsRepository(
            targetScope.getInstance(Http::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
