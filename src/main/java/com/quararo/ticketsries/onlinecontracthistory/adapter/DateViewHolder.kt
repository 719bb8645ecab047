/*
 * Keeps the date text view built by DateDelegate, so binding reads the field instead of searching
 * the container.
 */
package com.quararo.ticketsries.onlinecontracthistory.adapter

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.text.ProximaTextView

class DateViewHolder(
    container: FrameLayout,
    val date: ProximaTextView
) : RecyclerView.ViewHolder(container)
