/*
 * Resolves a ticket-selection delegate by string key within a dependency scope.
 */
package com.quararo.ticketsries.ticketselect.delegate

import toothpick.Scope

interface TicketSelectDelegateFactory {

    fun getDelegate(key: String, scope: Scope): TicketSelectDelegate

}
