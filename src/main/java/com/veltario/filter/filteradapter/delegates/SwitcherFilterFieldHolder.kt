/*
 * Wraps the CellViewV2 row so the switcher delegate can bind it directly.
 */
package com.veltario.filter.filteradapter.delegates

import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.cell.CellViewV2

class SwitcherFilterFieldHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)
