/*
 * Builds a TractConfiguration for Toothpick by taking a TractInteractor and TractParams from the
 * given scope, so both must be bound there before createInstance runs.
 */
package com.fenritro.screens.address.trakt

import com.quararo.catalogs.tract.TractInteractor
import toothpick.Factory
import toothpick.Scope

class `TractConfiguration$$Factory` : Factory<TractConfiguration> {
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Returns the scope unchanged, so both lookups use the caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): TractConfiguration {
        val targetScope = getTargetScope(scope)
        val tractInteractor = targetScope.getInstance(TractInteractor::class.java)
        val params = targetScope.getInstance(TractParams::class.java)
        return TractConfiguration(
                tractInteractor = tractInteractor,
                params = params
        )
    }
}
