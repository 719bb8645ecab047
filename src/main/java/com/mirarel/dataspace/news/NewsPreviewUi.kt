package com.mirarel.dataspace.news

/**
 * Vista mínima de noticia para previews.
 */
data class NewsPreviewUi(
    val id: Long,
    val title: String,
    val date: String,
    val author: String,
    val isRead: Boolean,
)
