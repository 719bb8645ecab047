/*
 * Holds the CellViewV2 typed, so delegates bind it without casting.
 */
package com.veltario.searchhistory.list

import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.cell.CellViewV2

class SearchHistoryViewHolder(
  val view: CellViewV2
) : RecyclerView.ViewHolder(view)
