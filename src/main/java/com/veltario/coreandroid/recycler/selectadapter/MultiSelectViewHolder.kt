/*
 * Holds one check box row and rebinds it to an item and a toggle callback.
 */
package com.veltario.coreandroid.recycler.selectadapter

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.veltario.coreandroid.R

class MultiSelectViewHolder(view: View) : RecyclerView.ViewHolder(view)
{
    private val checkBox: CheckBox = view.findViewById(R.id.check_box)
    fun bind(item: SingleLineSelectedItem, listener: (SingleLineSelectedItem, Boolean) -> Unit) {
        // Detaching the old listener first stops the isChecked assignment below from firing the
        // previous item's callback on a recycled row.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.text = item.text
        checkBox.isChecked = item.isSelected
        checkBox.setOnCheckedChangeListener { _, isChecked -> listener(item, isChecked) }
    }
}
