/*
 * Callback pair for a drag: one call per move step, one call when the drag ends.
 */
package com.veltario.coreandroid.sheets.editPhotos.dragandddrop

internal interface DragCallbackContract {
    fun onItemMove(from: Int, to: Int)
    fun onItemMoveFinished()
}
