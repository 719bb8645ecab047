/*
 * Converts one MortgageTasksResponse into a BaseTicket through toMortgageTicket. This lets
 * mortgage tasks be handled like ordinary tickets.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.veltario.models.data.mortgage.MortgageTasksResponse
import com.veltario.models.data.ticket.BaseTicket

internal object MortgageTasksToTicket : (MortgageTasksResponse) -> BaseTicket {

    override fun invoke(data: MortgageTasksResponse): BaseTicket {
        return data.toMortgageTicket()
    }
}
