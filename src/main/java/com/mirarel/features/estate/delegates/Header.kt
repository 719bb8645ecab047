package com.mirarel.features.estate.delegates

import com.mirarel.features.estate.dragandddrop.VerticalDragAndDropItem

/**
 * Data class representing a header with a title, a count and an expanded state.
 *
 * @property title The title of the header.
 * @property count The count belonging to the header.
 * @property isExpanded Indicates if the header is in an expanded state.
 */
data class Header(
    val title: String,
    val count: Int,
    val alwaysShowCount: Boolean = false,
    val withStartPadding: Boolean = false,
    private val isExpanded: Boolean = false,
    val isMainPhoto: Boolean = false,
    val isTopEdgeVisible: Boolean = false,
    override val isDraggable: Boolean = false,
    override val isMovable: Boolean = false
) : VerticalDragAndDropItem
