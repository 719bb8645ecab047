/*
 * Lets Toothpick create GPConfiguration by resolving its interactor and GPParams from the scope it
 * is given.
 */
package com.fenritro.screens.gp

import com.quararo.objects.newhouseinnewcomplex.NewHouseInNewComplexInteractor

import toothpick.Factory
import toothpick.Scope

class `GPConfiguration$$Factory` : Factory<GPConfiguration> {

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    /**
     * Both dependencies come from the same scope, so GPParams must be bound there before an
     * instance is requested.
     */
    override fun createInstance(scope: Scope): GPConfiguration {
        val targetScope = getTargetScope(scope)
        val newHouseInNewComplexInteractor: NewHouseInNewComplexInteractor = targetScope.getInstance(NewHouseInNewComplexInteractor::class.java)
        val params: GPParams = targetScope.getInstance(GPParams::class.java)
        return GPConfiguration(newHouseInNewComplexInteractor, params)
    }
}
