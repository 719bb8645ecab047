package com.mirarel.features.estate.dragandddrop

/**
 * A row of a vertical drag-and-drop list: a draggable row can be picked up, a movable row can
 * change places with the dragged one.
 */
interface VerticalDragAndDropItem {
    val isDraggable: Boolean
    val isMovable: Boolean
}
