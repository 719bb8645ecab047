/*
 * Request body listing the ids of tickets to return; the property ticketId is serialized under the
 * key transferredTickets.
 */
package com.veltario.models.data.ticket.transfer.transferInfo

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class TicketsTransferReturnRequest (
    @SerializedName("transferredTickets") private val ticketId: List<Long>
): SpaceRequestBody()
