/*
 * Request body listing the ids to remove together with the entity relation they belong to,
 * serialized by Gson.
 */
package com.quararo.objects.space.estate

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class EstateDeleteMediaBodyRequest(
    @SerializedName("ids")
    private val ids: List<Long>,
    @SerializedName("relation")
    private val relation: EstateMediaRequest
) : SpaceRequestBody()
