/*
 * Draws each Selected element as a two-text cell on the container background: the item type's
 * string resource goes above the element's first text. A close icon on the right sends the element
 * to the listener's onClearClick when tapped.
 */
package com.mirarel.features.searchfilter.generalsearch.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.setBackgroundColor
import com.mirarel.R

class SelectedDelegate(val listener: Listener) : EasyDelegate<Any, GeneraSearchElement.Selected, SelectedDelegate.SelectedHolder>() {

    override fun isForViewType(item: Any): Boolean = item is GeneraSearchElement.Selected

    override fun onCreateViewHolder(parent: ViewGroup): SelectedHolder {
        val view = CellViewV2.make(parent.context, R.style.CellV2TwoTextUnits_TinySubhead) {
            setBackgroundColor(ColorDesc.bgContainer)
        }
        return SelectedHolder(view)
    }

    override fun onBindViewHolder(item: GeneraSearchElement.Selected, holder: SelectedHolder, payloads: List<Any>) {
        with(holder.view) {
            decorateTextFirst {
                setText(item.type.stringRes)
            }

            decorateTextSecond {
                setText(item.firstText)
            }

            // Set before decorateItemIcon targets RIGHT_SECOND, so this icon is in that place when
            // its click listener is attached.
            setItemRightSecond(CellV2Item.IconRes(R.drawable.ic_round_close, ColorDesc.iconNormal))

            decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) {
                // Each bind replaces the listener with one bound to the current item. Unlike
                // SearchDelegate, there is no repeat-click guard, so quick taps can call
                // onClearClick more than once.
                setOnClickListener {
                    listener.onClearClick(item)
                }
            }
        }
    }

    class SelectedHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)

    interface Listener {
        fun onClearClick(element: GeneraSearchElement.Selected)
    }

}
