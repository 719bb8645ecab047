/*
 * Holds the header and call button of an item_unavailable_juristic_task row, found by id once when
 * the holder is created.
 */
package com.quararo.ticketsries.internaltickets.lawyer.delegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.cell.CellViewV2
import com.quararo.ticketsries.R

internal class UnavailableJuristicTasksViewHolder (view: View) : RecyclerView.ViewHolder(view) {
    val header: CellViewV2 = view.findViewById(R.id.header)
    val callBtn: ButtonView = view.findViewById(R.id.callBtn)
}
