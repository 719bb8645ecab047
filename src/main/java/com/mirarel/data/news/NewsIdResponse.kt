package com.mirarel.data.news

import com.google.gson.annotations.SerializedName

/**
 * Answer of "v1/news/add_comments": the id of the added comment.
 */
data class NewsIdResponse(
    @SerializedName("id") val id: String?
)
