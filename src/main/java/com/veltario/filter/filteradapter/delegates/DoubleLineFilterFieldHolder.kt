/*
 * Holds the CellViewV2 that the double-line delegate builds and then rebinds for each filter row.
 */
package com.veltario.filter.filteradapter.delegates

import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.cell.CellViewV2

class DoubleLineFilterFieldHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)
