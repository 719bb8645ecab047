/*
 * Renders Header items as section headers in a RecyclerView list of mixed items. A full bind sets
 * the divider, the top edge, the title text and optional start padding. It then fills the title's
 * second right slot through the same count logic a partial bind uses. When the payloads carry
 * CHANGE_COUNT_PAYLOAD, that count logic is also run on its own. Taps on the order-main-photos
 * button are passed to the injected OnExpandListListener.
 */
package com.mirarel.features.estate.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.AdapterDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.uikit.buttons.ButtonStyle
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.divider.DividerView
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.indicators.counter.CounterStyle
import com.mirarel.R

class SectionDelegate(
    private val listener: OnExpandListListener
) : AdapterDelegate<List<Any>>() {

    /**
     * Claims only Header entries, so other item types in the shared list need their own delegates.
     */
    override fun isForViewType(
        items: List<Any>,
        position: Int
    ): Boolean {
        return items[position] is Header
    }

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): HeaderViewHolder {
        return HeaderViewHolder(parent.inflate(R.layout.view_uploads_header, false))
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Picks the count-only bind or the full bind by whether the payload list holds
        // CHANGE_COUNT_PAYLOAD.
        if (payloads.contains(CHANGE_COUNT_PAYLOAD)) {
            bindCount(items, position, holder)
        } else {
            bindDefault(items, position, holder)
        }

       bindDefault(items, position, holder)
    }

    private fun bindDefault(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder
    ) = (holder as HeaderViewHolder).run {
        val header = items[position] as Header

        divider.run {
            // The first row never shows a divider. For later rows, position - 1 is always valid,
            // and the top margin depends on the previous item. For example, a header directly
            // after another header sits flush with spacing_empty, while a header after any other
            // item gets spacing_l.
            if (position == 0) {
                setGone()
            } else {
                setVisible()
                layoutParams =
                    (layoutParams as LinearLayout.LayoutParams).apply {
                        applyMargins(
                            top =  if (items[position - 1] is Header) R.dimen.spacing_empty else R.dimen.spacing_l
                        )
                    }
            }
        }

        // The top edge is hidden exactly when isTopEdgeVisible is false.
        topEdge.setGone(header.isTopEdgeVisible.not())
        title.run {
            setTextsLeftMargin(R.dimen.spacing_empty)
            setItemsRightMargin(R.dimen.spacing_empty)

            decorateTextFirst {
                setText(header.title)
            }

            if (header.withStartPadding) {
                applyPadding(
                    start = R.dimen.spacing_h
                )
            }

            bindCount(items, position, holder)
        }
    }

    private fun bindCount(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder
    ) = (holder as HeaderViewHolder).title.apply {
        // The main-photo button is shown only for a main-photo header at position 0. At any other
        // position, such a header falls through to the count rules. A negative count without
        // alwaysShowCount matches no branch and leaves the slot as it was last bound.
        val header = items[position] as Header

        if (header.isMainPhoto && position == 0) {
            setItemRightSecond(
                CellV2Item.Button(
                    text = resources.getString(R.string.shared_order_the_main),
                    style = ButtonStyle.TextSquare
                )
            )

            // The button is decorated after the item is set, so the click listener lands on the
            // newly placed button.
            decorateItemButton(CellV2ItemPlace.RIGHT_SECOND) {
                setOnClickListener { listener.onOrderMainPhotosClicked() }
            }

        } else if (header.count > 0 || header.alwaysShowCount) {

            // A positive count is shown, and alwaysShowCount shows any value, zero included.
            setItemRightSecond(CellV2Item.Counter(header.count, CounterStyle.Normal24NoBg))
        } else if (header.count == 0) {

            // A zero count without alwaysShowCount clears the right slot.
            setItemRightSecond(CellV2Item.None)
        }
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: CellViewV2 = itemView.findViewById(R.id.headerViewTitle)
        val divider: DividerView = itemView.findViewById(R.id.headerViewDivider)
        val topEdge: View = itemView.findViewById(R.id.topEdge)
    }

    companion object {
        /**
         * Matched with contains against the bind payloads, so a count-only bind needs this exact
         * value as the payload.
         */
        const val CHANGE_COUNT_PAYLOAD = "CHANGE_COUNT_PAYLOAD"
    }

}
