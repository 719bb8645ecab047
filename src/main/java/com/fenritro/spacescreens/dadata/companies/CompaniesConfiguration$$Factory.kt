/*
 * Builds a CompaniesConfiguration for the toothpick injector by resolving the companies interactor
 * and CompaniesParams from the given scope, with no singleton or scope annotation.
 */
package com.fenritro.spacescreens.dadata.companies

import com.quararo.catalogs.space.companies.CompaniesInteractor
import toothpick.Factory
import toothpick.Scope

class `CompaniesConfiguration$$Factory` : Factory<CompaniesConfiguration> {

    override fun getTargetScope(scope: Scope) = scope
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun hasScopeAnnotation() = false

    /**
     * Each call constructs a new configuration from the scope's current bindings.
     */
    override fun createInstance(scope: Scope) = with(getTargetScope(scope)) {
        CompaniesConfiguration(
            getInstance(CompaniesInteractor::class.java),
            getInstance(CompaniesParams::class.java)
        )
    }
}
