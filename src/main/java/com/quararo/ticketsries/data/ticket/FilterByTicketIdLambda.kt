/*
 * Callback that, when invoked, adds a ticket_id equals id condition to the given filter builder.
 */
package com.quararo.ticketsries.data.ticket

import com.core.stuffs.network.FilterBuilder

private class FilterByTicketIdLambda(
    private val filter: FilterBuilder,
    private val id: Long
) : () -> Unit {
    override fun invoke() {
        filter.equals("ticket_id", id)
    }
}
