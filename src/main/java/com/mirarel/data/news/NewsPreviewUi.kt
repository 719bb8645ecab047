/*
 * Holds the display fields for one news item in a preview list.
 */
package com.mirarel.data.news

data class NewsPreviewUi(
    val id: Long,
    val title: String,
    val date: String,
    val author: String,
    val isRead: Boolean
)
