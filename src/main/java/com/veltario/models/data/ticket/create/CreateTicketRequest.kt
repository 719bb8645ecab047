/*
 * Top-level body for creating a ticket: an optional client, ticket and free-form demand map, each
 * under its own key.
 */
package com.veltario.models.data.ticket.create

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class CreateTicketRequest(
    @SerializedName("client")
    val client: ClientTicketRequest? = null,
    @SerializedName("ticket")
    val ticket: TicketRequest? = null,
    @SerializedName("demand")
    val demand: Map<String, Any>? = null
): SpaceRequestBody()
