/*
 * Renders CellElement.TinySubhead items as CellViewV2 rows built with the common cell style,
 * inside the CellDelegate adapter framework. It overrides the base class's one-text and two-text
 * extension hooks, and CellDelegate decides which one runs for a given element. A single text is
 * laid out with toSubhead. A first and second text are laid out with toTinySubhead.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate.cell

import android.view.ViewGroup
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.TypeLink
import com.veltario.uikit.cell.toSubhead
import com.veltario.uikit.cell.toTinySubhead

class CellTinySubheadDelegateV2(listener: Listener?) : CellDelegate(listener) {
    /**
     * Claims only TinySubhead elements, so every other CellElement kind is left to other
     * delegates.
     */
    override fun isForViewType(item: Any): Boolean {
        return item is CellElement.TinySubhead
    }

    override fun onCreateViewHolder(parent: ViewGroup): CellHolder {
        return CellHolder(
            CellViewV2.make(
                context = parent.context,
                styleRes = R.style.CellV2Common
            )
        )
    }

    /**
     * Forwards the text, its color, the required flag and the link type, but not maxLines, so this
     * delegate gives a single-text subhead no line limit.
     */
    override fun CellViewV2.setOneText(
        textFirst: CharSequence,
        textFirstColor: ColorDesc?,
        textFirstWithRequired: Boolean,
        maxLines: Int?,
        typeLink: TypeLink
    ) {
        toSubhead(
            textFirst = textFirst,
            textFirstColor = textFirstColor,
            textFirstWithRequired = textFirstWithRequired,
            typeLink = typeLink,
        )
    }

    override fun CellViewV2.setTwoTexts(
        textFirst: CharSequence,
        textFirstColor: ColorDesc?,
        textFirstWithRequired: Boolean,
        textSecond: CharSequence,
        textSecondColor: ColorDesc?,
        maxLines: Int?,
        typeLink: TypeLink
    ) {
        // Here maxLines becomes textSecondMaxLines, so the limit applies to the second text only
        // and never to the first.
        toTinySubhead(
            textFirst = textFirst,
            textFirstColor = textFirstColor,
            textFirstWithRequired = textFirstWithRequired,
            textSecond = textSecond,
            textSecondMaxLines = maxLines,
            typeLink = typeLink
        )
    }
}
