/*
 * Binds LawyerOnlineContractInfoUi entries of a mixed RecyclerView list to a cell with a checkbox
 * and an edit icon, and reports taps through Listener. A full bind sets up the controls, text and
 * click handlers. A bind carrying the CHANGE_STATE payload only updates the check mark. A
 * participant without a phone gets a disabled checkbox, a hint line and no row click.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.delegates

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.models.data.ticket.lawyer.onlinecontract.LawyerOnlineContractInfoUi
import com.veltario.objectsui.R
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.internal.TouchTarget
import com.veltario.uikit.cell.setControlChecked
import com.veltario.uikit.cell.toSubhead
import com.veltario.uikit.cell.toSubheadTiny
import com.veltario.uikit.controls.ControlStyle

/**
 * listener may be null, and every tap is then ignored.
 */
class LawyerCheckBoxParticipantsDelegate(val listener: Listener?)
    : EasyDelegate<Any, LawyerOnlineContractInfoUi, LawyerCheckBoxParticipantsDelegate.ViewHolder>() {

    override fun isForViewType(item: Any): Boolean = item is LawyerOnlineContractInfoUi

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val content = CellViewV2.make(parent.context, R.style.CellV2Common) {
            background = AppCompatResources.getDrawable(
                context,
                R.drawable.selectable_row_background
            )
        }
        return ViewHolder(content)
    }

    override fun onBindViewHolder(
        item: LawyerOnlineContractInfoUi,
        holder: ViewHolder,
        payloads: List<Any>
    ) {
        // A payload list holding CHANGE_STATE skips rebuilding text and handlers; an empty list or
        // any other payload gives a full bind.
        if (payloads.contains(CHANGE_STATE))
            bindSelected(item, holder)
        else bindDefault(item, holder)
    }

    private fun bindDefault(item: LawyerOnlineContractInfoUi, holder: ViewHolder) {
        val cell: CellViewV2 = holder.cell
        // This one flag drives the checkbox's enabled state, the text layout, the row click and
        // the check mark below.
        val isPhoneFilled = item.hasPhone()
        cell.apply {
            setItemLeft(CellV2Item.Control(ControlStyle.CheckBox, TouchTarget.SIZE_48))
            setItemRightFirst(CellV2Item.IconRes(R.drawable.ic_edit, ColorDesc.accentNormal, TouchTarget.SIZE_48))
            decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST){
                // The edit icon reports taps even when no phone is filled.
                setMonkeyOnClickListener {
                    listener?.onEditClick(item)
                }

            }
            decorateItemControl(CellV2ItemPlace.LEFT) {
                // The checkbox and the row both report a toggle through the same callback.
                setEnabled(isPhoneFilled)
                setMonkeyOnClickListener {
                    listener?.onCheckedParticipantsListener(item)
                }
            }
            if (isPhoneFilled) {
                toSubhead(item.name)
            } else toSubheadTiny(
                item.name,
                textSecond = context.getString(R.string.shared_phone_number_not_filled)
            )
            // No phone means the box is shown unchecked, even when item.isChecked is true.
            setControlChecked(item.isChecked && isPhoneFilled)
        }

        if (isPhoneFilled) {
            // Taps repeated within 2 seconds are ignored
            cell.setOnClickListener(object : View.OnClickListener {
                // A new listener, with lastClickTime at 0, is made on each full bind. Example: a
                // tap at 10000 ms elapsed is accepted, a tap at 11500 ms is ignored (1500 < 2000),
                // and a tap at 12100 ms is accepted.
                private var lastClickTime = 0L

                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    listener?.onCheckedParticipantsListener(item)
                }
            })
        } else {
            // This clears a handler left on a recycled holder by an earlier participant who had a
            // phone.
            cell.setOnClickListener(null)
        }

        // View.setOnClickListener makes the view clickable even when it is given null, so this
        // resets clickability to match the phone state.
        cell.isClickable = isPhoneFilled
    }

    private fun bindSelected(item: LawyerOnlineContractInfoUi, holder: ViewHolder) {
        // The text and handlers from the last full bind stay as they are.
        holder.cell.setControlChecked(item.isChecked)
    }

    class ViewHolder(val cell: CellViewV2) : RecyclerView.ViewHolder(cell)

    companion object {
        /**
         * This is the payload token that callers pass with notifyItemChanged to ask for a
         * check-mark-only update.
         */
        const val CHANGE_STATE = "CHANGE_STATE"
    }

    interface Listener {
        fun onCheckedParticipantsListener(item: LawyerOnlineContractInfoUi)

        fun onEditClick(item: LawyerOnlineContractInfoUi)
    }

}
