/*
 * Holds the four child views of an item_juristic_task row. They are looked up by id once, when the
 * holder is created, so JuristicTasksDelegate can set them on each bind without searching the
 * layout again.
 */
package com.quararo.ticketsries.internaltickets.lawyer.delegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.cardRequest.CardRequestView
import com.veltario.uikit.cards.moretext.CardMoreTextView
import com.veltario.uikit.cell.CellViewV2
import com.quararo.ticketsries.R

internal class JuristicTasksViewHolder (view: View) : RecyclerView.ViewHolder(view) {
    val header: CellViewV2 = view.findViewById(R.id.header)
    val taskInfo: CardRequestView = view.findViewById(R.id.taskInfo)
    val comment: CardMoreTextView = view.findViewById(R.id.comment)
    val notifyBtn: ButtonView = view.findViewById(R.id.notifyBtn)
}
