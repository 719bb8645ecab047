/*
 * Holder for a ticket row that looks up its title and ticket data views by id.
 */
package com.quararo.ticketsries.list.delegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.table.text.OtherDescView
import com.quararo.ticketsries.R

/**
 * Both ids must exist in the view, because the lookups run when the holder is built.
 */
class TicketsListHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: OtherDescView = view.findViewById(R.id.title)
    val ticketData: CellViewV2 = view.findViewById(R.id.ticketData)
}
