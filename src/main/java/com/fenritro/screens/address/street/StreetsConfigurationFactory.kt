/*
 * Builds a StreetsConfiguration from the StreetInteractor and StreetsParams found in the given
 * scope. It has no scope or singleton annotation and makes a new instance on each call.
 */
package com.fenritro.screens.address.street

import com.quararo.catalogs.street.StreetInteractor

import toothpick.Factory
import toothpick.Scope

class `StreetsConfiguration$$Factory`: Factory<StreetsConfiguration> {

    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope?): StreetsConfiguration {
        // getTargetScope returns the scope unchanged, so a null scope fails here.
        val targetScope = getTargetScope(scope)!!
        val interactor = targetScope.getInstance(StreetInteractor::class.java)
        val params = targetScope.getInstance(StreetsParams::class.java)
        return StreetsConfiguration(interactor, params)
    }
}
