package com.quararo.objects.space.estate.layouts

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

/**
 * Names the object whose flat layouts are requested.
 */
data class FlatsLayoutRequest(
    @SerializedName("objectId")
    private val objectId: Long
) : SpaceRequestParams()
