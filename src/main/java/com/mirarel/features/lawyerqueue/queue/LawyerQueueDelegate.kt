/*
 * Binds LawyerQueueUi items to item_lawyer_queue rows inside a delegate-based RecyclerView adapter
 * and routes taps on realtor and lawyer rows to a Listener. isForViewType accepts only
 * LawyerQueueUi items from the mixed list, and onCreateViewHolder inflates the row.
 * onBindViewHolder fills each section and sets visibility and click listeners in both branches,
 * because holders are reused across items.
 */
package com.mirarel.features.lawyerqueue.queue

import android.view.ViewGroup
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.glide.VeltarioImage
import com.veltario.uikit.extensions.setBackgroundColor
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.mirarel.R

class LawyerQueueDelegate(
    private val listener: Listener
) : EasyDelegate<Any, LawyerQueueUi, LawyerQueueViewHolder>() {

    /**
     * Receives the specialist's id and possibly null name. The realtor rows call it only when the
     * id is non-null.
     */
    interface Listener {

        fun onSpecialistClick(id: Long, name: String?)
    }

    override fun isForViewType(item: Any): Boolean {
        return item is LawyerQueueUi
    }

    override fun onCreateViewHolder(parent: ViewGroup): LawyerQueueViewHolder {
        return LawyerQueueViewHolder(parent.inflate(R.layout.item_lawyer_queue))
    }

    override fun onBindViewHolder(item: LawyerQueueUi, holder: LawyerQueueViewHolder, payloads: List<Any>) {
        val context = holder.itemView.context
        holder.typeColorView.setBackgroundColor(item.legendColorDesc)
        val objectInfo = item.objectInfo
        if (objectInfo != null) {
            holder.objectInfo.setVisible()
            holder.emptyObjectInfo.setGone()
            // For an object id of 42, the title is shared_object_number formatted with "42". A
            // null id falls back to shared_object.
            val objectTitle = objectInfo.id?.let { context.getString(R.string.shared_object_number, it.toString()) }
                ?: context.getString(R.string.shared_object)
            holder.objectInfo.title = objectTitle
            // An object without an address still switches to the empty-object row, which hides the
            // title set above.
            if (objectInfo.address != null) {
                holder.objectInfo.text = objectInfo.address
            } else {
                showEmptyObjectRow(holder, item)
            }
        } else {
            showEmptyObjectRow(holder, item)
        }
        // The status is written to the object row even when that row is hidden; the empty row
        // shows it through showEmptyObjectRow.
        holder.objectInfo.meta = item.status

        val sellersRealtor = item.sellersRealtor
        if (sellersRealtor != null) {
            holder.sellerRealtor.setVisible()
            holder.sellerRealtor.text = sellersRealtor.name
            // Only a realtor with an id gets the trailing icon and a click listener. Otherwise the
            // listener is cleared, so a reused holder does not keep the previous item's click.
            if (sellersRealtor.id != null) {
                holder.sellerRealtor.setAfterTextIconVisible(true)
                holder.sellerRealtor.setOnClickListener {
                    listener.onSpecialistClick(sellersRealtor.id, sellersRealtor.name)
                }
            } else {
                holder.sellerRealtor.setAfterTextIconVisible(false)
                holder.sellerRealtor.setOnClickListener(null)
            }
        } else {
            holder.sellerRealtor.setGone()
        }

        val buyerRealtor = item.buyerRealtor
        if (buyerRealtor != null) {
            holder.buyerRealtor.setVisible()
            holder.buyerRealtor.text = buyerRealtor.name
            if (buyerRealtor.id != null) {
                holder.buyerRealtor.setAfterTextIconVisible(true)
                holder.buyerRealtor.setOnClickListener {
                    listener.onSpecialistClick(buyerRealtor.id, buyerRealtor.name)
                }
            } else {
                holder.buyerRealtor.setAfterTextIconVisible(false)
                holder.buyerRealtor.setOnClickListener(null)
            }
        } else {
            holder.buyerRealtor.setGone()
        }

        val lawyer = item.lawyer
        holder.lawyerView.apply {
            if (lawyer != null) {
                beforeText = 2
                afterText = 1
                text = lawyer.name
                val icon = lawyer.avatar.forSize(VeltarioImage.Size.W100H100)
                // The avatar placeholder uses the lawyer's name, or the lawyer_queue_responsible
                // string when the name is null.
                val placeholder = lawyer.name ?: context.getString(R.string.lawyer_queue_responsible)
                holder.lawyerView.loadAvatar(icon, placeholder)
                setOnClickListener {
                    listener.onSpecialistClick(lawyer.id, lawyer.name)
                }
            } else {
                // Without a lawyer, the row shows shared_no_specialist and its click listener is
                // removed.
                afterText = 0
                beforeText = 0
                text = context.getString(R.string.shared_no_specialist)
                setOnClickListener(null)
            }
        }
    }

    /**
     * Hides the object row and shows the empty-object row with the item's status, which may be
     * null.
     */
    private fun showEmptyObjectRow(holder: LawyerQueueViewHolder, item: LawyerQueueUi) {
        holder.objectInfo.setGone()
        holder.emptyObjectInfo.setVisible()
        holder.emptyObjectInfoStatus.text = item.status
    }
}
