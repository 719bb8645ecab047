/*
 * Renders body-styled cells. It claims only CellElement.Body items and builds each CellViewV2 with
 * the body style. It supplies the single-text drawing that the base delegate's bindText calls when
 * an item's second text is empty.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate.cell

import android.view.ViewGroup
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.TypeLink
import com.veltario.uikit.cell.setTypeLink

class CellBodyDelegate(
    listener: CellDelegate.Listener?,
) : CellDelegate(listener) {

    override fun isForViewType(item: Any) = item is CellElement.Body

    override fun onCreateViewHolder(parent: ViewGroup): CellHolder {
        val context = parent.context
        val view = CellViewV2.make(context, R.style.CellV2OneTextUnit_Body)

        return CellHolder(view)
    }

    override fun CellViewV2.setOneText(
        textFirst: CharSequence,
        textFirstColor: ColorDesc?,
        textFirstWithRequired: Boolean,
        maxLines: Int?,
        typeLink: TypeLink,
    ) {
        // The link type, color and required marker are all applied to the same first-text view.
        decorateTextFirst {
            setTypeLink(typeLink)
            // A null color leaves the color set by the body style in place.
            textFirstColor?.let { desc: ColorDesc -> setTextColor(desc) }
            setText(textFirst)
            setWithRequired(textFirstWithRequired)
        }
    }
}
