/*
 * Gives delegates the row as a typed CatalogV2View, so they can bind it without casting.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate.duplicateticket

import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.catalogV2.CatalogV2View

class DuplicatesViewHolder(val view: CatalogV2View) : RecyclerView.ViewHolder(view)
