/*
 * Renders chosen selections as two-text cells on the container background, with the item's type
 * label above its name and a close icon on the right. Only a tap on that icon reaches the
 * listener, which receives the bound item.
 */
package com.mirarel.featuresold.searchfilter.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.setBackgroundColor
import com.mirarel.R

class SelectedDelegate(
    private val listener: Listener,
) : EasyDelegate<Any, GeneraSearchElement.Selected, SelectedDelegate.SelectedHolder>() {

    /**
     * Claims only Selected items, leaving Search items with equal data to SearchDelegate.
     */
    override fun isForViewType(item: Any): Boolean =
        item is GeneraSearchElement.Selected

    override fun onCreateViewHolder(parent: ViewGroup): SelectedHolder =
        SelectedHolder(
            view = CellViewV2.make(
                context = parent.context,
                styleRes = R.style.CellV2TwoTextUnits_TinySubhead,
                decorator = {
                    setBackgroundColor(ColorDesc.bgContainer)
                },
            )
        )

    override fun onBindViewHolder(
        item: GeneraSearchElement.Selected,
        holder: SelectedHolder,
        payloads: List<Any>
    ) {
        holder.view.decorateTextFirst {
            // The first line shows the label resource of the item's type, not its name.
            setText(item.type.stringRes)
        }
        holder.view.decorateTextSecond {
            setText(item.name)
        }
        holder.view.setItemRightSecond(
            item = CellV2Item.IconRes(
                resId = R.drawable.ic_round_close,
                tintDesc = ColorDesc.iconNormal,
            )
        )
        // Targets the same RIGHT_SECOND slot filled above. The handler is replaced at each bind
        // and, unlike search rows, is not throttled, so every repeated tap calls onClearClick.
        holder.view.decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) {
            setOnClickListener {
                listener.onClearClick(item)
            }
        }
    }

    class SelectedHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)

    interface Listener {
        fun onClearClick(element: GeneraSearchElement.Selected)
    }
}
