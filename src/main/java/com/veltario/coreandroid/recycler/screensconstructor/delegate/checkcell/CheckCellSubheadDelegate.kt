/*
 * Handles CheckCellElement items whose style is Subhead, on top of the shared checkbox binding in
 * CheckCellDelegate. Rows are CellViewV2 views with the common cell style and a selectable row
 * background drawable, set while the view is created. A single first text is laid out with
 * toSubhead, and a first plus second text with toSubheadTiny.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate.checkcell

import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TextStyle
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.TypeLink
import com.veltario.uikit.cell.toSubhead
import com.veltario.uikit.cell.toSubheadTiny

class CheckCellSubheadDelegate(private val listener: Listener?) : CheckCellDelegate(listener) {
    override fun isForViewType(item: Any): Boolean {
        // Only the Subhead style matches here, so Headline elements go to
        // CheckCellHeadlineDelegate.
        return item is CheckCellElement && item.style == TextStyle.Subhead
    }

    override fun onCreateViewHolder(parent: ViewGroup): CheckCellHolder {
        return CheckCellHolder(
            view = CellViewV2.make(
                context = parent.context,
                styleRes = R.style.CellV2Common
            ) {
                // Set inside the block passed to make, where the new view is the receiver, so
                // context and background both refer to that view.
                background = AppCompatResources.getDrawable(
                    context,
                    R.drawable.selectable_row_background
                )
            }
        )
    }

    override fun setOneText(
        view: CellViewV2,
        textFirst: CharSequence,
        typeLink: TypeLink
    ) {
        view.toSubhead(
            textFirst = textFirst,
            typeLink = typeLink
        )
    }

    override fun setTwoTexts(
        view: CellViewV2,
        textFirst: CharSequence,
        textSecond: CharSequence,
        typeLink: TypeLink
    ) {
        // The second text arrives here only when non-empty. No line limit is passed, unlike the
        // two-text hook in CellTinySubheadDelegateV2.
        view.toSubheadTiny(
            textFirst = textFirst,
            textSecond = textSecond,
            typeLink = typeLink
        )
    }
}
