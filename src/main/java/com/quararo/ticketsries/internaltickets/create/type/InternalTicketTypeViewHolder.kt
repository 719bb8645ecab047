/*
 * Holds one ticket type row and exposes its CellViewV2 for binding.
 */
package com.quararo.ticketsries.internaltickets.create.type

import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.cell.CellViewV2

class InternalTicketTypeViewHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)
