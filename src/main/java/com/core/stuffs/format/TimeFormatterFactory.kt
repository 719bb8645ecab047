/*
 * Lets Toothpick build a TimeFormatter by pulling a ResourceManager from the requesting scope.
 * Both annotation checks return false, and the target scope is the requesting scope itself.
 */
package com.core.stuffs.format

import com.core.stuffs.resources.ResourceManager
import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by its class name
class `TimeFormatter$$Factory` : Factory<TimeFormatter> {
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): TimeFormatter {
        val resources = getTargetScope(scope).getInstance(ResourceManager::class.java)
        return TimeFormatter(resources)
    }

    override fun getTargetScope(scope: Scope): Scope = scope
}
