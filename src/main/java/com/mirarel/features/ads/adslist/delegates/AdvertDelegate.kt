package com.mirarel.features.ads.adslist.delegates

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.models.data.ads.AdvertPreviewUi
import com.veltario.uikit.cards.ad.CardAdView
import com.veltario.uikit.cards.ad.ControlItemType
import com.veltario.uikit.cards.ad.TagStyle
import com.mirarel.R

/**
 * One advert card of the ads list. With the control shown (selection mode) a tap toggles the
 * check box; otherwise a tap opens the advert and a long press starts selection.
 */
class AdvertDelegate(
    private val listener: Listener
) : EasyDelegate<Any, AdvertPreviewUi, AdvertViewHolder>() {

    override fun isForViewType(item: Any): Boolean = item is AdvertPreviewUi

    override fun onCreateViewHolder(parent: ViewGroup): AdvertViewHolder =
        AdvertViewHolder(CardAdView.make(parent.context, R.style.CardAd))

    override fun onBindViewHolder(item: AdvertPreviewUi, holder: AdvertViewHolder, payloads: List<Any>) {
        // Runs on payload binds too, so the click listener always captures the current item.
        bindControl(item, holder)
        if (!payloads.contains(ADVERT_PAYLOAD) && !payloads.contains(MODE_PAYLOAD)) {
            bindDefault(item, holder)
        }
    }

    private fun bindControl(item: AdvertPreviewUi, holder: AdvertViewHolder) = with(holder.card) {
        isSelected = item.isSelected
        if (item.shouldShowControl) {
            setControlItem(ControlItemType.CHECK_BOX)
            setOnClickListener(DelayedClickListener {
                // The view toggles first, and the listener receives the new state.
                isSelected = !isSelected
                listener.onAdSelectClick(item.id, isSelected)
            })
        } else {
            setControlItem(ControlItemType.CHEVRON)
            setOnClickListener(DelayedClickListener { listener.onAdClick(item.id, !item.isSelected) })
        }
    }

    private fun bindDefault(item: AdvertPreviewUi, holder: AdvertViewHolder) = with(holder.card) {
        setTitle(item.title)
        setSubtitle(item.subtitle)
        setOnLongClickListener {
            listener.onAdLongClick(item.id, !item.isSelected, !item.isActive)
            true
        }
        // A missing premium status adds no tag.
        setTags(*listOfNotNull(item.premiumStatus?.let { TagStyle(R.style.Tag_PremiumStatus, it) }).toTypedArray())
    }

    /** Ignores clicks within 2 seconds of the last accepted one. */
    private class DelayedClickListener(private val action: () -> Unit) : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(view: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
            lastClickTime = SystemClock.elapsedRealtime()
            action()
        }
    }

    interface Listener {
        fun onAdClick(id: Long, isSelected: Boolean)
        fun onAdLongClick(id: Long, isSelected: Boolean, isCanceled: Boolean)
        fun onAdSelectClick(id: Long, isSelected: Boolean)
    }

    companion object {
        private const val ADVERT_PAYLOAD = "ADVERT_PAYLOAD"
        private const val MODE_PAYLOAD = "MODE_PAYLOAD"
    }
}

class AdvertViewHolder(val card: CardAdView) : RecyclerView.ViewHolder(card)
