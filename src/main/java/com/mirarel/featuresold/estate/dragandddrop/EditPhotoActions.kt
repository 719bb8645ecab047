/*
 * Declares the actions for editing photos: reporting a finished move with its visibility, opening
 * one photo within a list under a header, and logging a show-more click.
 */
package com.mirarel.featuresold.estate.dragandddrop

import com.mirarel.featuresold.estate.delegates.DraggablePhotoItem

interface EditPhotoActions {

    fun moveFinished(id: Long, position: Int, isVisible: Boolean)

    fun openPhoto(index: Int, header: String, items: List<DraggablePhotoItem>)

    fun logShowMoreClick()
}
