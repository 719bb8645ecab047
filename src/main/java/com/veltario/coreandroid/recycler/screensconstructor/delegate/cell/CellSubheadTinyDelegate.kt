/*
 * Adapter delegate for CellElement.SubheadTiny items on a CellV2Common-styled CellViewV2. Its
 * one-text hook matches the subhead-body delegate's and calls toSubhead. The two-text hook uses
 * toSubheadTiny, which takes the required flag before the second text.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate.cell

import android.view.ViewGroup
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.TypeLink
import com.veltario.uikit.cell.toSubhead
import com.veltario.uikit.cell.toSubheadTiny

class CellSubheadTinyDelegate(listener: Listener?) :
    CellDelegate(listener) {

    override fun isForViewType(item: Any): Boolean {
        return item is CellElement.SubheadTiny
    }

    override fun onCreateViewHolder(parent: ViewGroup) = CellHolder(
        CellViewV2.make(parent.context, R.style.CellV2Common)
    )

    override fun CellViewV2.setOneText(
        textFirst: CharSequence,
        textFirstColor: ColorDesc?,
        textFirstWithRequired: Boolean,
        maxLines: Int?,
        typeLink: TypeLink
    ) {
        toSubhead(
            textFirst,
            textFirstColor,
            textFirstWithRequired,typeLink
        )
    }

    override fun CellViewV2.setTwoTexts(
        textFirst: CharSequence, textFirstColor: ColorDesc?,
        textFirstWithRequired: Boolean,
        textSecond: CharSequence,
        textSecondColor: ColorDesc?, maxLines: Int?, typeLink: TypeLink
    ) {
        // Named arguments route the generic maxLines to the second text's limit
        // (textSecondMaxLines), whereas the subhead-body delegate passes maxLines positionally; no
        // limit is passed for the first text.
        toSubheadTiny(
            textFirst,
            textFirstColor,
            textFirstWithRequired,
            textSecond,
            textSecondMaxLines = maxLines, typeLink = typeLink
        )
    }

}
