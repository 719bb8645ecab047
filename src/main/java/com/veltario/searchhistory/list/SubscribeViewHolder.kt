/*
 * Looks up the cell and ticketInfo views once, when the holder is created, so each bind reuses
 * them instead of searching the inflated layout.
 */
package com.veltario.searchhistory.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.text.ProximaTextView

class SubscribeViewHolder(
  private val view: View
) : RecyclerView.ViewHolder(view) {

  val cell: CellViewV2 = view.findViewById(com.veltario.searchhistory.R.id.cell)
  val ticketInfo: ProximaTextView = view.findViewById(com.veltario.searchhistory.R.id.ticketInfo)
}
