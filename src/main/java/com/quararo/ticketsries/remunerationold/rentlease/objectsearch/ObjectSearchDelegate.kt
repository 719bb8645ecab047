/*
 * Renders each RentObjectUi as a three-line cell with a radio button and reports when the user
 * checks it. onCreateViewHolder builds the cell layout once per holder. onBindViewHolder fills in
 * the id, client name and address, then sets the radio from item.isSelected. Checking the radio
 * passes the item's id and rental to Listener.
 */
package com.quararo.ticketsries.remunerationold.rentlease.objectsearch

import android.view.ViewGroup

import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.setControlChecked
import com.veltario.uikit.cell.setControlCheckedListener
import com.veltario.uikit.controls.ControlStyle
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.remuneration.rentobject.RentObjectUi

class ObjectSearchDelegate(
    private val listener: Listener
): EasyDelegate<RentObjectUi, RentObjectUi, ObjectCodeSearchViewHolder>() {

    /**
     * Returning true claims every item, so this delegate renders all rows of the adapter.
     */
    override fun isForViewType(item: RentObjectUi) = true

    override fun onCreateViewHolder(parent: ViewGroup): ObjectCodeSearchViewHolder {
        return ObjectCodeSearchViewHolder(
            CellViewV2.make(parent.context, R.style.CellV2ThreeTextUnits_HeadlineBodyBody) {
                setBackgroundResource(R.drawable.selectable_row_background)
                // The radio button sits in the cell's second right-hand slot and is the control
                // that the bind step checks and listens to.
                itemRightSecond = CellV2Item.Control(style = ControlStyle.RadioButton)
            }
        )
    }

    override fun onBindViewHolder(item: RentObjectUi, holder: ObjectCodeSearchViewHolder, payloads: List<Any>) {
        with(holder.view) {
            // getString formats item.id into the shared_id resource text, and the client name is
            // formatted into its own resource on the next line.
            decorateTextFirst { setText(resources.getString(R.string.shared_id, item.id)) }
            decorateTextSecond { setText(resources.getString(R.string.remuneration_client_name, item.clientName)) }
            decorateTextThird { setText(item.address) }
            // The checked state is taken from item.isSelected on every bind, so a recycled cell
            // shows the bound item's selection rather than the previous one.
            setControlChecked(item.isSelected)
            // Only a change to checked is reported, and unchecking calls nothing. Each bind sets a
            // new listener holding the currently bound item's id and rental.
            setControlCheckedListener { _, isChecked ->
                if (isChecked) listener.onObjectClick(item.id, item.rental)
            }
        }
    }

    /**
     * Callers get both values of the chosen row: item.id as objectId and item.rental as rental.
     */
    interface Listener {
        fun onObjectClick(objectId: Long, rental: Long)
    }
}
