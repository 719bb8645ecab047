/*
 * Paged list adapter that shows show cards, header blocks and spacing, each handled by the
 * delegate whose type check matches the item. It supplies its own diff callback: headers are
 * matched by title and show items by id. When only a card's selection flips, the update sends a
 * narrow payload instead of a full rebind. The listener goes straight to the card delegate, which
 * reports card actions through it.
 */
package com.mirarel.featuresold.shows.detailedshows.adapter

import androidx.recyclerview.widget.DiffUtil
import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SpacingDelegate
import com.veltario.models.data.shows.list.uimodels.MainInfoHeaderPreviewUi
import com.veltario.models.data.shows.list.uimodels.ShowItemPreviewUi

class ShowsCardAdapter(private val listener: ShowsCardDelegate.Listener) :
    PaginationAdapter(
        ShowsCardDelegate(listener),
        HeaderDelegate(),
        SpacingDelegate()
    ) {

    private val diffItemCallback: DiffUtil.ItemCallback<Any> =
        object : DiffUtil.ItemCallback<Any>() {
            // Identity rule: headers with the same title and shows with the same id count as one
            // item. Any other pair, including a header against a show, falls back to equals.
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return when {
                    oldItem is MainInfoHeaderPreviewUi &&
                            newItem is MainInfoHeaderPreviewUi -> oldItem.title == newItem.title
                    oldItem is ShowItemPreviewUi && newItem is ShowItemPreviewUi -> oldItem.id == newItem.id
                    else -> oldItem == newItem
                }
            }

            // All three branches reduce to equals, so a change in any field of the model marks the
            // contents as changed.
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return when {
                    oldItem is MainInfoHeaderPreviewUi &&
                            newItem is MainInfoHeaderPreviewUi -> oldItem == newItem
                    oldItem is ShowItemPreviewUi && newItem is ShowItemPreviewUi -> oldItem == newItem
                    else -> oldItem == newItem
                }
            }

            // A change in isSelected alone sends SELECTED_PAYLOAD, which lets the delegate update
            // just the control. If other fields changed in the same diff, no such payload is
            // sent and the whole card is rebound.
            override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
                return when {
                    // Example: old isSelected=false and new isSelected=true, with every other
                    // field equal. The copy with true equals the new item, so SELECTED_PAYLOAD is
                    // returned.
                    oldItem is ShowItemPreviewUi && newItem is ShowItemPreviewUi && oldItem.isSelected != newItem.isSelected &&
                            oldItem.copy(isSelected = newItem.isSelected) == newItem -> {
                        ShowsCardDelegate.SELECTED_PAYLOAD
                    }

                    else -> super.getChangePayload(oldItem, newItem)
                }
            }
        }

    /**
     * Returns the single callback built above rather than a new one on each call.
     */
    override fun getDiffItemCallback(): DiffUtil.ItemCallback<Any> = diffItemCallback
}
