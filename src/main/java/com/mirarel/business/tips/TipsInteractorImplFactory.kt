/*
 * Lets Toothpick create TipsInteractorImpl with a ScreenActionInteractor taken from the passed
 * scope. Both annotation checks return false and getTargetScope returns its argument, so the
 * dependency is resolved in that same scope.
 */
package com.mirarel.business.tips

import com.veltario.coreandroid.screenaction.ScreenActionInteractor

import toothpick.Factory
import toothpick.Scope

class `TipsInteractorImpl$$Factory` : Factory<TipsInteractorImpl> {

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): TipsInteractorImpl {
        return TipsInteractorImpl(getTargetScope(scope).getInstance(ScreenActionInteractor::class.java))
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
