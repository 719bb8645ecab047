/*
 * Holds the reason cell as CellViewV2 so binding needs no cast.
 */
package com.quararo.ticketsries.detailed

import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.cell.CellViewV2

class TicketReasonViewHolder(
    val view: CellViewV2
) : RecyclerView.ViewHolder(view)
