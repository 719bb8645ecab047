/*
 * Binds internal ticket types into radio-button rows of a recycler list and reports the chosen
 * type to a listener. Each row is built once in onCreateViewHolder and refilled in
 * onBindViewHolder. A type that already has another child ticket gets a disabled row with an
 * explanatory second line and no selection callback.
 */
package com.quararo.ticketsries.internalticketsold.create.type

import android.view.ViewGroup

import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.setControlCheckedListener
import com.veltario.uikit.controls.ControlStyle
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.internal.InternalTicketTypeUi

import androidx.appcompat.content.res.AppCompatResources

class InternalTicketTypeDelegate(
	private val listener: Listener
) : EasyDelegate<InternalTicketTypeUi, InternalTicketTypeUi, InternalTicketTypeViewHolder>() {

	interface Listener {
		fun onTypeClick(selectedType: InternalTicketTypeUi)
	}

	override fun onCreateViewHolder(parent: ViewGroup): InternalTicketTypeViewHolder {
		return InternalTicketTypeViewHolder(
			CellViewV2.make(parent.context, R.style.CellV2OneTextUnit_Subhead) {
				// The radio button sits in the right-second slot, which onBindViewHolder later
				// decorates with the item's checked state.
				background = AppCompatResources.getDrawable(context, R.drawable.selectable_row_background)
				itemRightSecond = CellV2Item.Control(ControlStyle.RadioButton)
			}
		)
	}

	override fun onBindViewHolder(
		item: InternalTicketTypeUi,
		holder: InternalTicketTypeViewHolder,
		payloads: List<Any>
	) {
		holder.view.apply {
			decorateItemControl(CellV2ItemPlace.RIGHT_SECOND) {
				setChecked(item.isSelected)
			}
			decorateTextFirst { setText(item.type.stringRes) }

			isEnabled = !item.hasOtherChildTicket

			if (isEnabled) {
				setTextSecondEnabled(false)
				// Only a change to checked reports the item, and unchecking is ignored.
				setControlCheckedListener { _, _checked -> if (_checked) listener.onTypeClick(item) }
			} else {
				setTextSecondEnabled(true) {
					setTextAppearance(R.style.Tiny_Secondary)
					setText(item.type.hasTicketStringRes)
				}
				setOnClickListener(null)
			}
		}
	}

	/**
	 * Accepts every item, so this delegate claims all items it is offered.
	 */
	override fun isForViewType(item: InternalTicketTypeUi): Boolean = true
}
