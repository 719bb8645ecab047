package com.core.models.data.news

import com.google.gson.annotations.SerializedName

/**
 * Этот класс используется для парсинга json сущности [News]
 */

data class NewsUsersResponse(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("user_id")
    private var userId: Long?,
    @SerializedName("news_id")
    private var newsId: Long?
)
