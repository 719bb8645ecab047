/*
 * Immutable photo entry with its image, id, order, main-photo flags, and selection and movability
 * switches. Every field except the image has a default.
 */
package com.mirarel.features.estate.delegates

import com.veltario.glide.VeltarioImage

data class DraggablePhotoItem(
    val image: VeltarioImage,
    val id: Long = 0L,
    val order: Int = 0,
    val isMain: Boolean = false,
    val weightIsMain: Int? = null,
    val isSelected: Boolean = false,
    val selectionToggled: Boolean = false,
    val selectable: Boolean = true,
    val isMovable: Boolean = true
)
