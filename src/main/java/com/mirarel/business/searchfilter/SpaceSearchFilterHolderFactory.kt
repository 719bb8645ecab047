/*
 * Supplies SpaceSearchFilterHolder instances to Toothpick: createInstance resolves the interactor
 * from the scope it is given and constructs the holder. Neither annotation check is set, so no
 * scope or singleton is applied.
 */
package com.mirarel.business.searchfilter

import com.veltario.filter.space.SearchFilterInteractor

import toothpick.Factory
import toothpick.Scope

class `SpaceSearchFilterHolder$$Factory` : Factory<SpaceSearchFilterHolder> {

    override fun createInstance(scope: Scope): SpaceSearchFilterHolder {
        val targetScope = getTargetScope(scope)
        // This SearchFilterInteractor is the one imported from the space package, not the plain
        // filter interactor that has the same simple name.
        val searchFilterInteractor = targetScope.getInstance(SearchFilterInteractor::class.java)
        return SpaceSearchFilterHolder(searchFilterInteractor)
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
