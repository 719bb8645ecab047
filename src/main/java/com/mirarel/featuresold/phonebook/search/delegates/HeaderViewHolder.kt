/*
 * Keeps the header CellViewV2 typed so binding can decorate its text.
 */
package com.mirarel.featuresold.phonebook.search.delegates

import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.cell.CellViewV2

class HeaderViewHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)
