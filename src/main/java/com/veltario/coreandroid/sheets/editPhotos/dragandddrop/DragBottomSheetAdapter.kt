/*
 * Adapter for a drag-and-drop bottom sheet list built on a photo delegate and a text delegate;
 * moveItem moves one item and then tells the RecyclerView about that single move.
 */
package com.veltario.coreandroid.sheets.editPhotos.dragandddrop

import com.core.stuffs.android.recycler.EasyAdapter
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SquareBoxPhotoDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TextDelegate
import java.util.Collections

internal class DragBottomSheetAdapter : EasyAdapter<Any>(SquareBoxPhotoDelegate(null), TextDelegate()) {

    /**
     * Moves the item one step at a time with adjacent swaps, so the items in between shift by one;
     * for example, moving from 1 to 3 turns [a,b,c,d] into [a,c,d,b].
     */
    fun moveItem(from: Int, to: Int) {
        if (from < to) {
            for (i in from until to) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            for (i in from downTo to + 1) {
                Collections.swap(items, i, i - 1)
            }
        }
        notifyItemMoved(from, to)
    }
}
