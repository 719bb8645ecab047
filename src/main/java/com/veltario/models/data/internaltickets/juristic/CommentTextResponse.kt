package com.veltario.models.data.internaltickets.juristic

import com.google.gson.annotations.SerializedName

/**
 * Equality and hash depend on text alone, so blocks with the same text compare equal.
 */
class CommentTextResponse {
    @SerializedName("text")
    val text: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentTextResponse) return false

        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int = text?.hashCode() ?: 0

    override fun toString(): String = "CommentTextResponse(text=$text)"
}
