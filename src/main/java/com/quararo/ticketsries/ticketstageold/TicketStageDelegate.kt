/*
 * Renders each TicketStageUi as a single-text CellViewV2 row. The holder's cell is built once with
 * the Subhead style and a container background, and each bind sets the stage text and a left check
 * icon chosen by the stage position.
 */
package com.quararo.ticketsries.ticketstageold

import android.view.ViewGroup
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.models.data.ticket.stagechecklist.TicketStagePosition
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.setBackgroundColor
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.ticket.ticketstage.TicketStageUi

class TicketStageDelegate : EasyDelegate<TicketStageUi, TicketStageUi, TicketStageViewHolder>() {

    /**
     * Returns true for every item, so this delegate takes every TicketStageUi it is offered.
     */
    override fun isForViewType(item: TicketStageUi) = true

    override fun onCreateViewHolder(parent: ViewGroup): TicketStageViewHolder {
        val cell = CellViewV2.make(
            context = parent.context,
            styleRes = R.style.CellV2OneTextUnit_Subhead
        ) {
            setBackgroundColor(ColorDesc.bgContainer)
        }
        return TicketStageViewHolder(cell)
    }

    override fun onBindViewHolder(item: TicketStageUi, holder: TicketStageViewHolder, payloads: List<Any>) {
        holder.view.decorateTextFirst { setText(item.stage) }

        val icon = when (item.currentStage) {
            // Only the AFTER position gets the outline check tinted with the normal icon color;
            // every other position gets the filled success check with no tint passed.
            TicketStagePosition.AFTER -> CellV2Item.Icon(
                drawableDesc = DrawableDesc.Resource(R.drawable.ic_check_circle),
                tintDesc = ColorDesc.iconNormal
            )
            else -> CellV2Item.Icon(
                drawableDesc = DrawableDesc.Resource(R.drawable.ic_check_circle_filled_success)
            )
        }
        // The icon is set on every bind, so a recycled holder never keeps the icon of an earlier
        // item.
        holder.view.setItemLeft(item = icon)
    }
}
