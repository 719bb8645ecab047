/*
 * Holder that exposes a row's CellViewV2 to the internal tickets list.
 */
package com.quararo.ticketsries.internaltickets.list

import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.cell.CellViewV2

class InternalTicketViewHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)
