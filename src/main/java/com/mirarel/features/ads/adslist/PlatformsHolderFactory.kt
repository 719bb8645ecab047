/*
 * Lets Toothpick build PlatformsHolder; it reports no scope annotation, returns the requested
 * scope unchanged, and createInstance constructs a new holder on every call.
 */
package com.mirarel.features.ads.adslist

import toothpick.Factory
import toothpick.Scope

class `PlatformsHolder$$Factory` : Factory<PlatformsHolder> {
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): PlatformsHolder = PlatformsHolder()
}
