/*
 * Keeps the header's vertical container as the item view and exposes the title and subtitle views
 * that HeaderDelegate fills.
 */
package com.mirarel.featuresold.shows.detailedshows.adapter

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.text.ProximaTextView

class HeaderViewHolder(
    private val container: LinearLayout,
    val headerTitle: ProximaTextView,
    val headerSubtitle: ProximaTextView,
) : RecyclerView.ViewHolder(container)
