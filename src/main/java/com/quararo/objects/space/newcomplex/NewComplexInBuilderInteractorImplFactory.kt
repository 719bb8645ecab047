/*
 * Builds a NewComplexInBuilderInteractorImpl for Toothpick by resolving NewComplexRepository from
 * the given scope. It reports no scope annotations and resolves from the same scope it is given.
 */
package com.quararo.objects.space.newcomplex

import toothpick.Factory
import toothpick.Scope

class `NewComplexInBuilderInteractorImpl$$Factory` : Factory<NewComplexInBuilderInteractorImpl> {
    override fun createInstance(scope: Scope): NewComplexInBuilderInteractorImpl {
        val newComplexRepository = getTargetScope(scope).getInstance(NewComplexRepository::class.java)

        return NewComplexInBuilderInteractorImpl(newComplexRepository)
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope
}
