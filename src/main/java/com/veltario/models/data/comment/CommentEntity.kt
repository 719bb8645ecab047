package com.veltario.models.data.comment

import com.core.stuffs.string.empty
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.Date

/**
 * Stored comment. An id of 0 lets ObjectBox assign a new id on put. A missing createdAt reads back
 * as the current time.
 */
@Entity
data class CommentEntity(
    @Id var id: CommentId = 0,
    val topicId: NewsId = 0,
    val topicTypeId: Long = 0,
    val text: String = String.empty(),
    val createdAt: Date? = null,
    val authorId: Long = 0,
    val authorFullName: String = String.empty(),
    val authorAvatar: String? = null,
    val authorPosition: String = String.empty()
) {
    /**
     * Возвращает домен
     */
    fun toDomain() = Comment(
        id = id,
        topicId = topicId,
        text = text,
        date = createdAt ?: Date(),
        author = CommentAuthor(
            id = authorId,
            fullName = authorFullName,
            photoUrl = authorAvatar,
            position = authorPosition
        )
    )
}
