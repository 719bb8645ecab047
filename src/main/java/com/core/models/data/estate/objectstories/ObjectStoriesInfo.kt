/*
 * Groups a story's id, kind and optional builder type.
 */
package com.core.models.data.estate.objectstories

data class ObjectStoriesInfo(
    private val id: Long,
    private val type: StoriesType,
    private val builderType: String?
)
