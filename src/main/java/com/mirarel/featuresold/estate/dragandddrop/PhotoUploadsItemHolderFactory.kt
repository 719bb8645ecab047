/*
 * A Toothpick factory that creates PhotoUploadsItemHolder with no injected dependencies and
 * targets the root scope, reporting a scope annotation but no provides-singleton annotation.
 */
package com.mirarel.featuresold.estate.dragandddrop

import toothpick.Factory
import toothpick.Scope

class `PhotoUploadsItemHolder$$Factory` : Factory<PhotoUploadsItemHolder> {
    override fun createInstance(scope: Scope): PhotoUploadsItemHolder {
        return PhotoUploadsItemHolder()
    }

    // root scope
    override fun getTargetScope(scope: Scope): Scope = scope.rootScope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = true
}
