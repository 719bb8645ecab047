package com.quararo.objects.space.objectstories

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

/**
 * Names the story to delete.
 */
data class DeleteObjectStoryByIdParamsRequest(
    @SerializedName("id")
    private val id: String
) : SpaceRequestParams()
