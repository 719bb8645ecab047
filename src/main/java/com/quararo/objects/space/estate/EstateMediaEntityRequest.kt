/*
 * Carries a single entity id; the property ticketId is serialized under the key entityId.
 */
package com.quararo.objects.space.estate

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class EstateMediaEntityRequest(
    @SerializedName("entityId")
    private val ticketId: Long
) : SpaceRequestParams()
