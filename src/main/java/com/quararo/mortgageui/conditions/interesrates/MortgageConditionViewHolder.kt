/*
 * Holds the four cell views of one rate row, found by id once when the holder is made, so that
 * binding a reused row does not search the view tree again.
 */
package com.quararo.mortgageui.conditions.interesrates

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.cell.CellViewV2
import com.quararo.mortgageui.R

class MortgageConditionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val firstPayment: CellViewV2 = view.findViewById(R.id.first_payment)
    val term: CellViewV2 = view.findViewById(R.id.term)
    val bankRate: CellViewV2 = view.findViewById(R.id.bank_rate)
    val veltarioRates: CellViewV2 = view.findViewById(R.id.veltarioRates)
}
