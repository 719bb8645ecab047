/*
 * Renders each offers group as a list row with a tappable header showing the group name and a
 * container holding one cell, one text view and an optional divider per offer. The container's
 * visibility is the only expanded state. A header click reads it and then expands or collapses the
 * row, swapping the header's right icon. Every bind rebuilds the content and ends collapsed, so a
 * rebound row never keeps an earlier expansion.
 */
package com.veltario.objectsui.newcomplex.offers.list

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.core.stuffs.resources.ColorDesc
import com.veltario.models.data.newcomplex.offers.GpOffersUi
import com.veltario.objectsui.R
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.toSubhead
import com.veltario.uikit.cell.toTinySubhead
import com.veltario.uikit.divider.DividerStyle
import com.veltario.uikit.divider.DividerView
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.isVisible
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.text.ProximaTextView

class OffersDelegate(
    private val listener: Listener,
) : EasyDelegate<GpOffersUi, GpOffersUi, OffersHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup) = OffersHolder(parent.inflate(R.layout.item_offers))

    override fun onBindViewHolder(
        item: GpOffersUi,
        holder: OffersHolder,
        payloads: List<Any>,
    ) {
        val offers = item.offers
        holder.gpName.decorateTextFirst {
            setText(item.gpName)
        }
        // A new listener is set on every bind, so its last-click time starts again at zero after
        // each rebind.
        holder.gpName.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0

            override fun onClick(view: View) {
                // Ignore repeated clicks within 450 ms
                if (SystemClock.elapsedRealtime() - lastClickTime < 450L) return
                // Only accepted clicks update the timestamp. With clicks at 1000, 1300 and 1500
                // ms, the first is accepted, the second is dropped (300 ms later), and the third
                // is accepted because it comes 500 ms after the first.
                lastClickTime = SystemClock.elapsedRealtime()

                if (holder.offersList.isVisible) {
                    collapse(holder)
                } else {
                    expand(holder)
                }
            }
        })
        holder.gpName.isFocusable = true
        holder.gpName.isClickable = true


        // Holders are reused across items, so the previous item's offer views are cleared first;
        // without this, rows from earlier binds would pile up.
        holder.offersList.removeAllViews()

        offers.forEachIndexed { index, offersUi ->
            val formattedText = CellViewV2.make(holder.offersList.context, R.style.CellV2TwoTextUnits)
            // With a period, the cell shows the period with the title as second text; without one,
            // it shows only the title.
            offersUi.period?.let { period ->
                formattedText.toTinySubhead(period, textSecond = offersUi.title)
            } ?: formattedText.toSubhead(offersUi.title)
            val promoText = ProximaTextView(holder.offersList.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                applyTextAppearance(R.style.Body)
                setExtraPadding(bottom = context.resources.getDimensionPixelSize(R.dimen.offset_7))
                // Long-pressing the offer text hands its full content to the listener, and
                // returning true consumes the press.
                setOnLongClickListener {
                    listener.onItemLongClick(offersUi.content)
                    true
                }
                text = offersUi.content
            }

            holder.offersList.addView(formattedText)
            holder.offersList.addView(promoText)
            promoText.applyPadding(left = R.dimen.spacing_h, right = R.dimen.spacing_h)
            // Dividers go only between offers: three offers get two dividers, and an empty list
            // adds nothing.
            if (index != offers.lastIndex) {
                holder.offersList.addView(
                    DividerView.make(
                        holder.offersList.context,
                        DividerStyle.HorizontalPaddingH16,
                    ),
                )
            }
        }

        holder.offersList.setBackgroundResource(R.drawable.shape_bottom_corners_rounded)
        // Ending collapsed sets the down-arrow icon and hides the list, which keeps the icon in
        // step with the visibility the click handler checks.
        collapse(holder)
    }

    private fun expand(holder: OffersHolder) {
        // Only expanding notifies the listener; collapsing has no callback.
        listener.onItemExpandClick()
        holder.offersList.setVisible()
        holder.gpName.decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) {
            setDrawable(R.drawable.ic_expand_less, ColorDesc.iconNormal)
        }
    }

    private fun collapse(holder: OffersHolder) {
        holder.offersList.setGone()
        holder.gpName.decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) {
            setDrawable(R.drawable.ic_expand_more, ColorDesc.iconNormal)
        }
    }

    /**
     * Every item is accepted, and the adapter registers no other delegate.
     */
    override fun isForViewType(item: GpOffersUi): Boolean = true

    interface Listener {
        fun onItemExpandClick()
        fun onItemLongClick(text: String)
    }

    companion object
}
