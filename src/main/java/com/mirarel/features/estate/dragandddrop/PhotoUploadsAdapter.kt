package com.mirarel.features.estate.dragandddrop

import androidx.recyclerview.widget.DiffUtil
import com.core.stuffs.android.recycler.EasyAdapter
import com.mirarel.features.estate.delegates.DraggableItemListener
import com.mirarel.features.estate.delegates.DraggablePhotoItem
import com.mirarel.features.estate.delegates.DraggablePhotoItemDelegate
import com.mirarel.features.estate.delegates.ExpandListButtonDelegate
import com.mirarel.features.estate.delegates.Header
import com.mirarel.features.estate.delegates.OnExpandListListener
import com.mirarel.features.estate.delegates.SectionDelegate
import com.mirarel.features.estate.delegates.TicketDelineationDelegate
import java.util.Collections

/**
 * The photo (and layout) grid: section headers, photos, "show all" buttons and the delineation task.
 */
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

    /**
     * Photos are the same item when their ids match; a change of order, selection or main flag is
     * redrawn without reloading the image.
     */
    private val diffItemCallback = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            if (oldItem is DraggablePhotoItem && newItem is DraggablePhotoItem) oldItem.id == newItem.id
            else oldItem == newItem

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

        override fun getChangePayload(oldItem: Any, newItem: Any): Any? =
            if (oldItem is DraggablePhotoItem && newItem is DraggablePhotoItem && oldItem.image == newItem.image) {
                DraggablePhotoItemDelegate.DRAGGABLE_PHOTO_PAYLOAD
            } else null
    }

    override fun getDiffItemCallback(): DiffUtil.ItemCallback<Any> = diffItemCallback

    /**
     * Each header's index followed by items.size, so neighbouring entries bound one section:
     * headers at 0 and 5 in 12 items give [0, 5, 12].
     */
    val ranges: List<Int>
        get() = items.indices.filter { items[it] is Header } + items.size

    /**
     * Moves one slot at a time so the items in between keep their order.
     */
    fun moveItem(from: Int, to: Int) {
        if (from < to) {
            for (i in from until to) Collections.swap(items, i, i + 1)
        } else {
            for (i in from downTo to + 1) Collections.swap(items, i, i - 1)
        }
        notifyItemMoved(from, to)
    }

    fun updateItem(index: Int, item: DraggablePhotoItem, payLoad: String) {
        if (index !in items.indices) return
        items[index] = item
        notifyItemChanged(index, payLoad)
    }
}
