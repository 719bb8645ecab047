/*
 * Toothpick factory that builds TaxNumberConfiguration from the interactor and params bound in the
 * given scope, which it uses unchanged.
 */
package com.fenritro.screens.dadata.organization.taxnumber

import com.veltario.dadata.organizations.OrganizationsInteractor

import toothpick.Factory
import toothpick.Scope

class `TaxNumberConfiguration$$Factory`: Factory<TaxNumberConfiguration> {
    override fun createInstance(scope: Scope): TaxNumberConfiguration {
        val targetScope = getTargetScope(scope)
        // Both getInstance results are force-unwrapped, so a scope missing either binding throws
        // here.
        return TaxNumberConfiguration(
            organizationsInteractor = targetScope.getInstance(OrganizationsInteractor::class.java)!!,
            params = targetScope.getInstance(TaxNumberParams::class.java)!!
        )
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
