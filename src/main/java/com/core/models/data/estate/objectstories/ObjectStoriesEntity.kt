package com.core.models.data.estate.objectstories

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.Date

@Entity
data class ObjectStoriesEntity(
    @Id
    var id: Long = 0,
    val idStory: String,
    val videoLink: String,
    val previewImageLink: String,
    val info: ObjectStoriesInfo,
    val uploaderId: Long,
    val createdAt: Date,
    val updatedAt: Date,
    val viewedCounter: String,
    val userFio: String?,
    val userPhoto: String?,
    val storiesContentTypeId: Int?
) {

    fun toDomain() = ObjectStories(
        id = idStory,
        videoLink = videoLink,
        previewImageLink = previewImageLink,
        info = info,
        uploaderId = uploaderId,
        createdAt = createdAt,
        updatedAt = updatedAt,
        viewedCounter = viewedCounter,
        userFio = userFio,
        userPhoto = userPhoto,
        storiesContentType = storiesContentTypeId?.let {
            // A null stored type id falls back to OBJECT, and the elvis also covers a null result
            // from getById.
            StoriesContentType.getById(it)
        } ?: StoriesContentType.OBJECT
    )
}
