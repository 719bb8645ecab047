package com.mirarel.features.estate.dragandddrop

import com.mirarel.features.estate.delegates.DraggablePhotoItem

/**
 * What the photo and layout grids hand to their presenter.
 */
interface EditPhotoActions {

    fun moveFinished(id: Long, newIndex: Int, isDefault: Boolean)

    fun openPhoto(index: Int, header: String, items: List<DraggablePhotoItem>)

    fun logShowMoreClick()
}
