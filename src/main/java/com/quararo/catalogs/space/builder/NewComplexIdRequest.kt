package com.quararo.catalogs.space.builder

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

/**
 * Request body that names one housing complex (or developer) by its id.
 */
data class NewComplexIdRequest(
    @SerializedName("id")
    private val id: Long
) : SpaceRequestBody()
