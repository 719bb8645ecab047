/*
 * Keeps the typed CellViewV2, so the delegate binds it without casting.
 */
package com.veltario.objectsui.groupflat

import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.cell.CellViewV2

class MiniFlatHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)
