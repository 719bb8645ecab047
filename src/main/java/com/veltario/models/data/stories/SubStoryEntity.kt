/*
 * Stores one sub story as an ObjectBox entity whose constructor parameters all have defaults, and
 * turns it into the SubStory domain model.
 */
package com.veltario.models.data.stories

import com.core.stuffs.string.empty

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class SubStoryEntity(
    @Id
    var id: Long = 0,
    val storyId: Long = 0,
    val eventName: String = String.empty(),
    val priority: Int = 0,
    val imageUrl: String = String.empty(),
    val readMoreUrl: String? = null,
    val title: String = String.empty(),
    val hasReadMoreButton: Boolean = false,
    val text: String = String.empty(),
    val templateNumber: Int = 0
) {
    /**
     * Arguments go by position, so this order, with eventName before storyId, must follow
     * SubStory's parameter list.
     */
    fun toDomain() = SubStory(
        id, eventName, storyId, priority, imageUrl, readMoreUrl, title,
        hasReadMoreButton, text, templateNumber
    )
}
