package com.veltario.models.data.estate.objectstories

import com.core.models.data.estate.objectstories.StoriesContentType
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.Date

/**
 * type holds an ObjectStoriesType.value and storiesContentTypeId holds a StoriesContentType.id.
 * Only id is var, so ObjectBox can write back the key it assigns.
 */
@Entity
class ObjectStoriesEntity(
    @Id
    var id: Long = 0L,
    val idStory: String,
    val videoLink: String,
    val previewImageLink: String,
    val objectId: Long,
    val type: Long,
    val uploaderId: Long,
    val storiesContentTypeId: Int,
    val createdAt: Date,
    val updatedAt: Date,
    /** Количество просмотров */
    val viewedCounter: String,
    /** Данные пользователя, создавшего историю */
    val userFio: String?,
    /** Ссылка на фото пользователя, создавшего историю */
    val userPhoto: String?
) {

    /**
     * The database id is dropped, and idStory becomes the domain id. A type number with no
     * matching enum entry comes back as OBJECT, so a stored value of, say, 5 reads back as OBJECT,
     * not as its original number.
     */
    fun toDomain(): ObjectStories {
        return ObjectStories(
            id = idStory,
            videoLink = videoLink,
            previewImageLink = previewImageLink,
            objectId = objectId,
            type = ObjectStoriesType.fromValue(type),
            uploaderId = uploaderId,
            storiesContentType = StoriesContentType.getById(storiesContentTypeId),
            createdAt = createdAt,
            updatedAt = updatedAt,
            viewedCounter = viewedCounter,
            userFio = userFio,
            userPhoto = userPhoto
        )
    }

    /**
     * id takes part in the comparison, so the same story compares unequal before put (id 0) and
     * after put (the assigned id).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObjectStoriesEntity) return false

        if (id != other.id) return false
        if (idStory != other.idStory) return false
        if (videoLink != other.videoLink) return false
        if (previewImageLink != other.previewImageLink) return false
        if (objectId != other.objectId) return false
        if (type != other.type) return false
        if (uploaderId != other.uploaderId) return false
        if (storiesContentTypeId != other.storiesContentTypeId) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (viewedCounter != other.viewedCounter) return false
        if (userFio != other.userFio) return false
        if (userPhoto != other.userPhoto) return false

        return true
    }

    /**
     * id is the first field hashed. Changing it while the entity sits in a hash-based collection
     * moves its hash and loses it there.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + idStory.hashCode()
        result = 31 * result + videoLink.hashCode()
        result = 31 * result + previewImageLink.hashCode()
        result = 31 * result + objectId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + uploaderId.hashCode()
        result = 31 * result + storiesContentTypeId.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + viewedCounter.hashCode()
        result = 31 * result + (userFio?.hashCode() ?: 0)
        result = 31 * result + (userPhoto?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ObjectStoriesEntity(id=$id, idStory=$idStory, videoLink=$videoLink, previewImageLink=$previewImageLink, objectId=$objectId, type=$type, uploaderId=$uploaderId, storiesContentTypeId=$storiesContentTypeId, createdAt=$createdAt, updatedAt=$updatedAt, viewedCounter=$viewedCounter, userFio=$userFio, userPhoto=$userPhoto)"
    }
}
