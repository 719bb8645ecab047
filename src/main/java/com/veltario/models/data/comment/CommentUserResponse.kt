package com.veltario.models.data.comment

import com.core.stuffs.string.empty
import com.google.gson.annotations.SerializedName

data class CommentUserResponse(
    @SerializedName("id") private var id: Long = -1,
    @SerializedName("fullName") private var fullName: String? = null,
    @SerializedName("photo") private var photo: String? = null,
    @SerializedName("position") private var position: String? = null
) {

    /**
     * A missing fullName or position is replaced with String.empty(), while photo stays nullable
     * and is passed through as is.
     */
    fun toDomain() = CommentAuthor(
        id,
        fullName ?: String.empty(),
        photo,
        position ?: String.empty()
    )

}
