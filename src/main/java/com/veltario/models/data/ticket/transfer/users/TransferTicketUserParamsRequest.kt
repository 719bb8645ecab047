/*
 * Request parameters that identify the ticket by id; Gson writes the private field under the key
 * ticketId.
 */
package com.veltario.models.data.ticket.transfer.users

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

class TransferTicketUserParamsRequest(
    @SerializedName("ticketId") private val ticketId: Long,
) : SpaceRequestParams()
