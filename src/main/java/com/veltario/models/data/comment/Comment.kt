package com.veltario.models.data.comment

import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.resources.ResourceManager
import java.util.Date

/**
 * Коммент
 */
data class Comment(
    private val id: CommentId,
    private val topicId: Long,
    val text: String,
    val date: Date,
    val author: CommentAuthor
) {
    /**
     * Возвращает entity для локальной БД
     */
    fun toDb(topicType: TopicType) = CommentEntity(
        id = id,
        topicId = topicId,
        topicTypeId = topicType.id,
        text = text,
        createdAt = date,
        authorId = author.id,
        authorFullName = author.fullName,
        authorAvatar = author.photoUrl,
        authorPosition = author.position
    )

    /**
     * Возвращает UI-сущность коммента
     */
    fun toUi(resourceManager: ResourceManager) = CommentUi(
        id = id,
        stuffFio = author.fullName,
        stuffAvatar = author.photoUrl,
        text = text,
        date = FastDateConverter(resourceManager).convert(date, DateFormatVariables.DEFAULT)
    )
}
