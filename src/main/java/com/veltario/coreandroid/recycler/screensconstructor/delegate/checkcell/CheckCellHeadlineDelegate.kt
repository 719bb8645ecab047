/*
 * Handles CheckCellElement items whose style is Headline, on top of the shared checkbox binding in
 * CheckCellDelegate. It builds each row as a CellViewV2 with the common cell style and a
 * selectable row background drawable. It fills the text hooks with headline layouts: toHeadline
 * when only the first text exists, and toHeadlineBody when a second text is present.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate.checkcell

import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TextStyle
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.TypeLink
import com.veltario.uikit.cell.toHeadline
import com.veltario.uikit.cell.toHeadlineBody

class CheckCellHeadlineDelegate(private val listener: Listener?) : CheckCellDelegate(listener) {
    override fun isForViewType(item: Any): Boolean {
        // Elements with the Subhead style go to CheckCellSubheadDelegate instead, and styles other
        // than these two are claimed by neither delegate.
        return item is CheckCellElement && item.style == TextStyle.Headline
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

    override fun setOneText(view: CellViewV2, textFirst: CharSequence, typeLink: TypeLink) {
        view.toHeadline(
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
        // The second text reaches this layout only when it is non-empty, because bindDefault
        // routes empty text to setOneText.
        view.toHeadlineBody(
            textFirst = textFirst,
            textSecond = textSecond,
            typeLink = typeLink
        )
    }
}
