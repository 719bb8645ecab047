/*
 * Shows CheckableGroupElement items as cells with one line of text and a checkbox on the right,
 * and passes user toggles to an optional listener. The cell is built once for each holder. Each
 * bind restyles the text depending on whether the item is a Header. It then copies the item's
 * state onto the checkbox and attaches a new checked listener tied to the bound item.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.DrawableDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckableGroupElement
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.setControlCheckedListener
import com.veltario.uikit.cell.setControlState
import com.veltario.uikit.controls.ControlStyle

class CheckableGroupDelegate(private val listener: Listener?) : EasyDelegate<Any, CheckableGroupElement, CheckableGroupDelegate.CheckableGroupHolder>() {

    override fun isForViewType(item: Any): Boolean = item is CheckableGroupElement

    override fun onCreateViewHolder(parent: ViewGroup): CheckableGroupHolder {
        // The background and the right-hand checkbox are set only here and never touched during
        // binding, so they stay on the view when the holder is reused.
        val view = CellViewV2.make(parent.context, R.style.CellV2OneTextUnit_Subhead) {
            background = DrawableDesc.Resource(R.drawable.selectable_row_background).create(context)
            setItemRightFirst(CellV2Item.Control(ControlStyle.CheckBox))
        }
        return CheckableGroupHolder(view)
    }

    override fun onBindViewHolder(item: CheckableGroupElement, holder: CheckableGroupHolder, payloads: List<Any>) {
        val isHeader = item is CheckableGroupElement.Header
        // Both branches set the text appearance because a holder can be reused for a header and
        // then a non-header. Dropping either call would keep the previous item's style.
        holder.view.decorateTextFirst {
            if (isHeader) {
                setTextAppearance(R.style.Headline)
                setText(item.text)
            } else {
                setTextAppearance(R.style.Subhead)
                // For example, the text "Wifi" is shown as "• Wifi".
                setText("\u2022 ${item.text}")
            }
        }
        // The state is applied before the listener below is replaced. Any callback it causes
        // therefore reaches the previous binding's listener, and that listener's fromUser check
        // filters it out.
        holder.view.setControlState(item.state)

        // Only user-initiated changes are reported
        holder.view.setControlCheckedListener { isChecked, fromUser ->
            if (fromUser) listener?.onCheckedGroupListener(item, isChecked)
        }
    }

    /**
     * The listener receives the bound element itself, whether it is a Header or not, together with
     * the new checked value.
     */
    interface Listener {
        fun onCheckedGroupListener(item: CheckableGroupElement, isChecked: Boolean)
    }

    class CheckableGroupHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)
}
