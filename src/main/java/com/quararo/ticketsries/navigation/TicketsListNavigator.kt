package com.quararo.ticketsries.navigation

import com.core.stuffs.resultlisteners.ResultListener

/**
 * Reacts to taps in a ticket list. Each list binds its own implementation and overrides only the
 * taps it handles; the others do nothing.
 */
interface TicketsListNavigator {
    fun onTicketClick(id: Long) {}

    fun onTicketWithDocumentsClick(id: Long, resultListener: ResultListener) {}
}
