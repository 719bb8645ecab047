package com.veltario.coreandroid.sheets.editPhotos.dragandddrop

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement

/**
 * Drags the photo tiles of a [DragBottomSheetAdapter] on its grid after a long press (no swipes); other rows stay
 * put. Each step of a drag goes to [DragCallbackContract.onItemMove], the drop to onItemMoveFinished.
 */
internal class DragCallback(private val contract: DragCallbackContract) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = if (recyclerView.isPhoto(viewHolder)) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else {
            0
        }
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        if (!recyclerView.isPhoto(target)) return false
        contract.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        contract.onItemMoveFinished()
    }

    private fun RecyclerView.isPhoto(holder: RecyclerView.ViewHolder): Boolean =
        (adapter as? DragBottomSheetAdapter)?.items?.getOrNull(holder.bindingAdapterPosition) is SquareBoxPhotoElement
}
