package com.mirarel.features.estate.dragandddrop

import toothpick.Factory
import toothpick.Scope

/**
 * Builds the holder, which has no dependencies, in the root scope, so the grid and its presenter
 * share one instance.
 */
class `PhotoUploadsItemHolder$$Factory` : Factory<PhotoUploadsItemHolder> {
    override fun createInstance(scope: Scope): PhotoUploadsItemHolder = PhotoUploadsItemHolder()

    override fun getTargetScope(scope: Scope): Scope = scope.rootScope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = true
}
