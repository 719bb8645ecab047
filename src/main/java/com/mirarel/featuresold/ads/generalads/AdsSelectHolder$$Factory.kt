/*
 * Lets Toothpick create AdsSelectHolder through its no-argument constructor, with no scope
 * annotation and nothing resolved from the scope.
 */
package com.mirarel.featuresold.ads.generalads

import toothpick.Factory
import toothpick.Scope

class `AdsSelectHolder$$Factory` : Factory<AdsSelectHolder> {
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): AdsSelectHolder = AdsSelectHolder()
}
