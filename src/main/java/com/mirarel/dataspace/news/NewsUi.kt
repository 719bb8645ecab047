/*
 * Immutable display model of one news item: text fields, author, optional avatar, chat flag and
 * attachments.
 */
package com.mirarel.dataspace.news

import com.veltario.models.data.news.NewsAttachment

data class NewsUi(
    val id: Long,
    val title: String,
    val text: String,
    val date: String,
    val authorFio: String,
    val authorAvatar: String?,
    val chatAllowed: Boolean,
    val attachments: List<NewsAttachment>,
)
