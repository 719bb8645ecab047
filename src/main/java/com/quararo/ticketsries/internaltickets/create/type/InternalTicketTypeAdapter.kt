/*
 * Shows internal task types through a single delegate and supplies a DiffUtil callback for
 * comparing old and new lists of those types.
 */
package com.quararo.ticketsries.internaltickets.create.type

import androidx.recyclerview.widget.DiffUtil

import com.core.stuffs.android.recycler.EasyAdapter
import com.veltario.models.data.internaltickets.InternalTaskTypeUi

class InternalTicketTypeAdapter(
    listener: InternalTicketTypeDelegate.Listener
) : EasyAdapter<InternalTaskTypeUi>(
    InternalTicketTypeDelegate(listener)
) {

    private val diffItemCallback = object : DiffUtil.ItemCallback<InternalTaskTypeUi>() {

        override fun areItemsTheSame(oldItem: InternalTaskTypeUi, newItem: InternalTaskTypeUi): Boolean {
            // Items sharing a typeId count as the same row, so a changed field updates that row
            // instead of replacing it.
            return oldItem.typeId == newItem.typeId
        }

        override fun areContentsTheSame(oldItem: InternalTaskTypeUi, newItem: InternalTaskTypeUi): Boolean {
            // Relies on the type's equals to decide whether a matched row must be rebound.
            return oldItem == newItem
        }
    }

    override fun getDiffItemCallback(): DiffUtil.ItemCallback<InternalTaskTypeUi> {
        return diffItemCallback
    }
}
