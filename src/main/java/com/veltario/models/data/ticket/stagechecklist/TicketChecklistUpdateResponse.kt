/*
 * Parses the "id" key into currentStageId, which can be read outside but is set only by Gson.
 */
package com.veltario.models.data.ticket.stagechecklist

import com.google.gson.annotations.SerializedName

class TicketChecklistUpdateResponse {
    @SerializedName("id")
    var currentStageId: Long = 0
        private set
}
