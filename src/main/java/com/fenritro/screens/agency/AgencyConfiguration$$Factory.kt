/*
 * Creates an AgencyConfiguration, resolving TicketAgencyInteractor and AgencyParams from the given
 * scope each time createInstance is called.
 */
package com.fenritro.screens.agency

import com.quararo.catalogs.ticketagency.TicketAgencyInteractor
import toothpick.Factory
import toothpick.Scope

class `AgencyConfiguration$$Factory` : Factory<AgencyConfiguration> {

    override fun createInstance(scope: Scope): AgencyConfiguration {
        val targetScope = getTargetScope(scope)
        return AgencyConfiguration(targetScope.getInstance(TicketAgencyInteractor::class.java), targetScope.getInstance(AgencyParams::class.java))
    }

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    /**
     * No separate target scope is chosen; the passed scope is used as is.
     */
    override fun getTargetScope(scope: Scope): Scope = scope
}
