/*
 * Adapter delegate for CellElement.Subhead items using the CellV2OneTextUnit_Subhead style. Like
 * the headline delegate, it writes the single text directly into the first text block, but it also
 * applies an optional line limit. It overrides bindTextAppearance so that an element's
 * textFirstAppearance can restyle that same block.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate.cell

import android.view.ViewGroup
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.TypeLink
import com.veltario.uikit.cell.setTypeLink

class CellSubheadDelegate(listener: Listener?) :
    CellDelegate(listener) {

    override fun isForViewType(item: Any): Boolean {
        return item is CellElement.Subhead
    }

    override fun onCreateViewHolder(parent: ViewGroup) = CellHolder(
        CellViewV2.make(parent.context, R.style.CellV2OneTextUnit_Subhead)
    )

    override fun CellViewV2.setOneText(
        textFirst: CharSequence,
        textFirstColor: ColorDesc?,
        textFirstWithRequired: Boolean,
        maxLines: Int?,
        typeLink: TypeLink,
    ) {
        decorateTextFirst {
            setTypeLink(typeLink)
            textFirstColor?.let { setTextColor(it) }
            setText(textFirst)
            setWithRequired(textFirstWithRequired)
            // A null maxLines leaves the limit from the style or from an earlier bind in place.
            if (maxLines != null) {
                setMaxLines(maxLines)
            }
        }
    }

    override fun bindTextAppearance(item: CellElement, holder: CellHolder) {
        holder.view.decorateTextFirst {
            // When the element has no appearance, nothing is applied and the text keeps its
            // current appearance.
            item.textFirstAppearance?.let {
                setTextAppearance(it)
            }
        }
    }
}
