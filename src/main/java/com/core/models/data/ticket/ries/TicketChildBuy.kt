/*
 * Holds a bought child ticket's id, specialist, creation date, status and closing flag. Only the
 * id cannot be null.
 */
package com.core.models.data.ticket.ries

import androidx.annotation.Keep
import com.core.models.data.ticket.Status
import java.util.Date

@Keep
class TicketChildBuy(
    @Keep val id: Long,
    @Keep val specialistId: Long?,
    @Keep val dateCreated: Date?,
    @Keep val status: Status?,
    @Keep val isSuccessfullyClosed: Boolean?
)
