/*
 * Builds an AdvancedSourcesConfiguration by resolving its params and AdvancedSourcesInteractor
 * from the scope it is given. Each createInstance call constructs a new configuration.
 */
package com.fenritro.screens.advancedsources

import com.quararo.catalogs.advancedsources.AdvancedSourcesInteractor
import toothpick.Factory
import toothpick.Scope

class `AdvancedSourcesConfiguration$$Factory` : Factory<AdvancedSourcesConfiguration> {

    override fun createInstance(scope: Scope): AdvancedSourcesConfiguration {
        val targetScope = getTargetScope(scope)
        return AdvancedSourcesConfiguration(targetScope.getInstance(AdvancedSourcesParams::class.java), targetScope.getInstance(AdvancedSourcesInteractor::class.java))
    }

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    /**
     * Returning the incoming scope unchanged means both dependencies resolve from whatever scope
     * the caller passes in.
     */
    override fun getTargetScope(scope: Scope): Scope = scope
}
