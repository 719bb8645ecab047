/*
 * Uses the header's container as the row view and exposes its title and subtitle views, so binding
 * needs no view lookups.
 */
package com.mirarel.features.shows.detailedshows.adapter

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.text.ProximaTextView

class HeaderViewHolder(
    private val container: LinearLayout,
    val headerTitle: ProximaTextView,
    val headerSubtitle: ProximaTextView
) : RecyclerView.ViewHolder(container)
