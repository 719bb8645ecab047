/*
 * Toothpick factory that builds a StuffCharacteristicConfiguration from the
 * StuffCharacteristicParam and ResourceManager bound in the given scope.
 */
package com.fenritro.screens.estate

import com.core.stuffs.resources.ResourceManager
import toothpick.Factory
import toothpick.Scope

class `StuffCharacteristicConfiguration$$Factory` : Factory<StuffCharacteristicConfiguration> {
    override fun createInstance(scope: Scope): StuffCharacteristicConfiguration {
        val targetScope = getTargetScope(scope)
        val params = targetScope.getInstance(StuffCharacteristicParam::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        return StuffCharacteristicConfiguration(params, resourceManager)
    }
    override fun getTargetScope(scope: Scope): Scope {return scope}
    /**
     * The target scope is the scope passed in, and with both flags false nothing is cached, so
     * each createInstance call builds a new configuration.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {return false}
    override fun hasScopeAnnotation(): Boolean {return false}
}
