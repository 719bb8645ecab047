/*
 * Toothpick factory that creates StreetInteractorImpl with whatever StreetRepository binding the
 * given scope resolves, without scoping or singleton caching.
 */
package com.quararo.catalogs.street

import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by its class name.
class `StreetInteractorImpl$$Factory` : Factory<StreetInteractorImpl> {

    override fun createInstance(scope: Scope): StreetInteractorImpl {
        val streetRepository = getTargetScope(scope).getInstance(StreetRepository::class.java)
        return StreetInteractorImpl(streetRepository)
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
