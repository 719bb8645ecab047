/*
 * Holds the row's SegmentedControlView, which is looked up by id once when the holder is created
 * so that later binds reuse it.
 */
package com.veltario.filter.space.filteradapter.delegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veltario.filter.R
import com.veltario.uikit.controls.segmented.SegmentedControlView

class OperationTypeFilterFieldHolder(view: View) : RecyclerView.ViewHolder(view) {
    val operationTypeView: SegmentedControlView = view.findViewById(R.id.operationTypeView)
}
