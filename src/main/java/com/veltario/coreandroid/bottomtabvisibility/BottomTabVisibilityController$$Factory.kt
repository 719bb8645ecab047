/*
 * Toothpick factory that builds BottomTabVisibilityController with no dependencies. It targets the
 * scope it is given and reports neither a scope annotation nor a singleton annotation.
 */
package com.veltario.coreandroid.bottomtabvisibility

import toothpick.Factory
import toothpick.Scope

class `BottomTabVisibilityController$$Factory` : Factory<BottomTabVisibilityController> {
    override fun createInstance(scope: Scope): BottomTabVisibilityController {
        return BottomTabVisibilityController()
    }

    override fun getTargetScope(scope: Scope): Scope? {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
