/*
 * Builds a SecurityTicketRepository for Toothpick, taking its one Http dependency from the scope
 * it is asked in.
 */
package com.quararo.ticketsries.data.internal.lawyer.security

import com.core.models.data.ticket.ries.security.SecurityTicket
import com.core.stuffs.network.WithBuilder
import com.core.stuffs.pagination.PaginationParams
import com.quararo.ticketsries.data.ticket.TicketResponse
import com.quararo.ticketsries.data.ticket.relations.TicketRelation
import io.reactivex.Single
import javax.inject.Inject
import network.Http
import network.dsl.QueriesBuilders
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick finds this factory by the "$$Factory" class name suffix; the dependencies come from the
 * given scope in constructor order.
 */
class `SecurityTicketRepository$$Factory` : Factory<SecurityTicketRepository> {

    /**
     * Each call constructs a new repository; nothing here caches the instance.
     */
    override fun createInstance(scope: Scope): SecurityTicketRepository {
        val targetScope = getTargetScope(scope)
        return SecurityTicketRepository(
            targetScope.getInstance(Http::class.java)
        )
    }

    /**
     * Returning the scope unchanged means lookups run in the requesting scope and its parents.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With both flags false the repository is neither tied to one scope nor kept there as a
     * singleton.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
