/*
 * Request body for a client search by name, optionally narrowed to realtor ids, sent as a
 * SpaceRequestBody.
 */
package com.veltario.models.data.ticket.filter.client

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class ClientsRequest(
    @SerializedName("clientName")
    private val clientName: String,

    @SerializedName("realtorIds")
    private val realtorIds: List<Long>?

) : SpaceRequestBody()
