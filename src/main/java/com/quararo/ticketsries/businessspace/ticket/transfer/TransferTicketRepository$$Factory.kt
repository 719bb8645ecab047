/*
 * Builds a TransferTicketRepository for Toothpick by fetching the Http and reasons Box bindings,
 * each looked up by its qualifier name, and passing them to the constructor.
 */
package com.quararo.ticketsries.businessspace.ticket.transfer

import com.veltario.models.data.ticket.transfer.reasons.TransferTicketReasonEntity
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by the "$$Factory" class name suffix.
class `TransferTicketRepository$$Factory` : Factory<TransferTicketRepository> {
    override fun createInstance(scope: Scope): TransferTicketRepository {
        // The target scope is the scope passed in, so both lookups run against it.
        val scopeN = getTargetScope(scope)
        val spaceHttp = scopeN.getInstance(
            Http::class.java, "com.core.models.data.common.SpaceHttp"
        ) as Http
        // Generics are erased at runtime, so the Box comes back raw and this cast to
        // Box<TransferTicketReasonEntity> is unchecked.
        val transferTicketReasonBoxBox = scopeN.getInstance(
            Box::class.java, "com.veltario.models.di.TransferTicketReasonBox"
        ) as Box<TransferTicketReasonEntity>
        return TransferTicketRepository(
            spaceHttp = spaceHttp,
            transferTicketReasonBox = transferTicketReasonBoxBox
        )
    }

    /**
     * Both flags are false, so Toothpick treats the repository as unscoped rather than a scope
     * singleton.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
