/*
 * Request body with a checklist id, a ticket id and a checked flag; Gson writes isChecked under
 * the key "checked".
 */
package com.veltario.models.data.ticket.stagechecklist

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class TicketChecklistUpdateBodyRequest(
    @SerializedName("checkListId") private val checkListId: Long,
    @SerializedName("ticketId") private val ticketId: Long,
    @SerializedName("checked") private val isChecked: Boolean
): SpaceRequestBody()
