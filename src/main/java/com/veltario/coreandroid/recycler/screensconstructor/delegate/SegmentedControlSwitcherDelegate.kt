/*
 * Shows a segmented control inside a padded frame and reports segment taps with the element's key.
 * On bind, the click listener is first replaced by a no-op. Mode, items and selection are applied
 * next, and only then is the real listener attached. Any callback fired while the selection is
 * restored therefore reaches the no-op instead of the listener.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.SegmentedControlSwitcherElement
import com.core.stuffs.contorls.BaseSegmentItem
import com.veltario.uikit.controls.segmented.SegmentedControlView
import com.veltario.uikit.extensions.applyPadding

/**
 * Shows a SegmentedControlSwitcherElement as a segmented control with its items and selection; a
 * segment that gets selected goes to the listener with the element's key.
 */
class SegmentedControlSwitcherDelegate(private val listener: Listener?) :
    EasyDelegate<Any, SegmentedControlSwitcherElement, SegmentedControlSwitcherDelegate.SegmentedHolder>() {

    override fun isForViewType(item: Any): Boolean = item is SegmentedControlSwitcherElement

    override fun onCreateViewHolder(parent: ViewGroup): SegmentedHolder {
        val control = SegmentedControlView(parent.context).apply {
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        }
        val container = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            addView(control)
        }
        return SegmentedHolder(container, control)
    }

    override fun onBindViewHolder(item: SegmentedControlSwitcherElement, holder: SegmentedHolder, payloads: List<Any>) {
        // The bottom padding comes from the element; the sides use the fixed spacing_h.
        holder.itemView.applyPadding(start = R.dimen.spacing_h, end = R.dimen.spacing_h, bottom = item.marginBottom)
        holder.control.apply {
            setOnSegmentClickListener { _, _ -> }
            // A null mode keeps whatever mode the control already has, which on a recycled holder
            // may come from an earlier item.
            item.segmentsMode?.let { setMode(it) }
            setItems(item.items)
            // A single selectedItem and a list of selectedItems may both be given; every one of
            // them is selected.
            item.selectedItem?.let { setSelect(it, true) }
            item.selectedItems?.forEach { setSelect(it, true) }
            // A deselection is reported only in multi-select mode; in single-select mode a tap
            // that leaves the segment unselected is ignored.
            setOnSegmentClickListener { segment, isSelected ->
                if (isSelected || item.isMultiSelect) listener?.onSegmentChanged(segment, item.key)
            }
        }
    }

    class SegmentedHolder(view: FrameLayout, val control: SegmentedControlView) : RecyclerView.ViewHolder(view)

    interface Listener {
        fun onSegmentChanged(item: BaseSegmentItem, key: ScreenElementKey?)
    }
}
