/*
 * A titled ticket stage that groups the codes sent in ticket filters.
 */
package com.veltario.models.data.ticket.filter

data class TicketStage(val title:String, var codes:List<Long>)
