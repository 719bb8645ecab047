/*
 * Toothpick factory that builds NewHousesForShowsConfiguration by taking the interactor and params
 * from the scope it is given, which it also uses as the target scope.
 */
package com.fenritro.screens.newcomplexshowgp

import com.quararo.objects.newhouseinnewcomplex.NewHouseInNewComplexInteractor
import toothpick.Factory
import toothpick.Scope

class `NewHousesForShowsConfiguration$$Factory` : Factory<NewHousesForShowsConfiguration> {

    override fun createInstance(scope: Scope): NewHousesForShowsConfiguration {
        val targetScope = getTargetScope(scope)
        val newHouseInNewComplexInteractor = targetScope.getInstance(NewHouseInNewComplexInteractor::class.java)
        val params = targetScope.getInstance(NewHousesForShowsParams::class.java)
        return NewHousesForShowsConfiguration(newHouseInNewComplexInteractor, params)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both annotation flags are false, so the instance is not kept as a scoped singleton.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
