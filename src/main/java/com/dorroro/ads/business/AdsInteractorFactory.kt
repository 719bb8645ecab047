/*
 * Builds AdsInteractor for Toothpick by fetching an AdsRepository from the requesting scope and
 * passing it to the constructor.
 */
package com.dorroro.ads.business

import com.dorroro.ads.data.AdsRepository

import toothpick.Factory
import toothpick.Scope

class `AdsInteractor$$Factory` : Factory<AdsInteractor> {

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false

    /**
     * Returns the given scope unchanged, so the repository resolves where requested.
     */
    override fun getTargetScope(scope: Scope) = scope

    override fun createInstance(scope: Scope): AdsInteractor {
        val targetScope = getTargetScope(scope)
        val repository: AdsRepository = targetScope.getInstance(AdsRepository::class.java)
        return AdsInteractor(repository)
    }

}
