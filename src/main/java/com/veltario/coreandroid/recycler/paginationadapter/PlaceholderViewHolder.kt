/*
 * Holds the PlaceholderView as its own type, so PlaceholderDelegate can fill it without casting
 * itemView.
 */
package com.veltario.coreandroid.recycler.paginationadapter

import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.placeholder.PlaceholderView

class PlaceholderViewHolder(
    val view: PlaceholderView
) : RecyclerView.ViewHolder(view)
