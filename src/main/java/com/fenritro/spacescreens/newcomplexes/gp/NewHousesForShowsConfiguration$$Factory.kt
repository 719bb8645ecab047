/*
 * Toothpick factory that builds NewHousesForShowsConfiguration from the scope it is given. It
 * declares no scope or singleton annotation, so each createInstance call returns a new instance.
 */
package com.fenritro.spacescreens.newcomplexes.gp

import com.quararo.objects.space.newcomplex.NewComplexInteractor
import toothpick.Factory
import toothpick.Scope

class `NewHousesForShowsConfiguration$$Factory` : Factory<NewHousesForShowsConfiguration> {
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun createInstance(scope: Scope): NewHousesForShowsConfiguration {
        // The target scope is the caller's scope itself, so the params and the interactor must
        // both be resolvable from it.
        val targetScope = getTargetScope(scope)
        val params = targetScope.getInstance(NewHousesForShowsParams::class.java)
        val newComplexInteractor = targetScope.getInstance(NewComplexInteractor::class.java)
        return NewHousesForShowsConfiguration(params, newComplexInteractor)
    }

    override fun hasScopeAnnotation() = false
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
