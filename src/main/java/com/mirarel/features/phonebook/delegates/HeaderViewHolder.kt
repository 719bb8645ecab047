/*
 * Holds the header cell typed as CellViewV2, so binding needs no cast.
 */
package com.mirarel.features.phonebook.delegates

import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.cell.CellViewV2

class HeaderViewHolder (
  val view: CellViewV2
) : RecyclerView.ViewHolder(view)
