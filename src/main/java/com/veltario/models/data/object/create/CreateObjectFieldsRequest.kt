/*
 * Request parameters on the SpaceRequestParams base that Gson serializes under the names ticketId
 * and objectType.
 */
package com.veltario.models.data.`object`.create

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class CreateObjectFieldsRequest(
    @SerializedName("ticketId")
    private val ticketId: Long,
    @SerializedName("objectType")
    private val objectType: Long
) : SpaceRequestParams()
