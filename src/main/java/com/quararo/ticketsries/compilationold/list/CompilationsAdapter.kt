/*
 * A paging RecyclerView adapter that shows three item kinds: estate compilation previews,
 * new-house compilation previews and an all-objects-by-compilation item. Each kind is drawn by its
 * own delegate, which is passed to PaginationAdapter together with its listener. The adapter
 * supplies a DiffUtil callback so that list updates are compared by item type and identity.
 */
package com.quararo.ticketsries.compilationold.list

import androidx.recyclerview.widget.DiffUtil
import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.veltario.models.data.ticket.compilation.EstateCompilationPreviewUi
import com.veltario.models.data.ticket.compilation.NewHouseCompilationPreviewUi
import com.quararo.ticketsries.compilation.list.delegates.EstateCompilationDelegate
import com.quararo.ticketsries.compilationold.list.delegates.AllObjectsByCompilationDelegate
import com.quararo.ticketsries.compilationold.list.delegates.NewHouseCompilationDelegate
import com.quararo.ticketsries.data.compilation.list.AllObjectsByCompilationUi

internal class CompilationsAdapter(
    onEstateCompilationClickListener: EstateCompilationDelegate.Listener,
    onNewHouseCompilationClickListener: NewHouseCompilationDelegate.Listener,
    allAbjectsListener: AllObjectsByCompilationDelegate.Listener
) : PaginationAdapter(
    EstateCompilationDelegate(onEstateCompilationClickListener),
    NewHouseCompilationDelegate(onNewHouseCompilationClickListener),
    AllObjectsByCompilationDelegate(allAbjectsListener)
) {
    /**
     * Items of different classes never match. Previews match by id, so an edited preview is
     * updated in place. AllObjectsByCompilationUi is matched by full equality, so any change to it
     * counts as a new item.
     */
    private val diffItemCallback = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
            oldItem is NewHouseCompilationPreviewUi && newItem is NewHouseCompilationPreviewUi -> oldItem.id == newItem.id
            oldItem is EstateCompilationPreviewUi && newItem is EstateCompilationPreviewUi -> oldItem.id == newItem.id
            oldItem is AllObjectsByCompilationUi && newItem is AllObjectsByCompilationUi -> oldItem == newItem

            else -> false
        }

        // DiffUtil calls this only after areItemsTheSame returned true, so equality decides
        // whether the row is rebound. For example, a preview with the same id but a changed field
        // gives false here.
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when {
            oldItem is AllObjectsByCompilationUi && newItem is AllObjectsByCompilationUi -> oldItem == newItem
            oldItem is EstateCompilationPreviewUi && newItem is EstateCompilationPreviewUi -> oldItem == newItem
            oldItem is NewHouseCompilationPreviewUi && newItem is NewHouseCompilationPreviewUi -> oldItem == newItem

            else -> false
        }
    }

    /**
     * Returns the one callback instance created along with the adapter.
     */
    override fun getDiffItemCallback(): DiffUtil.ItemCallback<Any> = diffItemCallback
}
