/*
 * Adapter for a paginated recycler list that mixes spacing, text, people, radio, subheaded check
 * and checkable group rows, each drawn by its own delegate. One listener object is passed to every
 * delegate that reports user actions. The diff callback matches element rows by id and plain
 * values by equality, and it sends a radio selection change as a partial payload.
 */
package com.fenritro.selector.adapter

import androidx.recyclerview.widget.DiffUtil
import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.veltario.coreandroid.recycler.screensconstructor.delegate.CheckableGroupDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.PeopleCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RadioCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SpacingDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TextDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.checkcell.CheckCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.checkcell.CheckCellSubheadDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckableGroupElement
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement

/**
 * Delegates are passed to PaginationAdapter in this order, and the four that accept a listener all
 * get the same instance.
 */
class SelectorAdapter(
    listener: Listener
) : PaginationAdapter(
    SpacingDelegate(),
    TextDelegate(),
    PeopleCellDelegate(listener),
    RadioCellDelegate(listener),
    CheckCellSubheadDelegate(listener),
    CheckableGroupDelegate(listener)
) {

    override fun getDiffItemCallback() = diffItemCallback

    /**
     * Typed on Any because the list mixes strings and several element classes.
     */
    private val diffItemCallback: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() {

        // Element rows with the same id count as one item updated in place, even when their other
        // fields differ, so the row is rebound rather than removed and re-inserted.
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                oldItem is String && newItem is String -> {
                    oldItem == newItem
                }
                oldItem is RadioCellElement && newItem is RadioCellElement -> {
                    if (oldItem.id == newItem.id) true else false
                }
                oldItem is PeopleCellElement && newItem is PeopleCellElement -> {
                    if (oldItem.id == newItem.id) true else false
                }
                oldItem is CheckCellElement && newItem is CheckCellElement -> {
                    if (oldItem.id == newItem.id) true else false
                }
                oldItem is CheckableGroupElement && newItem is CheckableGroupElement -> {
                    if (oldItem.id == newItem.id) true else false
                }
                else -> {
                    // Strings and any other pairs match only when equal, so they never appear as
                    // changed, only as removed or added.
                    oldItem == newItem
                }
            }
        }

        // Any difference in any field of an id-matched element triggers a rebind.
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem == newItem
        }

        // A change of only the radio selection is delivered as a partial payload
        override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
            return when {
                oldItem is RadioCellElement && newItem is RadioCellElement -> {
                    // For example, isChecked going from false to true yields the payload even if
                    // other fields also changed; otherwise the default payload is null, which
                    // means a full rebind.
                    if (oldItem.isChecked != newItem.isChecked) "SELECTED_PAYLOAD" else super.getChangePayload(oldItem, newItem)
                }
                else -> super.getChangePayload(oldItem, newItem)
            }
        }
    }

    /**
     * A single implementation handles callbacks from every row type.
     */
    interface Listener :
        CheckCellDelegate.Listener,
        PeopleCellDelegate.Listener,
        RadioCellDelegate.Listener,
        CheckableGroupDelegate.Listener
}
