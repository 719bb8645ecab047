/*
 * Keeps direct references to the header's title and subtitle views; the container serves only as
 * the item root.
 */
package com.quararo.ticketsries.list.delegates

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.text.ProximaTextView

class RealtorHeaderHolder(
    private val container: LinearLayout,
    val headerTitle: ProximaTextView,
    val headerSubtitle: ProximaTextView
) : RecyclerView.ViewHolder(container)
