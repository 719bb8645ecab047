/*
 * Extracts a ticket detail's nullable officeId through property-reference delegation.
 */
package com.quararo.ticketsries.edit

import com.veltario.models.data.ticket.TicketDetail

internal object TicketOfficeIdSelector : (TicketDetail) -> Long? by TicketDetail::officeId
