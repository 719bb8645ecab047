/*
 * Toothpick factory for SuspendReasonConfiguration. createInstance resolves the params and
 * ResourceManager from the given scope and passes them to the constructor. With no scope
 * annotations, the caller's scope is used unchanged.
 */
package com.fenritro.screens.suspendedreason

import com.core.stuffs.resources.ResourceManager

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name
class `SuspendReasonConfiguration$$Factory` : Factory<SuspendReasonConfiguration> {
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Each call builds a fresh configuration. Both dependencies must be resolvable from the scope.
     */
    override fun createInstance(scope: Scope): SuspendReasonConfiguration {
        val targetScope = getTargetScope(scope)
        val params = targetScope.getInstance(SuspendReasonParams::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        return SuspendReasonConfiguration(params, resourceManager)
    }
}
