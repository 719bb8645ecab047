/*
 * Wraps a CatalogView as a row holder so binding code can reach it typed.
 */
package com.quararo.ticketsries.searchForDuplicates

import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.catalog.CatalogView

class SearchForDeclarationViewHolder(val view: CatalogView) : RecyclerView.ViewHolder(view)
