/*
 * Builds a RealtorConfiguration for Toothpick from the ShowsInteractor and RealtorParams found in
 * the requested scope. With no scope annotation, the factory keeps no instance of its own.
 */
package com.mirarel.features.shows.createrealtorshow.selectors

import com.mirarel.businessspace.shows.ShowsInteractor
import toothpick.Factory
import toothpick.Scope

class `RealtorConfiguration$$Factory` : Factory<RealtorConfiguration> {

    override fun createInstance(scope: Scope): RealtorConfiguration {
        val targetScope = getTargetScope(scope)
        // The arguments go in constructor order: the interactor first, then the params.
        return RealtorConfiguration(
            targetScope.getInstance(ShowsInteractor::class.java),
            targetScope.getInstance(RealtorParams::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Not a singleton: each request builds a fresh instance.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
