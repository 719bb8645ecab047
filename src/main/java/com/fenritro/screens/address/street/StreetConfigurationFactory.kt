/*
 * Builds a StreetConfiguration from the StreetInteractor and StreetParams held by the given scope.
 * It has no scope or singleton annotation, so each call makes a new instance.
 */
package com.fenritro.screens.address.street

import com.quararo.catalogs.street.StreetInteractor

import toothpick.Factory
import toothpick.Scope

class `StreetConfiguration$$Factory`: Factory<StreetConfiguration> {

    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope?): StreetConfiguration {
        // A null scope is passed through and fails this assertion.
        val targetScope = getTargetScope(scope)!!
        val interactor = targetScope.getInstance(StreetInteractor::class.java)
        val params = targetScope.getInstance(StreetParams::class.java)
        return StreetConfiguration(interactor, params)
    }
}
