/*
 * Holds one story as a domain value and converts it three ways: into a stored entity, into a list
 * item and into a player item. Only createdAt is public, so the other fields are read only through
 * these conversions.
 */
package com.core.models.data.estate.objectstories

import com.core.stuffs.resources.ResourceManager
import java.util.Date

data class ObjectStories(
    private val id: String,
    private val videoLink: String,
    private val previewImageLink: String,
    private val info: ObjectStoriesInfo,
    private val uploaderId: Long,
    private val storiesContentType: StoriesContentType,
    val createdAt: Date,
    private val updatedAt: Date,
    private val viewedCounter: String,
    private val userFio: String?,
    private val userPhoto: String?
) {

    fun toDb() = ObjectStoriesEntity(
        idStory = id,
        videoLink = videoLink,
        previewImageLink = previewImageLink,
        info = info,
        uploaderId = uploaderId,
        createdAt = createdAt,
        updatedAt = updatedAt,
        viewedCounter = viewedCounter,
        userFio = userFio,
        userPhoto = userPhoto,
        storiesContentTypeId = storiesContentType.id
    )

    fun toUi() = ObjectStoriesUi(
        id = id,
        videoLink = videoLink,
        previewImageLink = previewImageLink,
        info = info,
        uploaderId = uploaderId,
        storiesContentType = storiesContentType,
        createdAt = createdAt,
        updatedAt = updatedAt,
        viewedCounter = viewedCounter,
        userFio = userFio,
        userPhoto = userPhoto
    )

    /**
     * The neighbour ids are left null. isMyStory is true only when the uploader matches profileId,
     * so uploader 42 with profile 42 gives true. objectType is the localized string for the
     * content type's resource.
     */
    fun toObjectStoryUi(profileId: Long, resourceManager: ResourceManager) = ObjectStoryUi(
        id = id,
        videoLink = videoLink,
        nextStoryId = null,
        previousStoryId = null,
        userAvatar = userPhoto,
        userFio = userFio,
        objectType = resourceManager.getString(storiesContentType.res),
        isMyStory = uploaderId == profileId
    )
}
