/*
 * Toothpick factory that makes a new BottomTabHolder, which has no dependencies, in whatever scope
 * asks for one. It declares no scope annotation and no singleton binding.
 */
package com.mirarel.features.bottomtabs

import toothpick.Factory
import toothpick.Scope

class `BottomTabHolder$$Factory` : Factory<BottomTabHolder> {

    override fun createInstance(scope: Scope): BottomTabHolder {
        return BottomTabHolder()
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
