/*
 * Builds a `SearchHistoryInteractorImpl` for Toothpick by pulling its four dependencies from the
 * given scope. Every call to `createInstance` constructs a new interactor, because neither scope
 * flag is set.
 */
package com.mirarel.businessspace.searchhistory

import com.veltario.searchhistory.space.SearchHistoryRepository
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import com.dorroro.profile.core.data.CommonProfile
import com.dorroro.profile.core.space.ProfileInteractor
import toothpick.Factory
import toothpick.Scope

class `SearchHistoryInteractorImpl$$Factory` : Factory<SearchHistoryInteractorImpl> {

    /**
     * False means the class is not tied to a named scope.
     */
    override fun hasScopeAnnotation(): Boolean = false

    /**
     * False means Toothpick does not keep the created instance as a singleton in the scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    /**
     * The dependencies are resolved in constructor order. Any dependency without a binding in the
     * scope makes the lookup fail before the interactor is built.
     */
    override fun createInstance(scope: Scope): SearchHistoryInteractorImpl {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(SearchHistoryRepository::class.java)
        val param2 = targetScope.getInstance(OfficeSpaceInteractor::class.java)
        // `getInstance` takes a raw class, so the generic parameter of `ProfileInteractor` is
        // lost. The cast to `ProfileInteractor<CommonProfile>` is unchecked.
        return SearchHistoryInteractorImpl(
            param1,
            param2,
            ((targetScope.getInstance(ProfileInteractor::class.java) )) as ProfileInteractor<CommonProfile>,
            targetScope.getInstance(CurrenciesInteractor::class.java),
        )
    }

    /**
     * The requesting scope is used directly, so dependencies come from wherever the injection was
     * asked for.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

}
