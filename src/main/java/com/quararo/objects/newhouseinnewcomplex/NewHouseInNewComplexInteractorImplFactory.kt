/*
 * Builds NewHouseInNewComplexInteractorImpl for the Toothpick injector, taking the repository from
 * the given scope. Each createInstance call makes a new interactor with its own empty caches.
 */
package com.quararo.objects.newhouseinnewcomplex

import toothpick.Factory
import toothpick.Scope

class `NewHouseInNewComplexInteractorImpl$$Factory` : Factory<NewHouseInNewComplexInteractorImpl> {
    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    override fun createInstance(scope: Scope?): NewHouseInNewComplexInteractorImpl {
        // getTargetScope returns its argument unchanged, so a null scope fails here with a
        // NullPointerException.
        val repository = getTargetScope(scope)!!.getInstance(NewHouseInNewComplexRepository::class.java)
        return NewHouseInNewComplexInteractorImpl(
                repository)
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
