/*
 * Renders the header rows of a mixed RecyclerView list by claiming every position that holds a
 * Header. On bind it sets up a divider above the title and a title cell, then fills the cell's
 * right slot. The divider is hidden on the first row, and its top margin depends on whether the
 * previous item is also a Header. A header with more than 8 items that is not expanded gets a
 * "show all" button that reports its position to the listener; any other header gets a plain
 * counter.
 */
package com.mirarel.featuresold.estate.delegates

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
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.indicators.counter.CounterStyle
import com.mirarel.R

/**
 * Bound only to Header items; the listener receives show-all taps.
 */
class SectionDelegate(private val listener: OnExpandListListener) : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is Header
    }

    override fun onCreateViewHolder(parent: ViewGroup): HeaderViewHolder {
        val view = parent.inflate(R.layout.view_uploads_header)
        return HeaderViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        with((holder as HeaderViewHolder)) {
            val photoHeader = items[position] as Header
            with(divider) {
                // The position 0 check also keeps the lookup of items[position - 1] below from
                // reading index -1.
                if (position == 0) setGone() else {
                    setVisible()
                    with(layoutParams as LinearLayout.LayoutParams) {
                        // no top spacing between two consecutive headers
                        applyMargins(
                            top = if (items[position - 1] is Header) R.dimen.spacing_empty else R.dimen.spacing_xm
                        )
                        // This assigns the view's own layoutParams back to itself so the changed
                        // top margin takes effect, because Android's setLayoutParams requests a
                        // new layout.
                        layoutParams = layoutParams
                    }
                }
            }
            with(title) {
                setTextsLeftMargin(R.dimen.spacing_empty)
                setItemsRightMargin(R.dimen.spacing_empty)
                decorateTextFirst { setText(photoHeader.title) }
                // For example, a count of 12 on a collapsed header shows a button whose text is
                // photo_show_all formatted with 12. A count of 8, or any expanded header, shows a
                // counter with the count.
                if (photoHeader.count > 8 && photoHeader.isExpanded.not()) {
                    setItemRightSecond(
                        CellV2Item.Button(
                            resources.getString(R.string.photo_show_all, photoHeader.count),
                            ButtonStyle.TextSquare
                        )
                    )
                    decorateItemButton(CellV2ItemPlace.RIGHT_SECOND) {
                        setOnClickListener {
                            // Passes the adapter position this row had when it was bound.
                            listener.onExpandClicked(position)
                        }
                    }
                } else {
                    // This branch replaces the right slot, so a recycled holder that last showed
                    // the show-all button now shows a counter instead.
                    setItemRightSecond(
                        CellV2Item.Counter(photoHeader.count, CounterStyle.Normal24NoBg)
                    )
                }
            }
        }
    }

    /**
     * Looks up the title cell and the divider once, when the holder is created.
     */
    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: CellViewV2 = itemView.findViewById(R.id.headerViewTitle)
        val divider: DividerView = itemView.findViewById(R.id.headerViewDivider)
    }
}
