/*
 * Gives Toothpick a new PlatformsHolder on each createInstance call and reports no scope or
 * singleton annotation. The target scope is whichever scope it is given.
 */
package com.mirarel.featuresold.ads.adslist

import toothpick.Factory
import toothpick.Scope

class `PlatformsHolder$$Factory` : Factory<PlatformsHolder> {

    override fun createInstance(scope: Scope?): PlatformsHolder = PlatformsHolder()

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope?): Scope? = scope

}
