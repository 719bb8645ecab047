/*
 * Renders SingleLineSelectedItem rows as tappable text, with a tinted check icon at the end when
 * the item is selected. A tap reports the item with the inverse of its isSelected flag. The row's
 * look changes only when the adapter binds it again with new data.
 */
package com.veltario.coreandroid.recycler.selectadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.uikit.extensions.applyTint

class SingleSelectDelegate(private val onItemCheckedListener: (SingleLineSelectedItem, Boolean) -> Unit) : EasyDelegate<Any, SingleLineSelectedItem, SingleSelectViewHolder>()
{
    override fun onBindViewHolder(item: SingleLineSelectedItem, holder: SingleSelectViewHolder, payloads: List<Any>)
    {
        holder.singleRowTxt.text = item.text
        // The lambda captures the item as bound now, so it sends the negation of that bind-time
        // flag; for example, a selected item sends false.
        holder.singleRowTxt.setOnClickListener { onItemCheckedListener(item, !item.isSelected) }

        val drawable = AppCompatResources.getDrawable(holder.itemView.context, R.drawable.ic_round_check)
        val checkImg = if (item.isSelected)
        {
            drawable
        } else
        {
            null
        }
        // mutate() gives this row its own drawable state, so the tint does not spread to other
        // users of the same resource.
        val checkDrawable = checkImg?.mutate()
        if (checkDrawable != null)
        {

            checkDrawable.applyTint(ColorDesc.Attribute(R.attr.colorSingleSelectCheck).create(holder.itemView.context))
        }
        holder.singleRowTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, checkDrawable, null)
    }

    override fun isForViewType(item: Any): Boolean
    {
        return item is SingleLineSelectedItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): SingleSelectViewHolder
    {
        val singleSelectView = LayoutInflater.from(parent.context).inflate(R.layout.row_single_line_select, parent, false)
        return SingleSelectViewHolder(singleSelectView)
    }
}
