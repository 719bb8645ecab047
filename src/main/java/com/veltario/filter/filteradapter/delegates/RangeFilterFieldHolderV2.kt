/*
 * Wraps a RangeViewV2 so the range delegate can reach its title and fields.
 */
package com.veltario.filter.filteradapter.delegates

import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.range.RangeViewV2

class RangeFilterFieldHolderV2(val rangeView: RangeViewV2) : RecyclerView.ViewHolder(rangeView)
