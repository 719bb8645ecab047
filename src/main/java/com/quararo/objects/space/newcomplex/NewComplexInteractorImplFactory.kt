/*
 * Creates a NewComplexInteractorImpl for Toothpick, taking NewComplexRepository from the scope
 * passed in. It declares no scope annotation and resolves against that same scope.
 */
package com.quararo.objects.space.newcomplex

import toothpick.Factory
import toothpick.Scope

class `NewComplexInteractorImpl$$Factory` : Factory<NewComplexInteractorImpl> {
    override fun createInstance(scope: Scope): NewComplexInteractorImpl {
        val newComplexRepository = getTargetScope(scope).getInstance(NewComplexRepository::class.java)

        return NewComplexInteractorImpl(newComplexRepository)
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope
}
