/*
 * Draws one comparison row from an ObjectCompareItem. The item's name goes into the title, and its
 * two object values go into a table view that shows them side by side. The delegate claims every
 * ObjectCompareItem in the list.
 */
package com.veltario.objectsui.estate.objectcompare.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.models.data.estate.objectcompare.ObjectCompareItem
import com.veltario.objectsui.R
import com.veltario.uikit.table.text.TableTextItemView
import com.veltario.uikit.text.ProximaTextView

class CompareObjectsDelegate : EasyDelegate<Any, ObjectCompareItem, CompareObjectsDelegate.ViewHolder>() {

    override fun isForViewType(item: Any): Boolean = item is ObjectCompareItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(parent.inflate(R.layout.item_compare_object))

    /**
     * Payloads are ignored, so every bind rewrites both views in full, whether or not the values
     * changed.
     */
    override fun onBindViewHolder(item: ObjectCompareItem, holder: ViewHolder, payloads: List<Any>) {
        holder.title.text = item.name
        holder.table.setText(item.firstObject, item.secondObject)
    }

    /**
     * Looks up the views once when the holder is created, so later binds do not search the layout
     * again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: ProximaTextView = view.findViewById(R.id.title)
        val table: TableTextItemView = view.findViewById(R.id.table)
    }
}
