/*
 * Gson request body with two Long fields, entity and entityId, on top of SpaceRequestBody.
 */
package com.veltario.models.data.stories

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class StoryViewedRequest(
    @SerializedName("entity") private val entity: Long,
    @SerializedName("entityId") private val entityId: Long,
) : SpaceRequestBody()
