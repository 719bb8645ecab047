/*
 * Builds a TransferTicketUserConfiguration for Toothpick from the scope it is requested in, taking
 * the TransferTicketInteractor and the TransferTicketUserParams bound in that scope.
 */
package com.quararo.ticketsries.detailed.transfer.selectors

import com.quararo.ticketsries.businessspace.ticket.transfer.TransferTicketInteractor

import toothpick.Factory
import toothpick.Scope

internal class `TransferTicketUserConfiguration$$Factory` : Factory<TransferTicketUserConfiguration> {
    override fun getTargetScope(parentScope: Scope?): Scope? = parentScope

    /**
     * getTargetScope returns its argument unchanged, so a null scope fails here at the !! with a
     * NullPointerException.
     */
    override fun createInstance(scope: Scope?) =
        with(getTargetScope(scope)!!) {
            TransferTicketUserConfiguration(
                getInstance(TransferTicketInteractor::class.java),
                getInstance(TransferTicketUserParams::class.java)
            )
        }

    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun hasScopeAnnotation() = false
}
