/*
 * Renders each SigningSideUi as a cell showing the side's name, an optional coloured signing
 * status and a right-hand button that depends on statusVerify. A full bind sets the text and then
 * the button. A bind with the "CHANGE_STATE" payload redoes only the button, so a state change
 * does not redraw the text. Taps on the button go to the optional Listener.
 */
package com.quararo.ticketsries.internaltickets.lawyer.onlinecontract

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.models.data.internaltickets.juristic.document.loaded.signingside.SigningSideUi
import com.veltario.models.data.internaltickets.juristic.document.loaded.signingside.StatusVerify
import com.veltario.uikit.buttons.ButtonStyle
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.toSubhead
import com.veltario.uikit.cell.toSubheadTiny
import com.veltario.uikit.extensions.setBackgroundColor
import com.quararo.ticketsries.R

class JuristicOnlineContractDelegate(
    private val listener: Listener?
) : EasyDelegate<Any, SigningSideUi, JuristicOnlineContractDelegate.ViewHolder>() {

    override fun isForViewType(item: Any): Boolean {
        return item is SigningSideUi
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        return ViewHolder(
            cell = CellViewV2.make(context, styleRes = R.style.CellV2Common) {
                setBackgroundColor(ColorDesc.bgContainer)
            }
        )
    }

    override fun onBindViewHolder(
        item: SigningSideUi,
        holder: ViewHolder,
        payloads: List<Any>
    ) {
        // Any bind whose payloads lack "CHANGE_STATE" does a full bind. This includes a bind with
        // an empty payload list.
        if (payloads.contains("CHANGE_STATE")) {
            bindState(item, holder)
        } else {
            bindDefault(item, holder)
        }
    }

    private fun bindDefault(
        item: SigningSideUi,
        holder: ViewHolder
    ) {
        val cell = holder.cell
        val status = item.signingStatus
        if (status != null) {
            val statusText = buildString {
                // Only the leading marker character is coloured. The span covers index 0 to 1, and
                // the status text keeps the cell's default colour.
                append("\u25CF ")
                append(cell.resources.getString(status.res))
            }
            val spannableStringBuilder = SpannableStringBuilder(statusText)
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(status.color.create(cell.context)),
                0, 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            cell.toSubheadTiny(
                textFirst = item.name,
                textSecond = spannableStringBuilder
            )
        } else {
            // Without a status the cell falls back to the single-line subhead layout.
            cell.toSubhead(textFirst = item.name)
        }
        // The right button is set at the end of every full bind, so a recycled cell never keeps
        // the previous item's button.
        bindState(item, holder)
    }

    private fun bindState(
        item: SigningSideUi,
        holder: ViewHolder
    ) {
        val cell = holder.cell
        // Only SMS and SENT show a text button. SMS shows the repeat-SMS label and SENT shows the
        // sent label. Any other value, including null, shows nothing.
        cell.itemRightFirst = when (item.statusVerify) {
            StatusVerify.SMS -> CellV2Item.Button(
                text = cell.context.getString(R.string.shared_repeat_sms),
                style = ButtonStyle.Text
            )
            StatusVerify.SENT -> CellV2Item.Button(
                text = cell.context.getString(R.string.shared_sent),
                style = ButtonStyle.Text
            )
            else -> CellV2Item.None
        }
        // A cell with a button gets an empty right margin, and a cell without one gets the
        // spacing_h margin.
        cell.setItemsRightMargin(when(item.statusVerify) {
            StatusVerify.SMS, StatusVerify.SENT -> R.dimen.spacing_empty
            else -> R.dimen.spacing_h
        })
        cell.decorateItemButton(CellV2ItemPlace.RIGHT_FIRST) {
            // The button is clickable only in the SMS state. In SENT it is shown but disabled.
            setEnabled(item.statusVerify == StatusVerify.SMS)
            setOnClickListener {
                // With a null listener the click does nothing.
                listener?.onSendSmsClick(item = item)
            }
        }
    }

    interface Listener {
        fun onSendSmsClick(item: SigningSideUi)
    }

    /**
     * Holds the single cell view, so binds reach it without looking up child views.
     */
    class ViewHolder(val cell: CellViewV2) : RecyclerView.ViewHolder(cell)

    companion object

}
