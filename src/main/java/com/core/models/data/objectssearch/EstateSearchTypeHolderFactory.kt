/*
 * Lets Toothpick build EstateSearchTypeHolder: each createInstance call returns a new holder. With
 * no scope or singleton annotation reported, the target scope is simply the scope passed in.
 */
package com.core.models.data.objectssearch

import toothpick.Factory
import toothpick.Scope

// Toothpick looks the factory up by this exact class name.
class `EstateSearchTypeHolder$$Factory` : Factory<EstateSearchTypeHolder> {

    override fun createInstance(scope: Scope): EstateSearchTypeHolder {
        return EstateSearchTypeHolder()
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
