/*
 * Builds and binds the single row type of the internal tickets list. onCreateViewHolder styles a
 * three-line cell once per created holder, with a selectable background and a right chevron.
 * onBindViewHolder then fills the three lines and sets the click handlers for the current item.
 * The Listener is how taps leave the list: a tap opens the ticket and a long press asks to copy
 * its id.
 */
package com.quararo.ticketsries.internaltickets.list

import android.view.ViewGroup
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.models.data.internaltickets.InternalTaskPreviewUi
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.quararo.ticketsries.R

class InternalTicketsListDelegate(
    private val listener: Listener
) : EasyDelegate<InternalTaskPreviewUi, InternalTaskPreviewUi, InternalTicketViewHolder>() {
    interface Listener {
        fun onTicketClick(ticket: InternalTaskPreviewUi)
        fun onCopyTicketId(taskId: Long)
    }

    /**
     * Accepts every item, so this delegate draws all rows of the adapter.
     */
    override fun isForViewType(item: InternalTaskPreviewUi): Boolean {
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup): InternalTicketViewHolder {
        return InternalTicketViewHolder(
            view = CellViewV2.make(parent.context, R.style.CellV2ThreeTextUnits_HeadlineBodyBody) {
                setBackground(DrawableDesc.Resource(R.drawable.selectable_row_background).create(context))
                setItemRightSecond(
                    CellV2Item.IconRes(
                        resId = R.drawable.ic_chevron_right,
                        tintDesc = ColorDesc.iconNormal
                    )
                )
            }
        )
    }

    override fun onBindViewHolder(
        item: InternalTaskPreviewUi,
        holder: InternalTicketViewHolder,
        payloads: List<Any>
    ) {
        // Title, subtitle and specialist name fill the first, second and third text lines in that
        // order.
        holder.view.decorateTextFirst {
            setText(item.title)
        }
        holder.view.decorateTextSecond {
            setText(item.subtitle)
        }
        holder.view.decorateTextThird {
            setText(item.specialistName)
        }
        // Handlers are replaced on each bind so a recycled view reports the item it now shows, not
        // an earlier one.
        holder.view.setOnClickListener {
            listener.onTicketClick(item)
        }
        holder.view.setOnLongClickListener {
            listener.onCopyTicketId(item.taskId)
            // Returning true marks the long press as handled, so Android does not also fire the
            // click handler.
            true
        }
    }
}
