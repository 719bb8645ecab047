/*
 * Builds an InternalPhotographingTicketRepository for Toothpick from two scope bindings: an Http
 * client and a PhotographingTicketRepository. The target scope is resolved first, then both
 * dependencies are fetched from it in the constructor's parameter order. Each call returns a new
 * repository.
 */
package com.quararo.ticketsries.data.internal.photographing

import com.core.models.data.ticket.Status
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.network.WithBuilder
import com.core.stuffs.string.fromAPItoBoolean
import com.core.stuffs.string.lowCase
import com.quararo.ticketsries.data.photographing.PhotographingTicket
import com.quararo.ticketsries.data.photographing.PhotographingTicketRepository
import com.quararo.ticketsries.data.ticket.TicketResponse
import com.quararo.ticketsries.data.ticket.relations.TicketRelation
import io.reactivex.Observable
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
class `InternalPhotographingTicketRepository$$Factory` : Factory<InternalPhotographingTicketRepository> {

    override fun createInstance(scope: Scope): InternalPhotographingTicketRepository {
        val targetScope = getTargetScope(scope)
        return InternalPhotographingTicketRepository(
            targetScope.getInstance(Http::class.java),
            targetScope.getInstance(PhotographingTicketRepository::class.java)
        )
    }

    /**
     * Identity: lookups happen in the requesting scope and fall back to its parents.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Neither flag is set, so the repository is not pinned to a scope or kept as a singleton in
     * one.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
