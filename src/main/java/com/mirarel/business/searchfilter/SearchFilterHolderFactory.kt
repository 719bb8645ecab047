/*
 * Builds a SearchFilterHolder for Toothpick by fetching a SearchFilterInteractor from the given
 * scope and passing it to the constructor. Both annotation checks return false, so the holder is
 * neither tied to a scope nor kept as a singleton.
 */
package com.mirarel.business.searchfilter

import com.veltario.filter.SearchFilterInteractor

import toothpick.Factory
import toothpick.Scope

class `SearchFilterHolder$$Factory` : Factory<SearchFilterHolder> {
    override fun createInstance(scope: Scope): SearchFilterHolder {
        val targetScope = getTargetScope(scope)
        val searchFilterInteractor = targetScope.getInstance(SearchFilterInteractor::class.java)
        return SearchFilterHolder(searchFilterInteractor)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        // False here, so Toothpick creates a new holder for each request, and each new holder
        // reads the filter from the interactor again.
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
