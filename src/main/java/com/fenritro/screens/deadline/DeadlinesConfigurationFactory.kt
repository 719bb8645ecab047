/*
 * Toothpick factory that creates DeadlinesConfiguration from the DeadlinesParams bound in the
 * passed scope, and throws if none is bound.
 */
package com.fenritro.screens.deadline

import toothpick.Factory
import toothpick.Scope

class `DeadlinesConfiguration$$Factory`: Factory<DeadlinesConfiguration> {
    override fun createInstance(scope: Scope): DeadlinesConfiguration {
        val targetScope = getTargetScope(scope)
        return DeadlinesConfiguration(
            params = targetScope.getInstance(DeadlinesParams::class.java)!!
        )
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
