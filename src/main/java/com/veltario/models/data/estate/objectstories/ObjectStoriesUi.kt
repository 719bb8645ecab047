/*
 * Holds one story for list display, built only by ObjectStories.toUi. Only id, previewImageLink
 * and viewedCounter are public, so the screen can read the id, the preview link and the view count
 * and nothing else. The nine private fields still take part in equals, hashCode and toString.
 */
package com.veltario.models.data.estate.objectstories

import com.core.models.data.estate.objectstories.StoriesContentType
import java.util.Date

/**
 * Has the same field set and order as ObjectStories, which lets toUi copy it one to one.
 */
class ObjectStoriesUi(
    val id: String,
    private val videoLink: String,
    val previewImageLink: String,
    private val objectId: Long,
    private val type: ObjectStoriesType,
    private val uploaderId: Long,
    private val storiesContentType: StoriesContentType,
    private val createdAt: Date,
    private val updatedAt: Date,
    /** Количество просмотров */
    val viewedCounter: String,
    /** Данные пользователя, создавшего историю */
    private val userFio: String?,
    /** Ссылка на фото пользователя, создавшего историю */
    private val userPhoto: String?
) {

    /**
     * All twelve fields are compared, including the private ones. Two items with the same id but
     * different view counts are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObjectStoriesUi) return false

        if (id != other.id) return false
        if (videoLink != other.videoLink) return false
        if (previewImageLink != other.previewImageLink) return false
        if (objectId != other.objectId) return false
        if (type != other.type) return false
        if (uploaderId != other.uploaderId) return false
        if (storiesContentType != other.storiesContentType) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (viewedCounter != other.viewedCounter) return false
        if (userFio != other.userFio) return false
        if (userPhoto != other.userPhoto) return false

        return true
    }

    /**
     * Hashes the same fields as equals in the same order. Null name or photo adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + videoLink.hashCode()
        result = 31 * result + previewImageLink.hashCode()
        result = 31 * result + objectId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + uploaderId.hashCode()
        result = 31 * result + storiesContentType.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + viewedCounter.hashCode()
        result = 31 * result + (userFio?.hashCode() ?: 0)
        result = 31 * result + (userPhoto?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the private fields too, including the uploader's name and photo link.
     */
    override fun toString(): String {
        return "ObjectStoriesUi(id=$id, videoLink=$videoLink, previewImageLink=$previewImageLink, objectId=$objectId, type=$type, uploaderId=$uploaderId, storiesContentType=$storiesContentType, createdAt=$createdAt, updatedAt=$updatedAt, viewedCounter=$viewedCounter, userFio=$userFio, userPhoto=$userPhoto)"
    }
}
