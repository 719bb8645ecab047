/*
 * Bare holder wrapping the spacer view, with no extra references.
 */
package com.veltario.filter.filteradapter.delegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BigSpacingElementHolder(view: View) : RecyclerView.ViewHolder(view)
