package com.core.models.data.objectstories

import com.core.models.data.estate.objectstories.ObjectStories
import com.core.models.data.estate.objectstories.ObjectStoriesInfo
import com.core.models.data.estate.objectstories.StoriesContentType
import com.core.models.data.estate.objectstories.StoriesType
import com.core.stuffs.date.convertBySDF
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class ObjectStoriesResponse(
    @SerializedName("segment_id")
    private val id: String,
    @SerializedName("segment_path")
    private val videoLink: String,
    @SerializedName("segment_path_preview")
    private val previewImageLink: String,
    @SerializedName("segment_info")
    private val info: String,
    @SerializedName("uploader_id")
    private val uploaderId: Long,
    @SerializedName("created_at")
    private val createdAt: String,
    @SerializedName("updated_at")
    private val updatedAt: String,
    @SerializedName("view")
    private val viewedCounter: String?,
    @SerializedName("firstname")
    private val firstname: String?,
    @SerializedName("lastname")
    private val lastname: String?,
    @SerializedName("middlename")
    private val middlename: String?,
    @SerializedName("user_photo")
    private val photo: String?
) {
    /**
     * Joins last name, first name and middle name in that order and skips nulls, so a response
     * with only a first name yields just that word.
     */
    private fun buildFullName(): String =
        listOfNotNull(lastname, firstname, middlename).joinToString(separator = " ")

    class ObjectStoriesInfoResponse(
        private val id: Long,
        private val type: String?,
        private val builderType: String?
    ) {
        // A null type reaches StoriesType.fromValue as an empty string.
        fun toDomain() =
            ObjectStoriesInfo(
                id = id,
                type = StoriesType.fromValue(type.orEmpty()),
                builderType = builderType
            )
    }

    fun toDomain(storiesContentType: StoriesContentType): ObjectStories {
        val gson = Gson()
        // Both timestamps lose their last three characters before parsing with the millisecond
        // pattern, so a value ending in .123456 is parsed as .123.
        return ObjectStories(
            id = id,
            videoLink = videoLink,
            previewImageLink = previewImageLink,
            updatedAt = updatedAt.dropLast(3).convertBySDF("yyyy-MM-dd HH:mm:ss.SSS"),
            createdAt = createdAt.dropLast(3).convertBySDF("yyyy-MM-dd HH:mm:ss.SSS"),
            info = gson.fromJson(info, ObjectStoriesInfoResponse::class.java).toDomain(),
            viewedCounter = viewedCounter ?: "0",
            storiesContentType = storiesContentType,
            userFio = buildFullName(),
            uploaderId = uploaderId,
            userPhoto = photo
        )
    }
}
