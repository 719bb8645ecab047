package com.fenritro.screens.dadata.organization.name

import com.veltario.dadata.organizations.OrganizationsInteractor

import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory that reports neither a scope nor a singleton annotation.
 */
class `OrganizationNameConfiguration$$Factory`: Factory<OrganizationNameConfiguration> {

    /**
     * Resolves both constructor arguments from the given scope and builds a new configuration on
     * every call, so each caller gets its own values list.
     */
    override fun createInstance(scope: Scope): OrganizationNameConfiguration {
        val organizationsInteractor = getTargetScope(scope).getInstance(OrganizationsInteractor::class.java)
        val params = getTargetScope(scope).getInstance(OrganizationNameParams::class.java)
        return OrganizationNameConfiguration(
                organizationsInteractor,
                params)
    }

    /**
     * Use this method to specify to which scope this factory should be bound.
     *
     * @return the scope that defines the factory scope.
     */
    override fun getTargetScope(scope: Scope) = scope

    /**
     * @return true if a scope annotation is present on the factory class.
     */
    override fun hasScopeAnnotation() = false

    /**
     * @return true if a `@ProvidesSingletonInScope` annotation is present on the factory class.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false
}
