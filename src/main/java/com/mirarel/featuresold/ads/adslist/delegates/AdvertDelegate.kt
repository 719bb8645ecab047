/*
 * Binds AdsDataUi items to ad cards in a delegate-based RecyclerView list and forwards taps to a
 * Listener. Every bind first installs the card's right-hand control and its click handler. A full
 * bind then sets title, subtitle, tags and long-click handling, while an ADVERT_PAYLOAD bind only
 * syncs the selection. Checkbox cards toggle their own selection, and chevron cards report the
 * inverse of the stored flag.
 */
package com.mirarel.featuresold.ads.adslist.delegates

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup

import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.uikit.cards.ad.CardAdView
import com.veltario.uikit.cards.ad.ControlItemType
import com.veltario.uikit.cards.ad.TagStyle
import com.dorroro.ads.data.domain.AdsDataUi
import com.mirarel.R

class AdvertDelegate constructor(
    private val listener: Listener
) : EasyDelegate<Any, AdsDataUi, AdvertViewHolder>() {

    override fun isForViewType(item: Any): Boolean {
        return item is AdsDataUi
    }

    override fun onCreateViewHolder(parent: ViewGroup): AdvertViewHolder {
        val view = CardAdView.make(parent.context, R.style.CardAd)
        return AdvertViewHolder(view)
    }

    override fun onBindViewHolder(item: AdsDataUi, holder: AdvertViewHolder, payloads: List<Any>) {
        bindAdCardRightItem(item, holder)
        // Only ADVERT_PAYLOAD takes the partial path; an empty payload list or any other payload
        // does a full bind.
        if (payloads.contains(ADVERT_PAYLOAD)) {
            bindControlState(item, holder)
        } else {
            bindDefault(item, holder)
        }
    }

    /**
     * Runs on every bind, so a recycled card swaps its control type and replaces the previous
     * item's click handler.
     */
    private fun bindAdCardRightItem(
        item: AdsDataUi,
        holder: AdvertViewHolder,
    ) = with(holder.card) {
        if (item.shouldShowButton) {
            setControlItem(ControlItemType.CHECK_BOX)
            // Clicks within 2 seconds of the previous one are ignored
            setOnClickListener(object : View.OnClickListener{
                private var mLastClickTime: Long = 0
                override fun onClick(view: View) {
                    // elapsedRealtime is monotonic since boot, so the two-second window is
                    // unaffected by wall-clock changes.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return
                    mLastClickTime = SystemClock.elapsedRealtime()
                    // The state is flipped before notifying, so the listener gets the new value:
                    // an unselected card reports true.
                    isSelected = !isSelected
                    listener.onAdSelectClick(item.uplexrObjectId ?: 0L, isSelected)
                }
            })
        } else {
            setControlItem(ControlItemType.CHEVRON)
            setOnClickListener(object : View.OnClickListener{
                private var mLastClickTime: Long = 0
                override fun onClick(ignored: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return
                    mLastClickTime = SystemClock.elapsedRealtime()
                    // Sends the inverse of the stored flag, so an item with isSelectObject false
                    // is reported as true; null ids go out as 0.
                    listener.onAdClick(
                        item.uplexrObjectId ?: 0L,
                        item.uploadId ?: 0,
                        !item.isSelectObject
                    )
                }
            })
        }
    }

    private fun bindDefault(item: AdsDataUi, holder: AdvertViewHolder) = with(holder.card) {
        setTitle(item.title)
        setSubtitle(item.subtitle)
        if (item.shouldShowButton) {
            // Clears a long-click handler that a recycled chevron card may still carry.
            setOnLongClickListener(null)
            bindControlState(item, holder)
        } else {
            setOnLongClickListener {
                listener.onAdLongClick(
                    item.uplexrObjectId ?: 0,
                    item.isCanceledAd,
                    !item.isSelectObject
                )
                return@setOnLongClickListener true
            }
        }
        // Absent status or auction values are filtered out, so an item with only an auction value
        // gets one tag and an item with neither gets none.
        setTags(*arrayOf(
            item.additionalStatus?.let { TagStyle(R.style.Tag_PremiumStatus, it) },
            item.auction?.let { TagStyle(R.style.Tag_Auction, it) }
        ).filterNotNull().toTypedArray())
    }

    private fun bindControlState(item: AdsDataUi, holder: AdvertViewHolder) = with(holder.card) {
        isSelected = item.isSelectObject
    }

    interface Listener {
        fun onAdClick(uplexrId: Long, uploadedId: Long, isSelect: Boolean)
        fun onAdLongClick(uplexrId: Long, isCanceledAd: Boolean, isSelect: Boolean)
        fun onAdSelectClick(uplexrId: Long, isSelect: Boolean)
    }

    companion object {
        private const val ADVERT_PAYLOAD = "ADVERT_PAYLOAD"
    }

}
