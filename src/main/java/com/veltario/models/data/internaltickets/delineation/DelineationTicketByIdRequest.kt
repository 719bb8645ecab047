/*
 * Carries one task id, serialized by Gson under the key taskId.
 */
package com.veltario.models.data.internaltickets.delineation

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class DelineationTicketByIdRequest(
    @SerializedName("taskId")
    private val taskId: Long
) : SpaceRequestBody()
