/*
 * Keeps the segmented rooms control from the inflated layout so that each bind can use it without
 * looking it up again.
 */
package com.veltario.filter.filteradapter.delegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veltario.filter.R
import com.veltario.uikit.controls.segmented.SegmentedControlView

class RoomsFilterFieldHolder(view: View) : RecyclerView.ViewHolder(view) {
    val roomsView: SegmentedControlView = view.findViewById(R.id.roomsView)
}
