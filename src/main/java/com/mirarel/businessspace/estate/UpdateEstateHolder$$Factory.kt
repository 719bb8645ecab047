/*
 * Toothpick factory that creates a fresh UpdateEstateHolder on each createInstance call; the
 * holder needs no dependencies. It targets the scope it is given and reports no scope or singleton
 * annotation.
 */
package com.mirarel.businessspace.estate

import toothpick.Factory
import toothpick.Scope

class `UpdateEstateHolder$$Factory` : Factory<UpdateEstateHolder> {

    override fun createInstance(scope: Scope): UpdateEstateHolder {
        return UpdateEstateHolder()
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
