/*
 * A recycler adapter that renders a mixed list of photos, section headers, expand buttons and
 * ticket delineation rows through four delegates, and supports reordering items in place by drag.
 * Its diff callback matches photos by id and all other items by equality. When only a photo's
 * order or selection-related flags change, it sends one payload string so the row can be updated
 * partially. getRanges reports the header positions plus the list size, which
 * PhotoUploadsItemHolder uses as section boundaries.
 */
package com.mirarel.featuresold.estate.dragandddrop

import androidx.recyclerview.widget.DiffUtil

import com.core.stuffs.android.recycler.EasyAdapter
import com.mirarel.featuresold.estate.delegates.DraggableItemListener
import com.mirarel.featuresold.estate.delegates.DraggablePhotoItem
import com.mirarel.featuresold.estate.delegates.DraggablePhotoItemDelegate
import com.mirarel.featuresold.estate.delegates.ExpandListButtonDelegate
import com.mirarel.featuresold.estate.delegates.Header
import com.mirarel.featuresold.estate.delegates.OnExpandListListener
import com.mirarel.featuresold.estate.delegates.SectionDelegate
import com.mirarel.featuresold.estate.delegates.TicketDelineationDelegate

import java.util.Collections

class PhotoUploadsAdapter(
    listener: OnExpandListListener,
    photoItemClickListener: DraggableItemListener,
    ticketDelineationListener: TicketDelineationDelegate.TicketDelineationListener? = null
) : EasyAdapter<Any>(
    DraggablePhotoItemDelegate(photoItemClickListener),
    SectionDelegate(listener),
    ExpandListButtonDelegate(listener),
    TicketDelineationDelegate(ticketDelineationListener)
) {

    private val diffItemCallback = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Photos count as the same item when their ids match, even if other fields changed;
            // headers and every other item must be fully equal.
            return if (oldItem is DraggablePhotoItem && newItem is DraggablePhotoItem) {
                oldItem.id == newItem.id
            } else {
                oldItem == newItem
            }
        }

        // DraggablePhotoItem is a data class, so equality compares every field of a photo.
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

        override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
            return if (oldItem is DraggablePhotoItem && newItem is DraggablePhotoItem) {
                // A difference in any of these five fields yields the payload. Any other
                // difference falls back to the default null payload, which causes a full rebind.
                if (oldItem.order != newItem.order
                    || oldItem.isSelected != newItem.isSelected
                    || oldItem.isMain != newItem.isMain
                    || oldItem.selectionToggled != newItem.selectionToggled
                    || oldItem.selectable != newItem.selectable
                ) {
                    "DRAGGABLE_PHOTO_PAYLOAD"
                } else {
                    super.getChangePayload(oldItem, newItem)
                }
            } else {
                super.getChangePayload(oldItem, newItem)
            }
        }
    }

    override fun getDiffItemCallback(): DiffUtil.ItemCallback<Any> = diffItemCallback

    /**
     * Slides the item one step at a time by swapping it with each neighbour, so the items in
     * between shift by one. For example, [a,b,c,d] moved from 0 to 2 swaps (0,1) then (1,2),
     * giving [b,c,a,d]. When from equals to, neither loop runs.
     */
    fun moveItem(from: Int, to: Int) {
        if (from < to) {
            for (i in from until to) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            // Moving an item upward walks downward, e.g. from 3 to 1 swaps (3,2) then (2,1).
            for (i in from downTo to + 1) {
                Collections.swap(items, i, i - 1)
            }
        }
        notifyItemMoved(from, to)
    }

    /**
     * Returns each header's index followed by the list size, e.g. headers at 0 and 5 in 12 items
     * give [0, 5, 12]; each pair of consecutive values bounds one section.
     */
    fun getRanges(): List<Int> {
        return items.filterIsInstance(Header::class.java).map {
            items.indexOf(it)
        } + items.size
    }
}
