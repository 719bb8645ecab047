/*
 * Recycler row holder that exposes its CellViewV2 so binding can reach the cell directly.
 */
package com.quararo.ticketsries.remunerationold.rentlease.objectsearch

import androidx.recyclerview.widget.RecyclerView

import com.veltario.uikit.cell.CellViewV2

class ObjectCodeSearchViewHolder(val view: CellViewV2): RecyclerView.ViewHolder(view)
