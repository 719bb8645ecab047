/*
 * Gson wrapper around the "comment" object of a task's last comment. Two wrappers are equal
 * exactly when their nested block bodies are equal, and a null body hashes to 0.
 */
package com.veltario.models.data.internaltickets.juristic

import com.google.gson.annotations.SerializedName

class CommentResponse {
    @SerializedName("comment")
    val comment: CommentBlockResponse? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentResponse) return false

        if (comment != other.comment) return false

        return true
    }

    override fun hashCode(): Int = comment?.hashCode() ?: 0

    override fun toString(): String = "CommentResponse(comment=$comment)"
}
