/*
 * Body of the fixation send request: one ticket, the chosen builder ids, the client phones and an
 * optional project id.
 */
package com.veltario.models.data.ticket.fixation

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class FixationRequest(
    @SerializedName("ticketId")
    private val ticketId: Long,

    @SerializedName("builderIds")
    private val builderIds: List<Long>,

    @SerializedName("clientPhones")
    private val clientPhones: List<String>,

    @SerializedName("project")
    private val project: Long?,

): SpaceRequestBody()
