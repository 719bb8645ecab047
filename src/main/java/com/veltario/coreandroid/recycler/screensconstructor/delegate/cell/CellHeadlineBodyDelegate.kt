/*
 * Adapter delegate that claims CellElement.HeadlineBody items and renders them in a CellViewV2
 * built with the CellV2Common style. Text goes through the uikit helpers: the one-text hook calls
 * toHeadline and the two-text hook calls toHeadlineBody, and both pass the required flag and the
 * link type along.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate.cell

import android.view.ViewGroup
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.TypeLink
import com.veltario.uikit.cell.toHeadline
import com.veltario.uikit.cell.toHeadlineBody

class CellHeadlineBodyDelegate(listener: Listener?) :
    CellDelegate(listener) {

    override fun isForViewType(item: Any): Boolean {
        return item is CellElement.HeadlineBody
    }

    override fun onCreateViewHolder(parent: ViewGroup) = CellHolder(
        CellViewV2.make(parent.context, R.style.CellV2Common)
    )

    override fun CellViewV2.setOneText(
        textFirst: CharSequence,
        textFirstColor: ColorDesc?,
        textFirstWithRequired: Boolean,
        maxLines: Int?, typeLink: TypeLink
    ) {
        // A null color falls back to ColorDesc.textPrimary, so toHeadline always receives a
        // non-null color from this path.
        toHeadline(
            textFirst,
            textFirstWithRequired,
            textFirstColor ?: ColorDesc.textPrimary, typeLink
        )
    }

    override fun CellViewV2.setTwoTexts(
        textFirst: CharSequence, textFirstColor: ColorDesc?,
        textFirstWithRequired: Boolean,
        textSecond: CharSequence,
        textSecondColor: ColorDesc?, maxLines: Int?, typeLink: TypeLink
    ) {
        toHeadlineBody(
            textFirst,
            textSecond,
            textFirstWithRequired,typeLink
        )
    }

}
