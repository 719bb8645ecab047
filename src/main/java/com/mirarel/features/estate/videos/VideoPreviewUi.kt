/*
 * Holds the display state of one video in a draggable vertical list: id, path, preview, site
 * visibility, main flag and selection. Equality and hashing cover all nine properties, so two
 * instances match only when every field matches.
 */
package com.mirarel.features.estate.videos

import com.mirarel.features.estate.dragandddrop.VerticalDragAndDropItem

/**
 * Defaults give a non-selectable, unselected item that can be dragged and moved.
 */
class VideoPreviewUi(
    val id: Long,
    val path: String,
    val preview: String?,
    val showOnSite: Boolean,
    val isMain: Boolean,
    val isSelectorVisible: Boolean = false,
    val isSelected: Boolean = false,
    override val isDraggable: Boolean = true,
    override val isMovable: Boolean = true
) : VerticalDragAndDropItem {
    override fun toString(): String {
        return "VideoPreviewUi(id=$id, path=$path, preview=$preview, showOnSite=$showOnSite, isMain=$isMain, " +
            "isSelectorVisible=$isSelectorVisible, isSelected=$isSelected, isDraggable=$isDraggable, " +
            "isMovable=$isMovable)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoPreviewUi) return false

        // Fields compare in declaration order; a preview that is null on both sides counts as
        // equal.
        if (id != other.id) return false
        if (path != other.path) return false
        if (preview != other.preview) return false
        if (showOnSite != other.showOnSite) return false
        if (isMain != other.isMain) return false
        if (isSelectorVisible != other.isSelectorVisible) return false
        if (isSelected != other.isSelected) return false
        if (isDraggable != other.isDraggable) return false
        if (isMovable != other.isMovable) return false

        return true
    }

    /**
     * Folds the fields with multiplier 31, booleans as 1 or 0 and a null preview as 0; two items
     * differing only in isMovable hash exactly 1 apart.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + (preview?.hashCode() ?: 0)
        result = 31 * result + (if (showOnSite) 1 else 0)
        result = 31 * result + (if (isMain) 1 else 0)
        result = 31 * result + (if (isSelectorVisible) 1 else 0)
        result = 31 * result + (if (isSelected) 1 else 0)
        result = 31 * result + (if (isDraggable) 1 else 0)
        result = 31 * result + (if (isMovable) 1 else 0)
        return result
    }
}
