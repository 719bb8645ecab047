/*
 * Request parameters naming one entity by id, with entity defaulting to 3 as in
 * UpdateVideoRequest.
 */
package com.veltario.models.data.media

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class VideoRequest(
    @SerializedName("entity") private val entity: Long = 3L,
    @SerializedName("entityId") private val entityId: Long,
) : SpaceRequestParams()
