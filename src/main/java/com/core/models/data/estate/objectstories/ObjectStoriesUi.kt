/*
 * List-item form of a story, built by ObjectStories.toUi. Only id, previewImageLink and
 * viewedCounter can be read outside it.
 */
package com.core.models.data.estate.objectstories

import java.util.Date

data class ObjectStoriesUi(
    val id: String,
    private val videoLink: String,
    val previewImageLink: String,
    private val info: ObjectStoriesInfo,
    private val uploaderId: Long,
    private val storiesContentType: StoriesContentType,
    private val createdAt: Date,
    private val updatedAt: Date,
    val viewedCounter: String,
    private val userFio: String?,
    private val userPhoto: String?
)
