/*
 * Reorders the adapter's own list while a row is dragged and reports the final order once. Each
 * accepted onMove moves one item in the list and notifies the adapter; isMoved records that some
 * move happened, and clearView sends a copy of the rows to the listener only in that case.
 */
package com.mirarel.features.estate.dragandddrop

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyAdapter

/**
 * Drags the rows of an [EasyAdapter] up and down. Only draggable rows are picked up and only movable
 * rows give way; the new order goes to [listener] when the row is dropped.
 */
class VerticalDragAndDropCallback(
    private val listener: VerticalDragAndDropListener
) : ItemTouchHelper.Callback() {

    /**
     * Set by any accepted move and reset on drop, so a row that is picked up and dropped without
     * moving sends nothing.
     */
    private var isMoved = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val item = recyclerView.items()?.getOrNull(viewHolder.bindingAdapterPosition)
        val dragFlags = if ((item as? VerticalDragAndDropItem)?.isDraggable == true) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        } else 0
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val items = recyclerView.items() ?: return false
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        // A position can be NO_POSITION (-1) while the adapter is updating; such a move is
        // refused.
        if (from !in items.indices || to !in items.indices) return false
        if ((items[to] as? VerticalDragAndDropItem)?.isMovable != true) return false
        // Remove then insert: dragging from 2 to 5 shifts the rows that were at 3 to 5 up by one
        // and puts the dragged row at 5.
        items.add(to, items.removeAt(from))
        recyclerView.adapter?.notifyItemMoved(from, to)
        isMoved = true
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (isMoved) {
            isMoved = false
            // toList hands the listener a copy, so later drags do not change the list it received.
            recyclerView.items()?.let { listener.onSubmit(it.toList()) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.items(): MutableList<Any>? = (adapter as? EasyAdapter<Any>)?.items
}
