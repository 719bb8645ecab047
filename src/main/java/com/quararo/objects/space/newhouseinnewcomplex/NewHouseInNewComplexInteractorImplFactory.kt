/*
 * Toothpick factory that builds NewHouseInNewComplexInteractorImpl by getting its
 * NewComplexInteractor from the scope it is given.
 */
package com.quararo.objects.space.newhouseinnewcomplex

import com.quararo.objects.space.newcomplex.NewComplexInteractor

import toothpick.Factory
import toothpick.Scope

class `NewHouseInNewComplexInteractorImpl$$Factory` : Factory<NewHouseInNewComplexInteractorImpl> {
    /**
     * No scope or singleton annotation is reported, so the given scope is used as it is, and each
     * call to createInstance constructs a new object.
     */
    override fun hasScopeAnnotation() = false

    override fun getTargetScope(scope: Scope) = scope

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun createInstance(scope: Scope): NewHouseInNewComplexInteractorImpl {
        return NewHouseInNewComplexInteractorImpl(
                getTargetScope(scope).getInstance(NewComplexInteractor::class.java))
    }

}
