/*
 * ObjectBox-persisted form of a news item; the Entity annotation marks it for the library.
 * Compared with News, the header, text and author fields are nullable, the comment flag is named
 * chatAllowed, and there is no read flag.
 */
package com.core.models.data.news

import io.objectbox.annotation.Entity
import java.util.Date

@Entity
class NewsEntity(
    var id: Long = 0L,
    val header: String? = null,
    val text: String? = null,
    val authorFio: String? = null,
    val authorAvatar: String? = null,
    val chatAllowed: Boolean = false,
    val date: Date,
    val newsReadId: Long,
    val commentsLimit: Int,
    val attachments: List<NewsAttachment>
) {
    /**
     * Every field takes part, id included, so the same content stored under two ids compares
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsEntity) return false

        if (id != other.id) return false
        if (header != other.header) return false
        if (text != other.text) return false
        if (authorFio != other.authorFio) return false
        if (authorAvatar != other.authorAvatar) return false
        if (chatAllowed != other.chatAllowed) return false
        if (date != other.date) return false
        if (newsReadId != other.newsReadId) return false
        if (commentsLimit != other.commentsLimit) return false
        if (attachments != other.attachments) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (header?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (authorFio?.hashCode() ?: 0)
        result = 31 * result + (authorAvatar?.hashCode() ?: 0)
        result = 31 * result + (if (chatAllowed) 1 else 0)
        result = 31 * result + date.hashCode()
        result = 31 * result + newsReadId.hashCode()
        result = 31 * result + commentsLimit.hashCode()
        result = 31 * result + attachments.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewsEntity(id=$id, header=$header, text=$text, authorFio=$authorFio, authorAvatar=$authorAvatar, chatAllowed=$chatAllowed, date=$date, newsReadId=$newsReadId, commentsLimit=$commentsLimit, attachments=$attachments)"
    }
}
