/*
 * Holder that exposes the RangeViewV2 it wraps as its item view.
 */
package com.veltario.filter.filteradapter.delegates

import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.range.RangeViewV2

class DateRangeFilterFieldHolder(val dateRangeView: RangeViewV2) : RecyclerView.ViewHolder(dateRangeView)
