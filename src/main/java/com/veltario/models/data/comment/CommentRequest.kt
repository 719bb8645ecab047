/*
 * Request body for reading comments: sends topic, topicId and the limit and offset paging values
 * under the listed names, on top of SpaceRequestBody.
 */
package com.veltario.models.data.comment

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class CommentRequest(
    @SerializedName("topic")
    private val topic: Long,
    @SerializedName("topicId")
    private val topicId: Long,
    @SerializedName("limit")
    private val limit: Int,
    @SerializedName("offset")
    private val offset: Int
) : SpaceRequestBody()
