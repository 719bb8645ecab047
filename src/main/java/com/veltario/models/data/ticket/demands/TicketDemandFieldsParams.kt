/*
 * Holds ticket type and office ids; toRequest copies both into the Gson-annotated request params.
 */
package com.veltario.models.data.ticket.demands

class TicketDemandFieldsParams(
    private val ticketsTypeId: Long,
    private val officeId: Long
) {
    fun toRequest(): TicketDemandFieldsRequestParams {
        return TicketDemandFieldsRequestParams(ticketsTypeId, officeId)
    }
}
