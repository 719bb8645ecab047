/*
 * Holds a story in domain form and converts it three ways: into a preview card, into a full view
 * model, and into an ObjectBox entity for storage. Only toUi touches the sub-stories; the preview
 * and the entity are built from the story's own fields.
 */
package com.veltario.models.data.stories

import java.util.Date

class Story(
    val id: Long,
    val isViewed: Boolean,
    private val previewImageUrl: String,
    private val previewText: String,
    private val isShowingOnRelease: Boolean?,
    private val startDate: Date?,
    private val endDate: Date?,
    val subStories: List<SubStory>,
) {
    fun toPreviewUi() =
        StoryPreviewUi(
            id = id,
            isViewed = isViewed,
            title = previewText,
            imageUrl = previewImageUrl,
        )

    /**
     * Sorting comes before linking, so the next and previous ids follow priority order, and
     * sortedBy keeps equal priorities in their incoming order. For example, priorities 3, 1, 2
     * become 1, 2, 3: the first item has no previous id, the last has no next id, and the
     * priority-2 item points to both of the others.
     */
    fun toUi(): StoryUi =
        StoryUi(
            id = id,
            subStories = getLinkedSubStoriesUiList(subStories.sortedBy { it.priority })
        )

    fun toDb() = StoryEntity(
        id = id,
        isViewed = isViewed,
        previewImageUrl = previewImageUrl,
        previewText = previewText,
        isShowingOnRelease = isShowingOnRelease,
        startDate = startDate,
        endDate = endDate,
    )

    // Links every sub-story to its neighbours in the given order
    private fun getLinkedSubStoriesUiList(stories: List<SubStory>) =
        stories.mapIndexed { index, subStory ->
            SubStoryUi(
                id = subStory.id,
                eventName = subStory.eventName,
                imageUrl = subStory.imageUrl,
                title = subStory.title,
                body = subStory.text,
                templateNumber = subStory.templateNumber,
                nextSubStoryId = stories.getOrNull(index + 1)?.id,
                previousSubStoryId = stories.getOrNull(index - 1)?.id,
                hasReadMoreButton = subStory.hasReadMoreButton,
                readMoreLink = subStory.readMoreUrl,
            )
        }
}
