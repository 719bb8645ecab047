/*
 * Request body holding only the uploader id, which Gson writes under the key uploaderId.
 */
package com.quararo.objects.space.objectstories

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class DeleteObjectStoryBodyRequest(
    @SerializedName("uploaderId")
    private val uploaderId: Long
) : SpaceRequestBody()
