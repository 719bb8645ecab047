package com.quararo.ticketsries.internalticketsold.lawyer.lawyerloaddocuments

import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.ticket.ries.lawyerloaddocuments.LawyerTicketLoadDocument
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.internal.TouchTarget
import com.veltario.uikit.cell.toSubheadTiny
import com.veltario.uikit.extensions.setBackgroundColor
import com.quararo.ticketsries.R

/**
 * One loaded document: the download icon on the left opens the format choice, and a document that
 * may be sent to the realtor's account opens the online contract on a click.
 */
class LawyerLoadDocumentsDelegate(private val listener: Listener?) :
    EasyDelegate<Any, LawyerTicketLoadDocument, LawyerLoadDocumentsDelegate.ViewHolder>() {

    interface Listener {

        fun onDocumentClick(item: LawyerTicketLoadDocument)

        fun onSendOnlineContractClick(item: LawyerTicketLoadDocument)
    }

    class ViewHolder(val cell: CellViewV2) : RecyclerView.ViewHolder(cell)

    override fun isForViewType(item: Any): Boolean = item is LawyerTicketLoadDocument

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val cell = CellViewV2.make(parent.context, R.style.CellV2Common) {
            setItemLeft(CellV2Item.IconRes(R.drawable.ic_save_alt, ColorDesc.accentNormal, TouchTarget.SIZE_48))
        }
        return ViewHolder(cell)
    }

    override fun onBindViewHolder(item: LawyerTicketLoadDocument, holder: ViewHolder, payloads: List<Any>) = holder.cell.run {
        // The status goes under the name after a dot in the status colour.
        val status = SpannableStringBuilder("● " + resources.getString(item.state.stringRes))
        status.setSpan(
            ForegroundColorSpan(item.state.color.create(context)),
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        toSubheadTiny(textFirst = item.name, textSecond = status)

        decorateItemIcon(CellV2ItemPlace.LEFT) {
            setMonkeyOnClickListener {
                listener?.onDocumentClick(item)
            }
        }

        // Holders are recycled, so both branches set the icon, background and click listener.
        decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) {
            setVisible(item.isAllowedSendRealtor)
        }

        if (item.isAllowedSendRealtor) {
            setItemRightSecond(CellV2Item.IconRes(resId = R.drawable.ic_chevron_right, tintDesc = ColorDesc.iconNormal))
            setBackgroundResource(R.drawable.selectable_row_background)
            // Ignores repeated clicks within 2 seconds of the last handled one
            setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0
                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    listener?.onSendOnlineContractClick(item)
                }
            })
        } else {
            setItemRightSecond(CellV2Item.None)
            setBackgroundColor(ColorDesc.bgContainer)
            setOnClickListener(null)
        }
    }
}
