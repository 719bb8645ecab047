/*
 * Declares callbacks for an item moving between two positions and for the end of a move.
 */
package com.mirarel.featuresold.estate.dragandddrop

interface DragCallbackContract {

    fun onItemMoved(from: Int, to: Int)

    fun onItemMoveFinished(position: Int, oldPosition: Int?)
}
