/*
 * Builds ShowsTabHolder for Toothpick; it has no dependencies, both annotation flags are false,
 * and each createInstance call constructs a new holder.
 */
package com.mirarel.featuresold.shows

import toothpick.Factory
import toothpick.Scope

class `ShowsTabHolder$$Factory` : Factory<ShowsTabHolder> {

    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun createInstance(
        scope: Scope
    ): ShowsTabHolder {
        return ShowsTabHolder()
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
