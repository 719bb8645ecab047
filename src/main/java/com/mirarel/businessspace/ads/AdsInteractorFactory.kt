/*
 * Lets Toothpick build AdsInteractor with an AdsRepository resolved from the passed scope. It
 * reports no scope annotation and no singleton flag, and getTargetScope returns its argument.
 */
package com.mirarel.businessspace.ads

import com.mirarel.dataspace.ads.AdsRepository

import toothpick.Factory
import toothpick.Scope

class `AdsInteractor$$Factory` : Factory<AdsInteractor> {

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): AdsInteractor {
        return AdsInteractor(getTargetScope(scope).getInstance(AdsRepository::class.java))
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
