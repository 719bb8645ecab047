/*
 * Creates a TransferTicketsReasonsConfiguration for Toothpick, resolving the
 * TransferTicketInteractor and the TransferTicketsReasonsParams from the scope it is asked in.
 */
package com.quararo.ticketsries.detailed.transfer.selectors

import com.quararo.ticketsries.businessspace.ticket.transfer.TransferTicketInteractor

import toothpick.Factory
import toothpick.Scope

internal class `TransferTicketsReasonsConfiguration$$Factory` : Factory<TransferTicketsReasonsConfiguration> {
    override fun getTargetScope(parentScope: Scope?): Scope? = parentScope

    override fun createInstance(scope: Scope?) =
        with(getTargetScope(scope)!!) {
            TransferTicketsReasonsConfiguration(
                getInstance(TransferTicketInteractor::class.java),
                getInstance(TransferTicketsReasonsParams::class.java)
            )
        }

    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun hasScopeAnnotation() = false
}
