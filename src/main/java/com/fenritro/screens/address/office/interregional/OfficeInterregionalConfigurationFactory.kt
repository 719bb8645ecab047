/*
 * Builds an OfficeInterregionalConfiguration from the interactor and params it takes out of the
 * given scope. It declares no scope or singleton annotation and makes a new instance on each call.
 */
package com.fenritro.screens.address.office.interregional

import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor

import toothpick.Factory
import toothpick.Scope

class `OfficeInterregionalConfiguration$$Factory`: Factory<OfficeInterregionalConfiguration> {

    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope?): OfficeInterregionalConfiguration {
        // The scope is used as is, so a null scope throws here.
        val targetScope = getTargetScope(scope)!!
        val interactor = targetScope.getInstance(OfficeSpaceInteractor::class.java)
        val params = targetScope.getInstance(OfficeInterregionalParams::class.java)
        return OfficeInterregionalConfiguration(interactor, params)
    }
}
