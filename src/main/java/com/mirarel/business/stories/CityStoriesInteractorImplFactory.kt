/*
 * Builds a CityStoriesInteractorImpl for Toothpick by resolving a CityStoriesRepository from the
 * scope it is given. It reports no scope annotation and no singleton flag, and getTargetScope
 * returns the scope passed in, so that scope is the target.
 */
package com.mirarel.business.stories

import com.quararo.catalogs.stories.CityStoriesRepository

import toothpick.Factory
import toothpick.Scope

class `CityStoriesInteractorImpl$$Factory` : Factory<CityStoriesInteractorImpl> {

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): CityStoriesInteractorImpl {
        return CityStoriesInteractorImpl(getTargetScope(scope).getInstance(CityStoriesRepository::class.java))
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
