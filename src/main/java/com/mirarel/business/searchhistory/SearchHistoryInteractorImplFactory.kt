/*
 * Creates SearchHistoryInteractorImpl for Toothpick by taking a SearchHistoryRepository from the
 * scope it is given. Both annotation checks return false, so each request produces a new
 * interactor rather than a scoped singleton.
 */
package com.mirarel.business.searchhistory

import com.veltario.searchhistory.SearchHistoryRepository

import toothpick.Factory
import toothpick.Scope

class `SearchHistoryInteractorImpl$$Factory` : Factory<SearchHistoryInteractorImpl> {

    override fun createInstance(scope: Scope): SearchHistoryInteractorImpl {
        val targetScope = getTargetScope(scope)
        // The repository must be bound in this scope or in one Toothpick can reach from it;
        // otherwise creation fails.
        val searchHistoryRepository = targetScope.getInstance(SearchHistoryRepository::class.java)
        return SearchHistoryInteractorImpl(searchHistoryRepository)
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
