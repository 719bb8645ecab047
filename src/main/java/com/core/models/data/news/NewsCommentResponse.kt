package com.core.models.data.news

import com.core.stuffs.date.convertBySDF
import com.core.stuffs.numbers.orZero
import com.google.gson.annotations.SerializedName

class NewsCommentResponse {
    @SerializedName("id")
    private var id: String? = null

    @SerializedName("text")
    private var text: String? = null

    @SerializedName("post_date")
    private var postDate: String? = null

    @SerializedName("user")
    private var user: UserResponse? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsCommentResponse) return false

        if (id != other.id) return false
        if (text != other.text) return false
        if (postDate != other.postDate) return false
        if (user != other.user) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (postDate?.hashCode() ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NewsCommentResponse(id=$id, text=$text, postDate=$postDate, user=$user)"
    }

    /**
     * Requires id, text and user to be present, since each is unwrapped with !!; a non-numeric id
     * does not throw, and orZero supplies the fallback.
     */
    fun toDomain(): NewsComment =
        NewsComment(
            id = id!!.toLongOrNull().orZero(),
            text = text!!,
            date = convertBySDF(postDate, "yyyy-MM-dd HH:mm:ss"),
            author = user!!.toDomain()
        )
}
