/*
 * Full story view model: an id plus sub-stories already sorted and linked by Story.toUi.
 */
package com.veltario.models.data.stories

class StoryUi(
    val id: Long,
    val subStories: List<SubStoryUi>,
)
