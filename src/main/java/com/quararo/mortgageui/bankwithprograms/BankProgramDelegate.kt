/*
 * Binds BankProgramsUi items to the item_bank_program row inside an EasyAdapter list. The adapter
 * asks isForViewType about each item and builds holders through onCreateViewHolder.
 * onBindViewHolder then fills the bank rows, the optional us rows, the title, the description and
 * a click handler. A null or empty usBet hides the us section and its divider. Every rate and
 * payment text passes through makeBankValueText, which adds the filter_from_value wording when an
 * item has more than one interest rate.
 */
package com.quararo.mortgageui.bankwithprograms

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.mortgage.bankprograms.BankProgramsUi
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.core.stuffs.string.empty
import com.veltario.uikit.BankInterestRow
import com.veltario.uikit.ReadMoreTextView
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.divider.DividerView
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.quararo.mortgageui.R

class BankProgramDelegate(private val listener: BankProgramsListener) :
    EasyDelegate<Any, BankProgramsUi, BankProgramDelegate.ViewHolder>() {

    /**
     * Receives the programId of the tapped row. The delegate holds only this reference and no
     * other state.
     */
    interface BankProgramsListener {
        fun onBankProgramClick(id: Long)
    }

    override fun isForViewType(item: Any): Boolean {
        return item is BankProgramsUi
    }

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(parent.inflate(R.layout.item_bank_program))

    /**
     * Every view, including the section visibility, is set on each bind, because a recycled holder
     * still carries the previous item's state.
     */
    override fun onBindViewHolder(item: BankProgramsUi, holder: ViewHolder, payloads: List<Any>) {
        val context = holder.mainContainer.context
        with(holder) {
            // The click listener is replaced on each bind so that a reused row reports the current
            // item's id.
            mainContainer.setOnClickListener {
                listener.onBankProgramClick(item.programId)
            }

            // Inside with(holder), this local shadows holder.usBet, which is why the row widgets
            // below are reached through holder explicitly. usPayment is still filled even when the
            // section is hidden.
            val usBet = item.usBet
            if (usBet.isNullOrEmpty()) {
                divider.setGone()
                container.setGone()
            } else {
                divider.setVisible()
                container.setVisible()
            }

            val countOfInterestRates = item.countOfInterestRates
            holder.usBet.setText(
                makeBankValueText(
                    value = usBet,
                    countOfInterestRates = countOfInterestRates,
                    context = context
                )
            )

            holder.usPayment.setText(
                makeBankValueText(
                    value = item.usPayment,
                    countOfInterestRates = item.countOfInterestRates,
                    context = context
                )
            )

            holder.bankBet.setText(
                makeBankValueText(
                    value = item.bankBet,
                    countOfInterestRates = item.countOfInterestRates,
                    context = context
                )
            )

            holder.bankPayment.setText(
                makeBankValueText(
                    value = item.bankPayment,
                    countOfInterestRates = item.countOfInterestRates,
                    context = context
                )
            )

            holder.programTitle.decorateTextFirst {
                setText(item.programTitle ?: String.empty())
            }
            holder.programDescription.setText(item.programDescription ?: String.empty())
        }
    }

    /**
     * Example: value "7.5" with countOfInterestRates 3 formats R.string.filter_from_value with
     * "7.5". With a count of 1 or 0, it returns "7.5" unchanged. A null value first becomes an
     * empty string, and that empty string is still formatted when the count is above 1.
     */
    private fun makeBankValueText(value: String?, countOfInterestRates: Int, context: Context): String {
        var text = value ?: String.empty()
        if (countOfInterestRates > 1) {
            text = context.getString(R.string.filter_from_value, text)
        }
        return text
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mainContainer: LinearLayout = view.findViewById(R.id.mainContainer)
        val container: LinearLayout = view.findViewById(R.id.usProgram)
        val usBet: BankInterestRow = view.findViewById(R.id.usBet)
        val usPayment: BankInterestRow = view.findViewById(R.id.usPayment)
        val divider: DividerView = view.findViewById(R.id.divider)

        val bankBet: BankInterestRow = view.findViewById(R.id.bankBet)
        val bankPayment: BankInterestRow = view.findViewById(R.id.bankPayment)

        val programTitle: CellViewV2 = view.findViewById(R.id.programTitle)
        val programDescription: ReadMoreTextView = view.findViewById(R.id.programDescription)
    }
}
