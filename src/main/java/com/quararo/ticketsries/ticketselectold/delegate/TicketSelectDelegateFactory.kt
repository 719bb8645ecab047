/*
 * Finds a selection delegate by key within a Toothpick scope. The result may be null.
 */
package com.quararo.ticketsries.ticketselectold.delegate

import toothpick.Scope

interface TicketSelectDelegateFactory {
    fun getDelegate(key: String, scope: Scope): TicketSelectDelegate?
}
