/*
 * Builds a MortgageTicketRepository for Toothpick, taking the Http instance bound under the
 * SpaceHttp qualifier name from the given scope.
 */
package com.quararo.ticketsries.dataspace.internal.mortgage

import network.Http
import toothpick.Factory
import toothpick.Scope

class `MortgageTicketRepository$$Factory` : Factory<MortgageTicketRepository> {
    override fun createInstance(scope: Scope) = MortgageTicketRepository(
        spaceHttp = getTargetScope(scope).getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp")
    )

    /**
     * Both flags are false, so the repository is unscoped and each injection creates a new one.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun hasScopeAnnotation() = false
    override fun getTargetScope(scope: Scope) = scope
}
