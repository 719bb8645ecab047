/*
 * Creates an AdsSelectHolder with no dependencies for Toothpick, targets the given scope and
 * reports no scope or singleton annotation.
 */
package com.mirarel.features.ads.generalads

import toothpick.Factory
import toothpick.Scope

class `AdsSelectHolder$$Factory` : Factory<AdsSelectHolder> {
    override fun createInstance(scope: Scope): AdsSelectHolder {
        return AdsSelectHolder()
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
