/*
 * Feeds show cards, headers and spacing items into a paginated list. Its diff callback tells which
 * rows are the same item, and marks the case where only the selection changed, so a card can
 * rebind just its checked state.
 */
package com.mirarel.features.shows.detailedshows.adapter

import androidx.recyclerview.widget.DiffUtil
import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SpacingDelegate
import com.veltario.models.data.shows.list.uimodels.MainInfoHeaderPreviewUi
import com.veltario.models.data.shows.list.uimodels.ShowItemPreviewUi

class ShowsCardAdapter(
    private val listener: ShowsCardDelegate.Listener
) : PaginationAdapter(
    ShowsCardDelegate(listener),
    HeaderDelegate(),
    SpacingDelegate()
) {
    override fun getDiffItemCallback(): DiffUtil.ItemCallback<Any> {
        return diffItemCallback
    }

    private val diffItemCallback: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() {
        // Headers are matched by title and show cards by id; any other pair, such as two spacing
        // items, falls back to full equality.
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = when {
            oldItem is MainInfoHeaderPreviewUi && newItem is MainInfoHeaderPreviewUi -> {
                oldItem.title == newItem.title
            }
            oldItem is ShowItemPreviewUi && newItem is ShowItemPreviewUi -> {
                oldItem.id == newItem.id
            }
            else -> oldItem == newItem
        }

        // Every branch compares with equals, so any field change in a header or a card counts as a
        // content change.
        override fun areContentsTheSame(
            oldItem: Any,
            newItem: Any
        ) = when {
            oldItem is MainInfoHeaderPreviewUi && newItem is MainInfoHeaderPreviewUi -> {
                oldItem == newItem
            }
            oldItem is ShowItemPreviewUi && newItem is ShowItemPreviewUi -> {
                oldItem == newItem
            }
            else -> oldItem == newItem
        }

        override fun getChangePayload(old: Any, new: Any): Any? {
            return when {
                old !is ShowItemPreviewUi || new !is ShowItemPreviewUi -> super.getChangePayload(old, new)
                // This string must match the one ShowsCardDelegate looks for in its payloads; a
                // changed isSelected yields it, and anything else gets the default payload.
                old.isSelected != new.isSelected -> "SELECTED_PAYLOAD"
                else -> super.getChangePayload(old, new)
            }
        }
    }
}
