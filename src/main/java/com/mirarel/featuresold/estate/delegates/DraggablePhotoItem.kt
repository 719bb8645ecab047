/*
 * Immutable state of one photo cell: its image, id, order, and flags, some of which decide its
 * tag, selection icon and click handling.
 */
package com.mirarel.featuresold.estate.delegates

import com.veltario.glide.VeltarioImage

data class DraggablePhotoItem(
    val image: VeltarioImage,
    val id: Long = 0,
    val order: Int = 0,
    val isMain: Boolean = false,
    val isSelected: Boolean = false,
    val selectionToggled: Boolean = false,
    val selectable: Boolean = true,
    val isMovable: Boolean = true
)
