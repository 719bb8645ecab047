/*
 * Creates list rows for DatePickerElement items by inflating the item_date_picker layout against
 * the parent. The adapter routes items here through isForViewType.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.DatePickerElement

class DatePickerDelegate : EasyDelegate<Any, DatePickerElement, DatePickerDelegate.DatePickerHolder>() {

    override fun isForViewType(item: Any): Boolean = item is DatePickerElement

    override fun onCreateViewHolder(parent: ViewGroup): DatePickerHolder {
        // Inflating against the parent gives the row layout params suited to the list.
        val view = parent.inflate(R.layout.item_date_picker)
        return DatePickerHolder(view)
    }

    override fun onBindViewHolder(item: DatePickerElement, holder: DatePickerHolder, payloads: List<Any>) {

    }

    /**
     * The holder keeps the view private, so outside code reaches it only through itemView.
     */
    class DatePickerHolder(private val view: View) : RecyclerView.ViewHolder(view)
}
