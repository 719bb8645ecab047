/*
 * Gson model for the body of a task comment. Equality, hash and text form depend only on the
 * nullable list of text blocks.
 */
package com.veltario.models.data.internaltickets.juristic

import com.google.gson.annotations.SerializedName

class CommentBlockResponse {
    @SerializedName("blocks")
    val blocks: List<CommentTextResponse>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentBlockResponse) return false

        if (blocks != other.blocks) return false

        return true
    }

    /**
     * A null list hashes to 0, which matches equals treating two null lists as equal.
     */
    override fun hashCode(): Int = blocks?.hashCode() ?: 0

    override fun toString(): String = "CommentBlockResponse(blocks=$blocks)"
}
