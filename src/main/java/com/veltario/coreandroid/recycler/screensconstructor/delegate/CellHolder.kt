/*
 * Holds a CellViewV2 and exposes it typed for binding code.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.cell.CellViewV2

class CellHolder(
    val view: CellViewV2
) : RecyclerView.ViewHolder(view)
