/*
 * Carries one ticket id, serialized by Gson under the key id.
 */
package com.veltario.models.data.internaltickets.juristic

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class JuristicTicketByIdRequest(
    @SerializedName("id")
    private val id: Long
) : SpaceRequestBody()
