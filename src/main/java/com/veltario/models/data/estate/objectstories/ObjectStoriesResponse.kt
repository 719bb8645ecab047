package com.veltario.models.data.estate.objectstories

import com.core.models.data.estate.objectstories.StoriesContentType
import com.core.stuffs.date.convertBySDF
import com.google.gson.annotations.SerializedName

/**
 * The no-argument constructor sets these initial values. A key missing from the JSON leaves its
 * field at that value.
 */
class ObjectStoriesResponse {

    /**
     * The numeric "entity" code becomes ObjectStoriesType through fromValue, so unknown codes end
     * up as OBJECT.
     */
    @SerializedName("entity")
    private val type: Long = 0L
    @SerializedName("entityId")
    private val objectId: Long = 0L
    @SerializedName("path")
    private val videoLink: String? = null
    @SerializedName("pathPreview")
    private val previewImageLink: String? = null
    @SerializedName("uuid")
    private val id: String = ""
    @SerializedName("viewsCount")
    private val viewsCount: String? = null
    @SerializedName("createdAt")
    private val createdAt: String = ""
    @SerializedName("updatedAt")
    private val updatedAt: String = ""
    /**
     * These three flags never reach ObjectStories.
     */
    @SerializedName("accepted")
    private val accepted: Boolean = false
    @SerializedName("realtyClass")
    private val realtyClass: String = ""
    @SerializedName("crm")
    private val crm: Boolean = false

    /** Кто загрузил историю */
    @SerializedName("uploaderId")
    private val uploaderId: Long = 0L
    @SerializedName("lastName")
    private val lastName: String? = null
    @SerializedName("firstName")
    private val firstName: String? = null
    @SerializedName("middleName")
    private val middleName: String? = null
    @SerializedName("userPhoto")
    private val userPhoto: String? = null

    /**
     * Takes the content type as an argument, because the response has no field for it.
     */
    fun toDomain(storiesContentType: StoriesContentType): ObjectStories {
        // Null parts are skipped and the rest are joined with single spaces. For example, lastName
        // "A", firstName null and middleName "C" give "A C". All three null give an empty string,
        // not null, so userFio is never null on this path.
        val userFio = listOfNotNull(lastName, firstName, middleName).joinToString(" ")
        // Both timestamps lose their last three characters and are then parsed with "yyyy-MM-dd
        // HH:mm:ss.SSS". A value with six fractional digits after the seconds is cut to the three
        // that the pattern's SSS expects.
        return ObjectStories(
            id = id,
            videoLink = videoLink ?: "",
            previewImageLink = previewImageLink ?: "",
            objectId = objectId,
            type = ObjectStoriesType.fromValue(type),
            uploaderId = uploaderId,
            storiesContentType = storiesContentType,
            createdAt = createdAt.dropLast(3).convertBySDF("yyyy-MM-dd HH:mm:ss.SSS"),
            updatedAt = updatedAt.dropLast(3).convertBySDF("yyyy-MM-dd HH:mm:ss.SSS"),
            viewedCounter = viewsCount ?: "0",
            userFio = userFio,
            userPhoto = userPhoto
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObjectStoriesResponse) return false

        if (id != other.id) return false
        if (videoLink != other.videoLink) return false
        if (previewImageLink != other.previewImageLink) return false
        if (viewsCount != other.viewsCount) return false
        if (type != other.type) return false
        if (objectId != other.objectId) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (accepted != other.accepted) return false
        if (realtyClass != other.realtyClass) return false
        if (crm != other.crm) return false
        if (uploaderId != other.uploaderId) return false
        if (lastName != other.lastName) return false
        if (firstName != other.firstName) return false
        if (middleName != other.middleName) return false
        if (userPhoto != other.userPhoto) return false

        return true
    }

    /**
     * The booleans add 1 or 0, and nullable strings add 0 when null. This matches the fields
     * compared in equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (videoLink?.hashCode() ?: 0)
        result = 31 * result + (previewImageLink?.hashCode() ?: 0)
        result = 31 * result + (viewsCount?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + objectId.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + (if (accepted) 1 else 0)
        result = 31 * result + realtyClass.hashCode()
        result = 31 * result + (if (crm) 1 else 0)
        result = 31 * result + uploaderId.hashCode()
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (middleName?.hashCode() ?: 0)
        result = 31 * result + (userPhoto?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ObjectStoriesResponse(id=$id, videoLink=$videoLink, previewImageLink=$previewImageLink, viewsCount=$viewsCount, type=$type, objectId=$objectId, createdAt=$createdAt, updatedAt=$updatedAt, accepted=$accepted, realtyClass=$realtyClass, crm=$crm, uploaderId=$uploaderId, lastName=$lastName, firstName=$firstName, middleName=$middleName, userPhoto=$userPhoto)"
    }
}
