package com.veltario.models.data.news

import com.core.stuffs.date.convertBySDF
import com.google.gson.annotations.SerializedName
import java.util.TimeZone

/**
 * Every field is either nullable or has a default, so a missing JSON key leaves null here, or 0
 * for id.
 */
data class NewsResponse(
    @SerializedName("id")
    private var id: Long = 0,

    @SerializedName("title")
    private var title: String? = null,

    @SerializedName("description")
    private var description: String? = null,

    @SerializedName("content")
    private var content: String? = null,

    @SerializedName("isImportant")
    private var isImportant: Boolean? = null,

    @SerializedName("isCommentsEnabled")
    private var isCommentsEnabled: Boolean? = null,

    @SerializedName("publishedAt")
    private var publishedAt: String? = null,

    @SerializedName("deferredTo")
    private var deferredTo: String? = null,

    @SerializedName("tags")
    private var tags: List<NewsTagsResponse>? = null,

    @SerializedName("isRead")
    private var isRead: Boolean? = null,

    @SerializedName("inFavorites")
    private var inFavorites: Boolean? = null,

    @SerializedName("commentsCount")
    private var commentsCount: Long? = null,

    @SerializedName("author")
    private var author: NewsAuthorResponse? = null,
) {
    fun toDomain(): News {
        // The pattern ends in a quoted literal 'Z' that carries no zone, so the zone has to be
        // supplied here for the timestamps to be read as UTC.
        val timeZone = TimeZone.getTimeZone("UTC")
        // isImportant and isCommentsEnabled stay nullable, while isRead, inFavorites and
        // commentsCount fall back to false, false and 0. Missing tags give an empty list, and a
        // missing author gives null.
        return News(
            id,
            title ?: "",
            description ?: "",
            content ?: "",
            isImportant,
            isCommentsEnabled,
            publishedAt?.convertBySDF("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timeZone),
            deferredTo?.convertBySDF("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timeZone),
            tags?.map { it.toDomain() } ?: emptyList(),
            isRead ?: false,
            inFavorites ?: false,
            commentsCount ?: 0L,
            author?.toDomain()
        )
    }
}
