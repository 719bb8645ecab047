/*
 * Creates NewComplexInBuilderInteractorImpl for Toothpick. It resolves NewComplexRepository and
 * CityInteractor from the given scope, which getTargetScope returns unchanged, and reports no
 * scope or singleton annotation.
 */
package com.quararo.objects.newcomplex

import com.quararo.catalogs.city.CityInteractor

import toothpick.Factory
import toothpick.Scope

class `NewComplexInBuilderInteractorImpl$$Factory` : Factory<NewComplexInBuilderInteractorImpl> {
    override fun createInstance(scope: Scope): NewComplexInBuilderInteractorImpl = getTargetScope(scope).let {
        NewComplexInBuilderInteractorImpl(
            it.getInstance(NewComplexRepository::class.java),
            it.getInstance(CityInteractor::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
