/*
 * Wraps a surface spacer view so the delegate can give it to RecyclerView.
 */
package com.veltario.filter.filteradapter.delegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SurfaceSpacingElementHolder(view: View) : RecyclerView.ViewHolder(view)
