/*
 * Holds the row's StubFashionView, looked up once by id so that binding does not search the layout
 * again.
 */
package com.veltario.coreandroid.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veltario.coreandroid.R
import com.veltario.uikit.StubFashionView

class StubFashionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The inflated item_stub_fashion layout is expected to contain a StubFashionView with id
     * itemStubFashion.
     */
    val stub: StubFashionView = view.findViewById<StubFashionView>(R.id.itemStubFashion)
}
