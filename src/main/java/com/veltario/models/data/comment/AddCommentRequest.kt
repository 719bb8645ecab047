/*
 * Request body for adding a comment: Gson sends topic, topicId, authorId and the comment content
 * under the listed names.
 */
package com.veltario.models.data.comment

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class AddCommentRequest(
    @SerializedName("topic")
    private val topic: Long,
    @SerializedName("topicId")
    private val topicId: Long,
    @SerializedName("authorId")
    private val authorId: Long,
    @SerializedName("comment")
    private val comment: CommentContent
) : SpaceRequestBody()
