/*
 * Toothpick factory that builds PhotographingTicketRepository from the scope it is given, pulling
 * the Http instance and the Box bound under the PhotographingTicketBox qualifier name.
 */
package com.quararo.ticketsries.data.photographing

import com.core.models.data.ticket.ries.photographing.PhotographingTicketEntity
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `PhotographingTicketRepository$$Factory` : Factory<PhotographingTicketRepository> {
    override fun createInstance(scope: Scope): PhotographingTicketRepository =
        with(getTargetScope(scope)) {
            PhotographingTicketRepository(
                getInstance(Http::class.java),
                getInstance(Box::class.java, "com.core.models.di.PhotographingTicketBox")
                            as Box<PhotographingTicketEntity>)
        }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags are false, so the factory declares no scope or singleton annotation.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
