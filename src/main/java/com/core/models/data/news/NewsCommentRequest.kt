/*
 * Outgoing body for posting a comment. Gson writes the four private string fields under the keys
 * news_id, user_id, text and post_date. Every value, the ids included, is a String, so callers
 * must format the numeric ids and the date before construction. Nothing here validates them.
 */
package com.core.models.data.news

import com.google.gson.annotations.SerializedName

class NewsCommentRequest(
    @SerializedName("news_id")
    private val newsId: String,
    @SerializedName("user_id")
    private val userId: String,
    @SerializedName("text")
    private val text: String,
    @SerializedName("post_date")
    private val date: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsCommentRequest) return false

        if (newsId != other.newsId) return false
        if (userId != other.userId) return false
        if (text != other.text) return false
        if (date != other.date) return false

        return true
    }

    override fun hashCode(): Int {
        var result = newsId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + date.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewsCommentRequest(newsId=$newsId, userId=$userId, text=$text, date=$date)"
    }
}
