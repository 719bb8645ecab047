/*
 * Request parameters holding only a ticket id, serialized by Gson as ticketId.
 */
package com.veltario.models.data.`object`.create

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class CreateObjectParamsRequest(
    @SerializedName("ticketId")
    private val ticketId: Long
) : SpaceRequestParams()
