/*
 * Lets Toothpick build an AdsInteractor by pulling AdsRepository from the requesting scope and
 * passing it to the constructor.
 */
package com.mirarel.business.ads

import com.mirarel.data.ads.AdsRepository
import toothpick.Factory
import toothpick.Scope

class `AdsInteractor$$Factory` : Factory<AdsInteractor> {
    override fun createInstance(scope: Scope): AdsInteractor {
        val repository = getTargetScope(scope).getInstance(AdsRepository::class.java)
        return AdsInteractor(repository)
    }

    /**
     * The target scope is the requesting scope itself, and neither annotation flag ties the
     * instance to a scope or marks it singleton.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
