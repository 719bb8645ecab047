/*
 * Adapter delegate that claims CellElement.Headline items and inflates a CellViewV2 with the
 * CellV2OneTextUnit_Headline style. It writes the single text straight into the view's first text
 * block instead of calling a uikit helper, and only the one-text hook is overridden.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate.cell

import android.view.ViewGroup
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.TypeLink
import com.veltario.uikit.cell.setTypeLink

class CellHeadlineDelegate(listener: Listener?) :
    CellDelegate(listener) {

    override fun isForViewType(item: Any): Boolean {
        return item is CellElement.Headline
    }

    override fun onCreateViewHolder(parent: ViewGroup) = CellHolder(
        CellViewV2.make(parent.context, R.style.CellV2OneTextUnit_Headline)
    )

    override fun CellViewV2.setOneText(
        textFirst: CharSequence,
        textFirstColor: ColorDesc?,
        textFirstWithRequired: Boolean,
        maxLines: Int?, typeLink: TypeLink
    ) {
        decorateTextFirst {
            setTypeLink(typeLink)
            // The color is set only when one is given; with null the block keeps the color from
            // its style or from an earlier bind of the same view.
            textFirstColor?.let { setTextColor(it) }
            setText(textFirst)
            setWithRequired(textFirstWithRequired)
        }
    }
}
