/*
 * Holds the CellViewV2 cell so binding code can reach it as view.
 */
package com.veltario.objectsui.groupflat

import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.cell.CellViewV2

class AllFlatViewHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)
