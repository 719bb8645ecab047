/*
 * Holds the views of one discount block, found once by id: the header cell, the description
 * container, the subtitle cell and the description text.
 */
package com.veltario.objectsui.newcomplex.actions

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.veltario.objectsui.R
import com.veltario.uikit.cell.CellViewV2

class ActionsDiscountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The cast requires the inflated layout root to be a LinearLayout; otherwise construction
     * throws ClassCastException.
     */
    private val root: LinearLayout = view as LinearLayout
    val mainCell: CellViewV2 = view.findViewById(R.id.actionsDiscountTitle)
    val discountContainer: LinearLayout = view.findViewById(R.id.actionsDiscountDescriptions)
    val discountCell: CellViewV2 = view.findViewById(R.id.actionsDiscountSubtitle)
    val discountText: TextView = view.findViewById(R.id.actionsDiscountDescription)
}
