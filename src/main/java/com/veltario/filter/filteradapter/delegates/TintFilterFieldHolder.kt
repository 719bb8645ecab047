/*
 * Recycler holder exposing the CellViewV2 row that TintButtonFilterFieldDelegate binds.
 */
package com.veltario.filter.filteradapter.delegates

import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.cell.CellViewV2

class TintFilterFieldHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)
