/*
 * Toothpick factory for MortgageConditionsPresenter. It uses the given scope as it is, reports no
 * scope or singleton annotation, and takes a FragmentRouter from that scope for the constructor.
 */
package com.quararo.mortgageui.conditions

import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import toothpick.Factory
import toothpick.Scope

class `MortgageConditionsPresenter$$Factory` : Factory<MortgageConditionsPresenter> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): MortgageConditionsPresenter {
        val targetScope = getTargetScope(scope)
        // A FragmentRouter must be resolvable from this scope, or Toothpick cannot build the
        // presenter.
        return MortgageConditionsPresenter(targetScope.getInstance(FragmentRouter::class.java))
    }
}
