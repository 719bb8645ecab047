/*
 * Represents one slide of a story and keeps its parent's id, so that toDb can write it into a
 * SubStoryEntity. Story.toUi sorts slides by priority. StoryResponse turns a blank read-more link
 * into a null readMoreUrl.
 */
package com.veltario.models.data.stories

data class SubStory(
    val id: Long,
    val eventName: String,
    private val storyId: Long,
    val priority: Int,
    val imageUrl: String,
    val readMoreUrl: String?,
    val title: String,
    val hasReadMoreButton: Boolean,
    val text: String,
    val templateNumber: Int,
) {
    /**
     * Copies every field, including the private storyId, which nothing outside this class can
     * read.
     */
    fun toDb(): SubStoryEntity {
        return SubStoryEntity(
            id = id,
            storyId = storyId,
            eventName = eventName,
            priority = priority,
            imageUrl = imageUrl,
            readMoreUrl = readMoreUrl,
            title = title,
            hasReadMoreButton = hasReadMoreButton,
            text = text,
            templateNumber = templateNumber,
        )
    }
}
