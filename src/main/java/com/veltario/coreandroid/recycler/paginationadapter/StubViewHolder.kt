/*
 * Wraps a StubView and exposes it under its own type as stub; construction throws
 * ClassCastException for any other View.
 */
package com.veltario.coreandroid.recycler.paginationadapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.StubView

class StubViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    val stub: StubView = view as StubView
}
