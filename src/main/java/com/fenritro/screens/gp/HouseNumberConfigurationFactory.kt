/*
 * Lets Toothpick create HouseNumberConfiguration from a DefinitionObjectInteractor and
 * HouseNumberParams found in the scope it is given.
 */
package com.fenritro.screens.gp

import com.quararo.objects.create.definitionobject.DefinitionObjectInteractor

import toothpick.Factory
import toothpick.Scope

class `HouseNumberConfiguration$$Factory` : Factory<HouseNumberConfiguration> {

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    /**
     * The target scope is the given scope itself, so each call resolves both dependencies there
     * and constructs a new configuration.
     */
    override fun createInstance(scope: Scope): HouseNumberConfiguration {
        val targetScope = getTargetScope(scope)
        val definitionObjectInteractor: DefinitionObjectInteractor = targetScope.getInstance(DefinitionObjectInteractor::class.java)
        val params: HouseNumberParams = targetScope.getInstance(HouseNumberParams::class.java)
        return HouseNumberConfiguration(definitionObjectInteractor, params)
    }
}
