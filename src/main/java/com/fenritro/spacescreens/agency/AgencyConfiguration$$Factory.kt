/*
 * Creates an AgencyConfiguration from the AgencyInteractor and AgencyParams bound in the given
 * scope, and keeps no instance, so each call builds a new configuration.
 */
package com.fenritro.spacescreens.agency

import com.quararo.catalogs.space.agency.AgencyInteractor
import toothpick.Factory
import toothpick.Scope

@Suppress("unused")
class `AgencyConfiguration$$Factory` : Factory<AgencyConfiguration> {
    override fun createInstance(scope: Scope): AgencyConfiguration = getTargetScope(scope).run {
        AgencyConfiguration(getInstance(AgencyInteractor::class.java), getInstance(AgencyParams::class.java))
    }
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation() = false
    override fun hasProvidesSingletonInScopeAnnotation() = false
}
