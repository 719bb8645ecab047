/*
 * Gson-mapped comment payload that converts itself into a Comment domain object by flattening its
 * content blocks and parsing the creation timestamp.
 */
package com.veltario.models.data.comment

import com.core.stuffs.date.convertBySDF
import com.google.gson.annotations.SerializedName
import java.util.TimeZone

data class CommentResponse(
    @SerializedName("id") private var id: Long = -1,
    @SerializedName("topic") private var topic: Int = -1,
    @SerializedName("topicId") private var topicId: Long = -1,
    @SerializedName("comment") private var comment: CommentContent,
    @SerializedName("createdAt") private var createdAt: String,
    @SerializedName("user") private var user: CommentUserResponse
) {

    /**
     * Block texts are joined with newlines, so blocks "a" and "b" give "a\nb"; createdAt goes to
     * convertBySDF with a UTC millisecond pattern ending in a literal Z.
     */
    fun toDomain() = Comment(
        id,
        topicId,
        comment.blocks.joinToString("\n") { it.text },
        convertBySDF(createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", TimeZone.getTimeZone("UTC")),
        user.toDomain()
    )

}
