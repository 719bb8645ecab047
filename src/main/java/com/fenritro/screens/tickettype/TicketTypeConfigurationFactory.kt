/*
 * Toothpick factory that builds TicketTypeConfiguration by hand. It reports no scope or singleton
 * annotation, so it resolves its dependencies from the scope it is given.
 */
package com.fenritro.screens.tickettype

import com.core.stuffs.resources.ResourceManager
import toothpick.Factory
import toothpick.Scope

class `TicketTypeConfiguration$$Factory` : Factory<TicketTypeConfiguration> {
    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun getTargetScope(scope: Scope) = scope

    /**
     * getTargetScope returns its argument unchanged, so TicketTypeParams and ResourceManager must
     * both be bound in the caller's scope.
     */
    override fun createInstance(scope: Scope): TicketTypeConfiguration {
        return TicketTypeConfiguration(
            params = getTargetScope(scope).getInstance(TicketTypeParams::class.java),
            resourceManager = getTargetScope(scope).getInstance(ResourceManager::class.java)
        )
    }
}
