package com.mirarel.featuresold.estate.dragandddrop

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.featuresold.estate.delegates.DraggablePhotoItem
import com.mirarel.featuresold.estate.delegates.Header

/**
 * Drag of the photo grid. A movable photo that is not in selection mode is picked up by a long press;
 * it changes places with photos and with movable headers (so it can cross into the next section).
 * Each swap goes to [contract] at once, the drop once, with the position the drag started from.
 */
class DragCallback(private val contract: DragCallbackContract) : ItemTouchHelper.Callback() {

    private var startPosition: Int? = null

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val item = recyclerView.itemAt(viewHolder.bindingAdapterPosition)
        val dragFlags = if (item is DraggablePhotoItem && item.isMovable && !item.selectionToggled) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END
        } else 0
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        val canMove = when (val item = recyclerView.itemAt(to)) {
            is DraggablePhotoItem -> item.isMovable
            is Header -> item.isMovable
            else -> false
        }
        if (!canMove || from == RecyclerView.NO_POSITION) return false
        contract.onItemMoved(from, to)
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            startPosition = viewHolder.bindingAdapterPosition
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        val position = viewHolder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            contract.onItemMoveFinished(position, startPosition)
        }
        startPosition = null
    }

    private fun RecyclerView.itemAt(position: Int): Any? =
        (adapter as? PhotoUploadsAdapter)?.items?.getOrNull(position)
}
