/*
 * Binds a CheckBoxElement to a single-line check box. Its text comes from a string resource and
 * its checked state from the element.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckBoxElement

class CheckBoxDelegate(listener: Listener?) : EasyDelegate<Any, CheckBoxElement, CheckBoxDelegate.CheckBoxHolder>() {

    override fun isForViewType(item: Any): Boolean = item is CheckBoxElement

    override fun onCreateViewHolder(parent: ViewGroup): CheckBoxHolder {
        return CheckBoxHolder(parent.inflate(R.layout.row_single_line_check_box))
    }

    override fun onBindViewHolder(
        item: CheckBoxElement,
        holder: CheckBoxHolder,
        payloads: List<Any>
    ) {
        with(holder.checkBox) {
            // The old listener is detached first, so setting isChecked on a recycled holder cannot
            // fire a listener left from an earlier bind.
            setOnCheckedChangeListener(null)
            isSingleLine = true
            // titleRes must be a valid string resource id, because getString throws otherwise.
            text = this.resources.getString(item.titleRes)
            isChecked = item.isChecked
            // Checked state changes are not handled
            setOnCheckedChangeListener { _, _ ->
            }
        }
    }

    class CheckBoxHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox: CheckBox = itemView.findViewById(R.id.check_box)
    }

    interface Listener
}
