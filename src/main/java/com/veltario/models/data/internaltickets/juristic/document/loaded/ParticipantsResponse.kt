package com.veltario.models.data.internaltickets.juristic.document.loaded

import com.google.gson.annotations.SerializedName

/**
 * Ids used to filter signing sides; a null list drops every side.
 */
data class ParticipantsResponse(
    @SerializedName("buyers")
    val buyersIds: List<Long>? = null,
    @SerializedName("sellers")
    val sellersIds: List<Long>? = null
)
