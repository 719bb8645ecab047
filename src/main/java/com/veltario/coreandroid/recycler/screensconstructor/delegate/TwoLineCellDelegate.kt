/*
 * Shows a TwoLineCellElement as a cell with a title and a subtitle on the bgContainer background,
 * built in code from a two-text style. Each bind can apply text appearances for the title and
 * subtitle, then sets both texts and whether the row is clickable.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.view.ViewGroup
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.TwoLineCellElement
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.setBackgroundColor

class TwoLineCellDelegate(
    listener: Listener?
) : EasyDelegate<Any, TwoLineCellElement, CellHolder>() {

    interface Listener

    override fun isForViewType(item: Any): Boolean = item is TwoLineCellElement

    override fun onCreateViewHolder(parent: ViewGroup): CellHolder {
        val view = CellViewV2.make(parent.context, R.style.CellV2TwoTextUnits_TinySubhead) {
            setBackgroundColor(ColorDesc.bgContainer)
        }
        return CellHolder(view)
    }

    override fun onBindViewHolder(item: TwoLineCellElement, holder: CellHolder, payloads: List<Any>) {
        with(holder.view) {
            decorateTextFirst {
                // The title style is applied only when it is non-null. Otherwise the view keeps
                // the appearance it already has, which is the style's default or one set by an
                // earlier bind.
                if (item.titleStyleRes != null) {
                    setTextAppearance(item.titleStyleRes!!)
                }
                setText(item.title)
            }
            decorateTextSecond {
                // The subtitle follows the same rule: a null subTitleStyleRes leaves its current
                // appearance as it is.
                if (item.subTitleStyleRes != null) {
                    setTextAppearance(item.subTitleStyleRes!!)
                }
                setText(item.subtitle)
            }
            // Clickability is set from the item on every bind, so a recycled holder does not keep
            // the previous item's setting.
            isClickable = item.isClickable
        }
    }

}
