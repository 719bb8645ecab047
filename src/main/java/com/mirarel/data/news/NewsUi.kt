/*
 * Immutable display model for one news item, holding its text, author details, chat permission, a
 * private comments limit and attachments.
 */
package com.mirarel.data.news

import com.core.models.data.news.NewsAttachment

data class NewsUi(
    val id: Long,
    val title: String,
    val text: String,
    val date: String,
    val authorFio: String,
    val authorAvatar: String?,
    val chatAllowed: Boolean,
    private val commentsLimit: Int,
    val attachments: List<NewsAttachment>
)
