/*
 * Renders a PageLoadingErrorItem as a one-line secondary text cell with a text-style retry button
 * on the right. The cell is styled and padded once in onCreateViewHolder. The text and button are
 * filled in on each bind.
 */
package com.veltario.coreandroid.recycler.paginationadapter

import android.view.ViewGroup

import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.uikit.buttons.ButtonStyle
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.applyPadding

class PageLoadingErrorDelegate : EasyDelegate<Any, PageLoadingErrorItem, PageLoadingErrorViewHolder>() {

    override fun isForViewType(item: Any): Boolean = item is PageLoadingErrorItem

    override fun onCreateViewHolder(parent: ViewGroup): PageLoadingErrorViewHolder {
        val context = parent.context
        val view = CellViewV2.make(
            context,
            R.style.CellV2OneTextUnit_Subhead_Secondary
        )
        // Applies the same spacing_h padding on all four sides.
        view.applyPadding(
            horizontal = R.dimen.spacing_h,
            vertical = R.dimen.spacing_h
        )
        return PageLoadingErrorViewHolder(view)
    }

    override fun onBindViewHolder(item: PageLoadingErrorItem, holder: PageLoadingErrorViewHolder, payloads: List<Any>) {
        with(holder.view) {
            decorateTextFirst { setText(item.errorText) }
            // The button text comes from shared_retry and is tinted with accentNormal.
            setItemRightSecond(
                CellV2Item.Button(
                    text = resources.getString(R.string.shared_retry),
                    style = ButtonStyle.Text,
                    tintDesc = ColorDesc.accentNormal
                )
            )
            decorateItemButton(CellV2ItemPlace.RIGHT_SECOND) {
                setBackground(R.drawable.bg_button_text_canvas)
                // The listener is set on each bind, so a reused holder calls the retry callback of
                // the item now bound, not that of an earlier item.
                setOnClickListener { item.onRetryListener() }
                setItemsRightMargin(R.dimen.spacing_empty)
            }
        }
    }
}
