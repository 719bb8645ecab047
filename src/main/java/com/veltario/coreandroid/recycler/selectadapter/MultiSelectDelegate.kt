/*
 * Renders SingleLineSelectedItem rows as check boxes. The delegate inflates each row, sets the
 * check box's single-line mode once per created holder, and passes each bind to
 * MultiSelectViewHolder along with the listener. That listener receives the item and its new
 * checked state.
 */
package com.veltario.coreandroid.recycler.selectadapter

import android.view.ViewGroup
import android.widget.CheckBox
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.coreandroid.R

class MultiSelectDelegate(private val onItemCheckedListener: (SingleLineSelectedItem, Boolean) -> Unit,
                          private val isSingleLineItem: Boolean) : EasyDelegate<Any, SingleLineSelectedItem, MultiSelectViewHolder>()
{
    override fun isForViewType(item: Any): Boolean
    {
        return item is SingleLineSelectedItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): MultiSelectViewHolder
    {
        val multiSelectView = parent.inflate(R.layout.row_single_line_check_box, false)
        val  multiSelectHolder = MultiSelectViewHolder(multiSelectView)
        // This is set at creation rather than per bind, since the flag stays fixed for the
        // delegate's lifetime.
        multiSelectHolder.itemView.findViewById<CheckBox>(R.id.check_box).isSingleLine = isSingleLineItem
        return multiSelectHolder
    }

    override fun onBindViewHolder(item: SingleLineSelectedItem, holder: MultiSelectViewHolder, payloads: List<Any>)
    {
        holder.bind(item, onItemCheckedListener)
    }
}
