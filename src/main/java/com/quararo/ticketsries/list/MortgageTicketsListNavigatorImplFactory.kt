/*
 * Builds MortgageTicketsListNavigatorImpl for the Toothpick injector, taking its FragmentRouter
 * from the scope the request is made in.
 */
package com.quararo.ticketsries.list

import com.veltario.client.smartnavigation.android.fragment.FragmentRouter

import toothpick.Factory
import toothpick.Scope

class `MortgageTicketsListNavigatorImpl$$Factory` : Factory<MortgageTicketsListNavigatorImpl> {

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Each call constructs a new navigator. The router comes from getTargetScope, which returns
     * the scope passed in.
     */
    override fun createInstance(scope: Scope): MortgageTicketsListNavigatorImpl {
        val fragmentRouter = getTargetScope(scope).getInstance(FragmentRouter::class.java)
        return MortgageTicketsListNavigatorImpl(fragmentRouter)
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

}
