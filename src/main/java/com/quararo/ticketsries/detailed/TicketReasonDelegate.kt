/*
 * Shows each ReasonUi as a one-line cell with a right-side radio button and reports newly checked
 * reasons to the Listener. The cell is built once per holder, and each bind sets the text and
 * checked state, then installs a listener for that item.
 */
package com.quararo.ticketsries.detailed

import android.view.ViewGroup
import com.core.models.data.ticket.cancelreason.ReasonUi
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.setControlCheckedListener
import com.veltario.uikit.controls.ControlStyle
import com.quararo.ticketsries.R

class TicketReasonDelegate(
    private val listener: Listener
) : EasyDelegate<ReasonUi, ReasonUi, TicketReasonViewHolder>() {

    interface Listener {
        fun onItemClick(item: ReasonUi)
    }

    override fun onCreateViewHolder(parent: ViewGroup): TicketReasonViewHolder {
        val view = CellViewV2.Companion.make(
            parent.context,
            R.style.CellV2OneTextUnit_Subhead,
        ) {
            setBackgroundResource(R.drawable.selectable_row_background)
            // The radio sits in RIGHT_SECOND, the slot onBindViewHolder addresses to set its
            // checked state.
            setItemRightSecond(CellV2Item.Control(ControlStyle.RadioButton))
        }
        return TicketReasonViewHolder(view)
    }

    override fun isForViewType(item: ReasonUi) = true

    override fun onBindViewHolder(
        item: ReasonUi,
        holder: TicketReasonViewHolder,
        payloads: List<Any>
    ) {
        holder.view.decorateTextFirst { setText(item.name) }
        holder.view.decorateItemControl (CellV2ItemPlace.RIGHT_SECOND) {
            setChecked(item.isSelected)
        }
        // Only a change to checked calls the listener, passing the item captured in this bind;
        // unchecking is ignored.
        holder.view.setControlCheckedListener {_, isChecked ->
            if (isChecked) {
                listener.onItemClick(item)
            }
        }
    }

}
