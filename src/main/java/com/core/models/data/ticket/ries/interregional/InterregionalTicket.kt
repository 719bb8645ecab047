/*
 * Nullable record of an interregional ticket with its city, creation date, specialist,
 * space-ticket flag and private notes.
 */
package com.core.models.data.ticket.ries.interregional

import com.core.models.data.city.City
import com.core.models.data.ticket.ries.TicketNote
import java.util.Date

class InterregionalTicket(
    val id: Long,
    val city: City?,
    val createDate: Date?,
    val specialistId: Long?,
    val isSpaceTicket: Boolean,
    private val notes: List<TicketNote>
)
