/*
 * Adapter delegate for CellElement.SubheadBody items, built on a CellV2Common-styled CellViewV2.
 * The one-text hook renders a subhead via toSubhead, and the two-text hook renders a subhead plus
 * body via toSubheadBody. Unlike the headline-body delegate, the first text's color is handed on
 * as is, null included, so what a null color means is decided inside the uikit helpers.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate.cell

import android.view.ViewGroup
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.TypeLink
import com.veltario.uikit.cell.toSubhead
import com.veltario.uikit.cell.toSubheadBody

class CellSubheadBodyDelegate(listener: Listener?) :
    CellDelegate(listener) {

    override fun isForViewType(item: Any): Boolean {
        return item is CellElement.SubheadBody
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
        // The arguments are positional, so their order must match toSubheadBody's parameters:
        // first text, its color, second text, required flag, max lines, link type.
        toSubheadBody(
            textFirst,
            textFirstColor,
            textSecond,
            textFirstWithRequired,
            maxLines,typeLink
        )
    }

}
