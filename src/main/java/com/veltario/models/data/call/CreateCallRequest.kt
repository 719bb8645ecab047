/*
 * Body for creating a call for a client and an entity id; "entity" is sent as 3 unless the caller
 * passes another value.
 */
package com.veltario.models.data.call

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class CreateCallRequest(
    @SerializedName("clientId")
    private val clientId: Long,
    @SerializedName("entityId")
    private val entityId: Long,
    @SerializedName("entity")
    private val entity: Long = 3
) : SpaceRequestBody()
