/*
 * Builds OutlinedTicketRepository for Toothpick, taking Http from the scope it is given. It
 * reports no scope or singleton annotation, so the repository is not held as a scoped singleton.
 */
package com.quararo.ticketsries.data.outlined

import network.Http
import toothpick.Factory
import toothpick.Scope

class `OutlinedTicketRepository$$Factory` : Factory<OutlinedTicketRepository> {
    override fun createInstance(scope: Scope): OutlinedTicketRepository {
        return OutlinedTicketRepository(
            http = getTargetScope(scope).getInstance(Http::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
