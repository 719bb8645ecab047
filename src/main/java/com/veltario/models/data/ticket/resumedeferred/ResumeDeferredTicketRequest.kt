/*
 * Request parameters that carry only the id of a deferred ticket to resume.
 */
package com.veltario.models.data.ticket.resumedeferred

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class ResumeDeferredTicketRequest (

    @SerializedName("ticketId")
    private val ticketId: Long,

    ) : SpaceRequestParams()
