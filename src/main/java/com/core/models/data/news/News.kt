/*
 * Immutable news item with value semantics: equals, hashCode and toString are written out by hand
 * over all eleven constructor properties. Two instances are equal exactly when every field
 * matches, with attachment lists compared element by element in order. Because equals and hashCode
 * use the same fields, items can safely serve as set members or map keys.
 */
package com.core.models.data.news

import java.util.Date

class News(
    val id: Long,
    val header: String,
    val text: String,
    val date: Date,
    val authorFio: String,
    val authorAvatar: String?,
    val commentingAllowed: Boolean,
    val isRead: Boolean,
    val newsReadId: Long,
    val commentsLimit: Int,
    val attachments: List<NewsAttachment>
) {
    /**
     * Identity is checked first, then fields in declaration order, and the first mismatch returns
     * false. The read status counts, so the same item before and after being read is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is News) return false

        if (id != other.id) return false
        if (header != other.header) return false
        if (text != other.text) return false
        if (date != other.date) return false
        if (authorFio != other.authorFio) return false
        if (authorAvatar != other.authorAvatar) return false
        if (commentingAllowed != other.commentingAllowed) return false
        if (isRead != other.isRead) return false
        if (newsReadId != other.newsReadId) return false
        if (commentsLimit != other.commentsLimit) return false
        if (attachments != other.attachments) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + header.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + authorFio.hashCode()
        // A null avatar contributes 0, so hashing never dereferences it.
        result = 31 * result + (authorAvatar?.hashCode() ?: 0)
        result = 31 * result + (if (commentingAllowed) 1 else 0)
        result = 31 * result + (if (isRead) 1 else 0)
        result = 31 * result + newsReadId.hashCode()
        result = 31 * result + commentsLimit.hashCode()
        result = 31 * result + attachments.hashCode()
        return result
    }

    override fun toString(): String {
        return "News(id=$id, header=$header, text=$text, date=$date, authorFio=$authorFio, authorAvatar=$authorAvatar, commentingAllowed=$commentingAllowed, isRead=$isRead, newsReadId=$newsReadId, commentsLimit=$commentsLimit, attachments=$attachments)"
    }
}
