/*
 * Holds the cell view as a CellViewV2, so the delegate can bind it without casting.
 */
package com.quararo.ticketsries.internalticketsold

import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.cell.CellViewV2

class InternalTicketViewHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)
