package com.quararo.objects.space.newcomplex

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

/**
 * Request params that name one housing complex by its id.
 */
data class NewComplexIdRequest(
    @SerializedName("id")
    private val id: Long
) : SpaceRequestParams()
