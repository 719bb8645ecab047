/*
 * Tells Toothpick how to build MortgageNavigatorImpl: the FragmentRouter it wraps is looked up in
 * the scope passed in, which getTargetScope returns unchanged.
 */
package com.mirarel.features.mortgage

import com.veltario.client.smartnavigation.android.fragment.FragmentRouter

import toothpick.Factory
import toothpick.Scope

class `MortgageNavigatorImpl$$Factory` :
        Factory<MortgageNavigatorImpl> {
    override fun createInstance(scope: Scope): MortgageNavigatorImpl {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(FragmentRouter::class.java)
        return MortgageNavigatorImpl(param1)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both annotation flags are false, so Toothpick does not keep the navigator as a singleton in
     * any scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
