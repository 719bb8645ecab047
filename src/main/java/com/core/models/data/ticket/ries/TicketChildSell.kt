/*
 * Holds a sold child ticket's id, specialist, creation date, status, closing flag and contract
 * type. Only the id and contract type cannot be null.
 */
package com.core.models.data.ticket.ries

import androidx.annotation.Keep
import com.core.models.data.ticket.ContractType
import com.core.models.data.ticket.Status
import java.util.Date

@Keep
class TicketChildSell(
    @Keep val id: Long,
    @Keep val specialistId: Long?,
    @Keep val dateCreated: Date?,
    @Keep val status: Status?,
    @Keep val isSuccessfullyClosed: Boolean?,
    @Keep val contractType: ContractType
)
