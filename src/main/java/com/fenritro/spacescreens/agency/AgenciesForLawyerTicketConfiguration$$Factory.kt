/*
 * Builds an AgenciesForLawyerTicketConfiguration by taking an AgencyInteractor and
 * AgenciesForLawyerTicketParams from the given Toothpick scope, with no scope annotation and no
 * singleton caching.
 */
package com.fenritro.spacescreens.agency

import com.quararo.catalogs.space.agency.AgencyInteractor
import toothpick.Factory
import toothpick.Scope

@Suppress("unused")
class `AgenciesForLawyerTicketConfiguration$$Factory`: Factory<AgenciesForLawyerTicketConfiguration> {
    override fun createInstance(scope: Scope): AgenciesForLawyerTicketConfiguration = getTargetScope(scope).run {
        AgenciesForLawyerTicketConfiguration(
            getInstance(AgencyInteractor::class.java),
            getInstance(AgenciesForLawyerTicketParams::class.java)
        )
    }

    /**
     * The scope is used as passed, so both dependencies must be reachable from it.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
