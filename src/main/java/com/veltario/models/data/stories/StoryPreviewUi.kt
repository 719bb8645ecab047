/*
 * Holds what a story preview shows, built by Story.toPreviewUi.
 */
package com.veltario.models.data.stories

class StoryPreviewUi(
    val id: Long,
    val isViewed: Boolean,
    val title: String,
    val imageUrl: String,
)
