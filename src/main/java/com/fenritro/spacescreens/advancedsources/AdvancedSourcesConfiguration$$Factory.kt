/*
 * Toothpick factory that builds AdvancedSourcesConfiguration, and getTargetScope returns the scope
 * it was given unchanged.
 */
package com.fenritro.spacescreens.advancedsources

import toothpick.Factory
import toothpick.Scope

class `AdvancedSourcesConfiguration$$Factory` : Factory<AdvancedSourcesConfiguration> {
    override fun hasScopeAnnotation() = false

    override fun getTargetScope(scope: Scope) = scope

    override fun hasProvidesSingletonInScopeAnnotation() = false

    /**
     * AdvancedSourcesParams must already be bound in this scope for the lookup to succeed.
     */
    override fun createInstance(scope: Scope) = AdvancedSourcesConfiguration(
        getTargetScope(scope).getInstance(AdvancedSourcesParams::class.java)
    )
}
