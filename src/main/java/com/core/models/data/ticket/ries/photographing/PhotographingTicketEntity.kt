/*
 * ObjectBox entity for a photographing ticket: client, estate, appointment time, assigned
 * specialist, call flags, notes and closing status.
 */
package com.core.models.data.ticket.ries.photographing

import com.core.models.data.ticket.ries.TicketNote
import io.objectbox.annotation.Entity
import java.util.Date

@Entity
class PhotographingTicketEntity(
    var id: Long = 0,
    val parentId: Long? = null,
    val client: PhotographingTicketClient?,
    val estate: PhotographingTicketEstate?,
    val dateTime: Date?,
    val specialistId: Long?,
    val isNeedToCallClient: Boolean,
    val isNeedToCallRealtor: Boolean,
    val isNeedToCallLodgers: Boolean,
    val notes: List<TicketNote>,
    val commentFromRealtor: String? = null,
    val status: String? = null,
    val isSuccessfullyClosed: Boolean? = null
)
