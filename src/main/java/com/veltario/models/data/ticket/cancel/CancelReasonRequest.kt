/*
 * Gson-serialized request body listing ticket type ids under the key ticketTypes.
 */
package com.veltario.models.data.ticket.cancel

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class CancelReasonRequest(
    @SerializedName("ticketTypes")
    private val ticketTypes: List<Long>
) : SpaceRequestBody()
