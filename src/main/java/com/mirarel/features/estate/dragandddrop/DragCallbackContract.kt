package com.mirarel.features.estate.dragandddrop

/**
 * Drag steps of the photo grid: each swap while dragging, then the drop with the position the drag
 * started from (null if it was not seen).
 */
interface DragCallbackContract {

    fun onItemMoved(from: Int, to: Int)

    fun onItemMoveFinished(position: Int, oldPosition: Int?)
}
