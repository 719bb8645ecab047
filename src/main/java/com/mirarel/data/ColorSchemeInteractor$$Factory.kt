/*
 * Builds a ColorSchemeInteractor for Toothpick from the KeyValueStorage in the given scope. It
 * declares no scope annotation and no singleton binding.
 */
package com.mirarel.data

import com.dratatix.KeyValueStorage
import toothpick.Factory
import toothpick.Scope

class `ColorSchemeInteractor$$Factory` : Factory<ColorSchemeInteractor> {
    override fun createInstance(scope: Scope): ColorSchemeInteractor {
        return ColorSchemeInteractor(getTargetScope(scope).getInstance(KeyValueStorage::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
