/*
 * Toothpick factory for AgenciesConfiguration: it resolves an AgencyInteractor and AgenciesParams
 * from the given scope and passes them to the constructor, declaring no scope or singleton
 * annotation.
 */
package com.fenritro.spacescreens.agency

import com.quararo.catalogs.space.agency.AgencyInteractor
import toothpick.Factory
import toothpick.Scope

class `AgenciesConfiguration$$Factory` : Factory<AgenciesConfiguration> {
    override fun hasScopeAnnotation() = false

    override fun getTargetScope(scope: Scope) = scope

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun createInstance(scope: Scope): AgenciesConfiguration {
        // Both lookups use this one scope.
        val targetScope = getTargetScope(scope)

        return AgenciesConfiguration(
            targetScope.getInstance(AgencyInteractor::class.java),
            targetScope.getInstance(AgenciesParams::class.java)
        )
    }
}
