package com.veltario.models.data.estate.objectstories

import com.core.models.data.estate.objectstories.ObjectStoryUi
import com.core.models.data.estate.objectstories.StoriesContentType
import com.core.stuffs.resources.ResourceManager
import java.util.Date

/**
 * Every constructor value is private and immutable, so the converters below see the same data for
 * the object's whole life.
 */
class ObjectStories(
    private val id: String,
    private val videoLink: String,
    private val previewImageLink: String,
    private val objectId: Long,
    private val type: ObjectStoriesType,
    private val uploaderId: Long,
    private val storiesContentType: StoriesContentType,
    private val createdAt: Date,
    private val updatedAt: Date,
    /** Количество просмотров */
    private val viewedCounter: String,
    /** Данные пользователя, создавшего историю */
    private val userFio: String?,
    /** Ссылка на фото пользователя, создавшего историю */
    private val userPhoto: String?
) {

    /**
     * This is the only public accessor. Callers that need any other field must convert the object
     * first.
     */
    fun getCreatedAt() = this.createdAt

    fun toDb(): ObjectStoriesEntity {
        return ObjectStoriesEntity(
            idStory = id,
            videoLink = videoLink,
            previewImageLink = previewImageLink,
            objectId = objectId,
            type = type.value,
            uploaderId = uploaderId,
            storiesContentTypeId = storiesContentType.id,
            createdAt = createdAt,
            updatedAt = updatedAt,
            viewedCounter = viewedCounter,
            userFio = userFio,
            userPhoto = userPhoto
        )

    }

    /**
     * Copies all twelve fields one to one with no conversion, so the enums and Dates are passed as
     * they are.
     */
    fun toUi(): ObjectStoriesUi {
        return ObjectStoriesUi(
            id = id,
            videoLink = videoLink,
            previewImageLink = previewImageLink,
            objectId = objectId,
            type = type,
            uploaderId = uploaderId,
            storiesContentType = storiesContentType,
            createdAt = createdAt,
            updatedAt = updatedAt,
            viewedCounter = viewedCounter,
            userFio = userFio,
            userPhoto = userPhoto
        )
    }

    /**
     * userAvatar carries the uploader's photo, not previewImageLink. objectType receives the text of
     * storiesContentType's string resource. isMyStory is true only when profileId equals uploaderId.
     */
    fun toObjectStoryUi(profileId: Long, resourceManager: ResourceManager): ObjectStoryUi =
        ObjectStoryUi(
            id = id,
            videoLink = videoLink,
            userAvatar = userPhoto,
            userFio = userFio,
            objectType = resourceManager.getString(storiesContentType.res),
            isMyStory = uploaderId == profileId,
        )

    /**
     * Two stories are equal only when all twelve fields match. The Dates compare by their
     * millisecond time, and nullable userFio and userPhoto match when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObjectStories) return false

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
     * Combines the same fields as equals in the same order, with null adding 0, so equal objects
     * always produce equal hashes.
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
     * The output includes userFio and userPhoto as well as the links.
     */
    override fun toString(): String {
        return "ObjectStories(id=$id, videoLink=$videoLink, previewImageLink=$previewImageLink, objectId=$objectId, type=$type, uploaderId=$uploaderId, storiesContentType=$storiesContentType, createdAt=$createdAt, updatedAt=$updatedAt, viewedCounter=$viewedCounter, userFio=$userFio, userPhoto=$userPhoto)"
    }
}
