/*
 * Request parameters carrying only the ticket id, sent under the key "ticketId".
 */
package com.veltario.models.data.ticket.stagechecklist

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class StageChecklistItemRequest(
    @SerializedName("ticketId") private val ticketId: Long
): SpaceRequestParams()
