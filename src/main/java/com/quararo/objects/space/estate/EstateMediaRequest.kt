/*
 * Identifies an entity by id, with the entity kind defaulting to 3 when callers omit it.
 */
package com.quararo.objects.space.estate

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class EstateMediaRequest(
    @SerializedName("entityId")
    private val ticketId: Long,
    @SerializedName("entity")
    private val entity: Long = 3
) : SpaceRequestParams()
