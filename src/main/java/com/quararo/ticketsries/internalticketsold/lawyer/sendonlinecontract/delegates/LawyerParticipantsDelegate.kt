/*
 * Renders one lawyer participant row of the online-contract list as a RecyclerView cell: the name,
 * a coloured circle with the signing status text, and a right-side item that reflects the
 * verification state. onBindViewHolder picks either a full bind or, for a "CHANGE_STATE" payload,
 * a refresh of the right-side item alone. The full bind ends by calling bindState, so both paths
 * set up the right-side item in the same way. Clicks on that item go to the optional Listener
 * along with the participant id.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.delegates

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.models.data.ticket.lawyer.onlinecontract.LawyerOnlineContractInfoUi
import com.veltario.models.data.ticket.lawyer.onlinecontract.StatusVerify
import com.veltario.objectsui.R
import com.veltario.uikit.buttons.ButtonStyle
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.toSubheadTiny
import com.veltario.uikit.loader.LoaderStyle

/**
 * The listener may be null, and then clicks are ignored.
 */
class LawyerParticipantsDelegate(
    private val listener: Listener?
) : EasyDelegate<Any, LawyerOnlineContractInfoUi, LawyerParticipantsDelegate.ViewHolder>() {

    override fun isForViewType(item: Any): Boolean {
        return item is LawyerOnlineContractInfoUi
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val cell: CellViewV2 = CellViewV2.make(parent.context, R.style.CellV2Common) {
            background = AppCompatResources.getDrawable(context, R.drawable.selectable_row_background)
        }
        return ViewHolder(cell)
    }

    override fun onBindViewHolder(item: LawyerOnlineContractInfoUi, holder: ViewHolder, payloads: List<Any>) {
        // Any other payload, and an empty payload list too, falls through to a full bind.
        if (payloads.contains("CHANGE_STATE")) {
            bindState(item, holder)
        } else {
            bindDefault(item, holder)
        }
    }

    private fun bindDefault(item: LawyerOnlineContractInfoUi, holder: ViewHolder) {
        val cell: CellViewV2 = holder.cell

        // The circle is a single UTF-16 char at index 0, which is why the span below ends at 1.
        val circle = "\u25cf"
        val stateText = SpannableStringBuilder("$circle ${cell.resources.getString(item.statusSigned.stringRes)}")
        // Only the leading circle takes the status colour
        stateText.setSpan(
            ForegroundColorSpan(item.statusSigned.color.create(cell.context)),
            0,
            1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        cell.toSubheadTiny(
            textFirst = item.name,
            textSecond = stateText
        )

        bindState(item, holder)
    }

    private fun bindState(item: LawyerOnlineContractInfoUi, holder: ViewHolder) {
        val cell: CellViewV2 = holder.cell

        // Only SENDED, SMS and LOADER get a right-side item, and every other status clears it.
        cell.itemRightFirst = when (item.statusVerify) {
            StatusVerify.SENDED -> CellV2Item.Button(cell.context.getString(R.string.shared_sent), ButtonStyle.Text)
            StatusVerify.SMS -> CellV2Item.Button(cell.context.getString(R.string.shared_repeat_sms), ButtonStyle.Text)
            StatusVerify.LOADER -> CellV2Item.Loader(LoaderStyle.Accent24x24)
            else -> CellV2Item.None
        }

        // Text buttons get the empty spacing, while the loader and an empty slot get spacing_h.
        cell.setItemsRightMargin(when (item.statusVerify) {
            StatusVerify.SENDED,
            StatusVerify.SMS -> R.dimen.spacing_empty
            else -> R.dimen.spacing_h
        })

        cell.decorateItemButton(CellV2ItemPlace.RIGHT_FIRST) {
            // Only the SMS state is enabled, so a SENDED label appears as a disabled button. The
            // listener is set again on every bind, so its captured id follows the current item.
            setEnabled(item.statusVerify == StatusVerify.SMS)
            setOnClickListener { listener?.onSendSmsClick(item.id) }
        }
    }

    interface Listener {
        fun onSendSmsClick(id: Long)
    }

    class ViewHolder(val cell: CellViewV2) : RecyclerView.ViewHolder(cell)

    companion object
}
