/*
 * Binds internal ticket items into three-line cells of a recycler list and passes user actions out
 * through Listener. The first line shows the ticket type. The second line joins id, creation date
 * and status into one of several preview strings, chosen by which of those parts are present. The
 * third line shows the specialist name. A tap reports the whole item, and a long press reports
 * only its id.
 */
package com.quararo.ticketsries.internalticketsold

import android.view.ViewGroup
import com.core.models.data.ticket.Status
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.core.stuffs.string.upCase
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.internal.InternalTicketUi

class InternalTicketDelegate(
    private val listener: Listener
) : EasyDelegate<InternalTicketUi, InternalTicketUi, InternalTicketViewHolder>() {

    /**
     * Accepts every item, so this delegate handles all rows of the list.
     */
    override fun isForViewType(item: InternalTicketUi): Boolean {
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup): InternalTicketViewHolder {
        val view = CellViewV2.make(parent.context, R.style.CellV2ThreeTextUnits_HeadlineBodyBody) {
            background = DrawableDesc.Resource(R.drawable.selectable_row_background).create(context)
            itemRightSecond = CellV2Item.IconRes(R.drawable.ic_chevron_right, ColorDesc.iconNormal)
        }

        return InternalTicketViewHolder(view)
    }

    override fun onBindViewHolder(
        item: InternalTicketUi,
        holder: InternalTicketViewHolder,
        payloads: List<Any>
    ) {
        val view = holder.view
        // Null when the item has no status; the closed branch below cannot run then, because it
        // needs CLOSED.
        val statusName = item.status?.run {
            view.context.getString(this.stringRes)
        }

        // The closing result is only appended for closed tickets
        val statusText = item.isSuccessfullyClosed?.takeIf { item.status == Status.CLOSED }?.let { isSuccessfullyClosed ->
            val content = view.context.getString(
                if (isSuccessfullyClosed) {
                    R.string.tickets_success
                } else {
                    R.string.shared_cancel
                }
            )
            "$statusName (${content.upCase()})"
        } ?: statusName

        // Wrapped in a one-parameter string resource; stays null when there is no creation date.
        val dateText = item.dateCreated?.let {
            view.context.getString(R.string.shared_one_param, it)
        }

        // Blank strings count as missing, just like null, when the text for the second line is
        // chosen.
        val haveStatusText = !statusText.isNullOrBlank()
        val haveDateText = !dateText.isNullOrBlank()

        view.decorateTextFirst {
            if (item.type != null) {
                setText(item.type.stringRes)
            }
        }

        view.decorateTextSecond {
            // For example, with both status and date present the three-argument preview is used;
            // with neither present, only the id is shown.
            setText(when {
                haveStatusText && haveDateText -> {
                    view.context.getString(
                        R.string.tickets_preview,
                        item.id.toString(),
                        dateText,
                        statusText
                    )
                }
                haveStatusText -> {
                    view.context.getString(
                        R.string.tickets_preview_status,
                        item.id.toString(),
                        statusText
                    )
                }
                haveDateText -> {
                    view.context.getString(
                        R.string.tickets_preview_status,
                        item.id.toString(),
                        dateText
                    )
                }
                else -> {
                    view.context.getString(R.string.shared_id, item.id)
                }
            })
        }

        view.decorateTextThird {
            setText(item.specialistName)
        }

        view.setOnClickListener {
            listener.onTicketClick(item)
        }

        // Returning true marks the long press as handled, so it does not also count as a tap.
        view.setOnLongClickListener {
            listener.onCopyTicketId(item.id)
            true
        }
    }

    /**
     * Receives the row events; onCopyTicketId gets only the id, while onTicketClick gets the full
     * item.
     */
    interface Listener {

        fun onTicketClick(ticket: InternalTicketUi)

        fun onCopyTicketId(ticketId: Long)
    }
}
