/*
 * Holder typed as CellViewV2 so binding can call cell methods directly.
 */
package com.veltario.coreandroid.recycler.paginationadapter

import androidx.recyclerview.widget.RecyclerView

import com.veltario.uikit.cell.CellViewV2

class PageLoadingErrorViewHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)
