/*
 * Gson-mapped author block of a news response, converted into the shared CommentAuthor type.
 */
package com.veltario.models.data.news

import com.veltario.models.data.comment.CommentAuthor
import com.google.gson.annotations.SerializedName

data class NewsAuthorResponse(
    @SerializedName("id")
    private var id: Long = 0,

    @SerializedName("fullName")
    private var fullName: String? = null,

    @SerializedName("photo")
    private var photo: String? = null,

    @SerializedName("position")
    private var position: String? = null,
) {
    /**
     * A null name or position becomes an empty string, the photo stays nullable, and a missing id
     * stays 0.
     */
    fun toDomain(): CommentAuthor = CommentAuthor(id, fullName ?: "", photo, position ?: "")
}
