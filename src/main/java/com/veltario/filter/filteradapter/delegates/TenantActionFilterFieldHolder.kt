/*
 * Finds the tenantActionView segmented control once, when the holder is created, so each bind
 * reuses it.
 */
package com.veltario.filter.filteradapter.delegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veltario.filter.R
import com.veltario.uikit.controls.segmented.SegmentedControlView

class TenantActionFilterFieldHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tenantActionView: SegmentedControlView = view.findViewById(R.id.tenantActionView)
}
