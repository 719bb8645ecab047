/*
 * Builds an AdsHolder for Toothpick. It needs nothing from the scope, and each createInstance call
 * returns a new holder.
 */
package com.mirarel.featuresold.ads

import toothpick.Factory
import toothpick.Scope

class `AdsHolder$$Factory` : Factory<AdsHolder> {

    override fun createInstance(scope: Scope) = AdsHolder()

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope
}
