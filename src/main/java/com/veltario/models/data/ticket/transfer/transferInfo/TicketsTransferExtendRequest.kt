/*
 * Request body carrying one ticket id and an extension date string, which Gson serializes under
 * the keys ticketId and dateExtend.
 */
package com.veltario.models.data.ticket.transfer.transferInfo

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class TicketsTransferExtendRequest (
    @SerializedName("ticketId") private val ticketId: Long,
    @SerializedName("dateExtend") private  val dateExtend: String
): SpaceRequestBody()
