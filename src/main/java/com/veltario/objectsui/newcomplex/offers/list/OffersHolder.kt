/*
 * Looks up the header cell and offers container once from the inflated row, so binds reuse them
 * instead of searching the view tree again.
 */
package com.veltario.objectsui.newcomplex.offers.list

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.veltario.objectsui.R
import com.veltario.uikit.cell.CellViewV2

class OffersHolder(view: View) : RecyclerView.ViewHolder(view) {
    val gpName: CellViewV2 = view.findViewById(R.id.gpName)
    val offersList: LinearLayout = view.findViewById(R.id.offersList)
}
