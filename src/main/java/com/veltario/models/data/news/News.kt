/*
 * Holds one news item in domain form and copies it into the NewsSpaceEntity storage type.
 */
package com.veltario.models.data.news

import com.veltario.models.data.comment.CommentAuthor
import java.util.Date

data class News(
    val id: Long,
    val title: String,
    private val description: String,
    val content: String,
    private val isImportant: Boolean?,
    val isCommentsEnabled: Boolean?,
    val publishedAt: Date?,
    private val deferredTo: Date?,
    val tags: List<NewsTag>,
    val isRead: Boolean,
    private val inFavorites: Boolean,
    val commentsCount: Long,
    val author: CommentAuthor?,
) {
    /**
     * Arguments are passed by position in the entity's constructor order; tags and author are not
     * passed to the entity.
     */
    fun toDb(): NewsSpaceEntity = NewsSpaceEntity(
        id,
        title,
        description,
        content,
        isImportant,
        isCommentsEnabled,
        publishedAt,
        deferredTo,
        isRead,
        inFavorites,
        commentsCount
    )
}
