/*
 * Wraps one CellViewV2 row for a RecyclerView and exposes it as view.
 */
package com.quararo.ticketsries.ticketstageold

import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.cell.CellViewV2

class TicketStageViewHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)
