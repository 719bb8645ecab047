/*
 * Builds the row view for each rate item and fills it. It inflates the row layout into a
 * MortgageConditionViewHolder and copies the item's text values into the cells. The extra rate
 * cell is shown only when its value has text. The bank rate cell's divider is switched on and off
 * together with it.
 */
package com.quararo.mortgageui.conditions.interesrates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.mortgage.program.InteresRatesSimpleView
import com.core.stuffs.android.recycler.AdapterDelegate
import com.core.stuffs.android.view.inflate
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.quararo.mortgageui.R

class MortgageInteresRatesDelegate : AdapterDelegate<List<InteresRatesSimpleView>>() {
    /**
     * Claims every position, so this single delegate draws all rows.
     */
    override fun isForViewType(items: List<InteresRatesSimpleView>, position: Int): Boolean {
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MortgageConditionViewHolder(parent.inflate(R.layout.item_interest_rates))
    }

    override fun onBindViewHolder(
        items: List<InteresRatesSimpleView>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val item = items[position]
        // The cast holds because onCreateViewHolder here only creates this holder type.
        val itemHolder = (holder as MortgageConditionViewHolder)
        itemHolder.firstPayment.decorateTextSecond {
            setText(item.firstPayment)
        }
        itemHolder.term.decorateTextSecond {
            setText(item.term)
        }
        itemHolder.bankRate.decorateTextSecond {
            setText(item.bankRate)
        }

        val veltarioRates = item.veltarioRates
        // Null and empty strings both take the else branch. Both branches set the divider and the
        // visibility, so a reused row never keeps the previous item's state.
        if (!veltarioRates.isNullOrEmpty()) {
            itemHolder.bankRate.setDividerEnabled(true)
            itemHolder.veltarioRates.setVisible()

            itemHolder.veltarioRates.decorateTextSecond {
                setTextColor(ColorDesc.systemSuccess)
                setText(item.veltarioRates)
            }
        } else {
            itemHolder.bankRate.setDividerEnabled(false)
            itemHolder.veltarioRates.setGone()
        }
    }
}
