/*
 * Builds the presenter for the dependency container. It fetches the fragment router from the scope
 * it is given and passes that router to the constructor.
 */
package com.quararo.mortgageui.conditions.interesrates

import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import toothpick.Factory
import toothpick.Scope

class `MortgageInteresRatesPresenter$$Factory` : Factory<MortgageInteresRatesPresenter> {
    override fun createInstance(scope: Scope): MortgageInteresRatesPresenter {
        val factory = getTargetScope(scope).getInstance(
            FragmentRouter::class.java
        )
        return MortgageInteresRatesPresenter(
            factory
        )
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Returns the given scope unchanged, so the router comes from whichever scope requested the
     * presenter.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
