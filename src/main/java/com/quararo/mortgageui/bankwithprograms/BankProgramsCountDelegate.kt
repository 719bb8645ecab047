/*
 * Shows a plain String item as the programs-count row, inflated from item_bank_programs_count.
 */
package com.quararo.mortgageui.bankwithprograms

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.uikit.text.ProximaTextView
import com.quararo.mortgageui.R

class BankProgramsCountDelegate : EasyDelegate<Any, String, BankProgramsCountDelegate.ViewHolder>() {

    /**
     * Any String in the list matches here whatever its content, while BankProgramsUi items go to
     * BankProgramDelegate.
     */
    override fun isForViewType(item: Any): Boolean {
        return item is String
    }

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(parent.inflate(R.layout.item_bank_programs_count))

    /**
     * The string is shown as given, with no formatting applied here.
     */
    override fun onBindViewHolder(item: String, holder: ViewHolder, payloads: List<Any>) {
        holder.programsCount.setText(item)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val programsCount: ProximaTextView = view.findViewById(R.id.programsCount)
    }
}
