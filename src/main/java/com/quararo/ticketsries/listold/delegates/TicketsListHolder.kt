/*
 * Wraps a CellViewV2 row, so delegates can reach it through view without casting.
 */
package com.quararo.ticketsries.listold.delegates

import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.cell.CellViewV2

class TicketsListHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)
