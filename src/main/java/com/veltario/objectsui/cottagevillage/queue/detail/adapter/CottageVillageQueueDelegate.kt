/*
 * Renders each cottage village queue preview as a small flat card and reports taps to a listener
 * with the item's id, dropping repeated taps. isForViewType selects the items this delegate owns,
 * onCreateViewHolder builds the card, and onBindViewHolder fills its texts and image and installs
 * a new click listener on every bind.
 */
package com.veltario.objectsui.cottagevillage.queue.detail.adapter

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.core.models.space.data.cottagevillage.queue.CottageVillageQueueItemPreviewUi
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.objectsui.R
import com.veltario.uikit.cards.flatsmall.CardFlatSmallView

class CottageVillageQueueDelegate(private val listener: OnQueueItemClickListener) :
    EasyDelegate<Any, CottageVillageQueueItemPreviewUi, CottageVillageQueueDelegate.ViewHolder>() {

    override fun isForViewType(item: Any): Boolean = item is CottageVillageQueueItemPreviewUi

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = CardFlatSmallView.make(parent.context, R.style.CardFlatSmallStyle)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        item: CottageVillageQueueItemPreviewUi,
        holder: ViewHolder,
        payloads: List<Any>
    ) {
        holder.card.apply {
            setSubTitle(item.type)
            setTitle(item.price)
            setFirstText(item.description)
            setSecondText(item.siteNumber)
            setImage(item.photo)

            setOnClickListener(object : View.OnClickListener {

                // Each bind creates a new listener, so this starts at zero there. For example,
                // taps at 10000 and 11500 ms elapsed differ by 1500, which is under 2000, so the
                // second tap is dropped. A tap at 12100 ms would pass.
                private var mLastClickTime: Long = 0
                private val delay = 2000L

                override fun onClick(v: View) {
                    // Ignore repeated clicks within the delay
                    if (SystemClock.elapsedRealtime() - mLastClickTime < delay) return

                    mLastClickTime = SystemClock.elapsedRealtime()
                    listener.onQueueItemClick(item.id)
                }
            })
        }
    }

    class ViewHolder(val card: CardFlatSmallView) : RecyclerView.ViewHolder(card)

    interface OnQueueItemClickListener {
        fun onQueueItemClick(id: Long)
    }
}
