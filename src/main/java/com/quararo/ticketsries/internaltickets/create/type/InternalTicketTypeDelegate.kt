/*
 * Builds and binds one cell row per internal task type, showing the type's name with a radio
 * button on the right. A type whose infoStringRes is null is enabled, and checking its radio
 * button reports it to the Listener. A type carrying an info string is drawn disabled, with that
 * string as smaller secondary text and its click listener cleared.
 */
package com.quararo.ticketsries.internaltickets.create.type

import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources

import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.models.data.internaltickets.InternalTaskTypeUi
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.setControlCheckedListener
import com.veltario.uikit.controls.ControlStyle
import com.quararo.ticketsries.R

class InternalTicketTypeDelegate(
    private val listener: Listener
) : EasyDelegate<InternalTaskTypeUi, InternalTaskTypeUi, InternalTicketTypeViewHolder>() {

    /**
     * Accepts every item, since it is the only delegate the adapter is built with.
     */
    override fun isForViewType(item: InternalTaskTypeUi): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup): InternalTicketTypeViewHolder {
        val view = CellViewV2.make(
            parent.context,
            R.style.CellV2OneTextUnit_Subhead,
            {
                background = AppCompatResources.getDrawable(
                    context,
                    R.drawable.selectable_row_background
                )
                // The radio control goes in the RIGHT_SECOND slot, which onBindViewHolder later
                // decorates to reflect item.isSelected.
                setItemRightSecond(CellV2Item.Control(ControlStyle.RadioButton))
            })
        return InternalTicketTypeViewHolder(view)
    }

    override fun onBindViewHolder(
        item: InternalTaskTypeUi,
        holder: InternalTicketTypeViewHolder,
        payloads: List<Any>
    ) {
        with(holder.view) {
            decorateItemControl(CellV2ItemPlace.RIGHT_SECOND) { setChecked(item.isSelected) }
            decorateTextFirst { setText(item.nameTextRes) }
            // A non-null infoStringRes marks the disabled case; null means the type can be chosen.
            isEnabled = item.infoStringRes == null
            if (isEnabled) {
                // Rows are recycled, so secondary text left on from an earlier disabled item is
                // switched off here.
                setTextSecondEnabled(false)
                setControlCheckedListener { _, isChecked ->
                    if (isChecked) {
                        // Only checking reports the type; an uncheck never reaches the listener.
                        listener.onTypeClick(item)
                    }
                }
            } else {
                setTextSecondEnabled(true) {
                    setTextAppearance(R.style.Tiny_Secondary)
                    item.infoStringRes?.let { setText(it) }
                }
                setOnClickListener(null)
            }
        }
    }

    interface Listener {

        fun onTypeClick(selectedType: InternalTaskTypeUi)
    }
}
