/*
 * Recycler adapter for internal task previews that draws every row through one
 * InternalTicketsListDelegate and passes the screen's listener through to it. The diff callback
 * below lets list updates compare old and new items by task id first, then by equality.
 */
package com.quararo.ticketsries.internaltickets.list

import androidx.recyclerview.widget.DiffUtil
import com.core.stuffs.android.recycler.EasyAdapter
import com.veltario.models.data.internaltickets.InternalTaskPreviewUi

class InternalTicketsListAdapter(
    listener: InternalTicketsListDelegate.Listener,
) : EasyAdapter<InternalTaskPreviewUi>(
    InternalTicketsListDelegate(
        listener = listener
    )
) {
    override fun getDiffItemCallback() = diffItemCallback

    /**
     * Items count as the same row when their taskId matches; if that holds but equals fails, the
     * row is rebound with the new data.
     */
    private val diffItemCallback = object : DiffUtil.ItemCallback<InternalTaskPreviewUi>() {
        override fun areItemsTheSame(oldItem: InternalTaskPreviewUi, newItem: InternalTaskPreviewUi): Boolean {
            return oldItem.taskId == newItem.taskId
        }

        override fun areContentsTheSame(oldItem: InternalTaskPreviewUi, newItem: InternalTaskPreviewUi): Boolean {
            return oldItem == newItem
        }
    }
}
