/*
 * Lays toggle buttons in a horizontal row inside a scroll view with no scroll bar. Each bind pads
 * the scroll view from the element and removes every old button. It then builds one new toggle per
 * entry in listButtons, so the row always matches the current element. A tap reports the entry's
 * key with the opposite of the button's current selection; this code does not change the button's
 * own selection.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate.button

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.ButtonsToggleSliderElement
import com.veltario.uikit.buttons.ButtonStyle
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.applyPadding

/**
 * A row of toggle buttons that scrolls sideways; a tap sends the button's key and its new checked
 * state to the listener.
 */
class ButtonToggleSliderDelegate(private val listener: Listener?) :
    EasyDelegate<Any, ButtonsToggleSliderElement, ButtonToggleSliderDelegate.ToggleSliderHolder>() {

    override fun isForViewType(item: Any): Boolean = item is ButtonsToggleSliderElement

    override fun onCreateViewHolder(parent: ViewGroup): ToggleSliderHolder {
        val row = LinearLayout(parent.context).apply { orientation = LinearLayout.HORIZONTAL }
        val scroll = HorizontalScrollView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            isHorizontalScrollBarEnabled = false
            // With clipToPadding off, buttons scroll through the padding area instead of being cut
            // off at its edge.
            clipToPadding = false
            addView(row)
        }
        return ToggleSliderHolder(scroll, row)
    }

    override fun onBindViewHolder(item: ButtonsToggleSliderElement, holder: ToggleSliderHolder, payloads: List<Any>) {
        holder.itemView.applyPadding(
            start = item.paddingLeft, top = item.paddingTop, end = item.paddingRight, bottom = item.paddingBottom
        )
        // Old buttons are dropped first; otherwise a recycled holder would add the new toggles
        // after those of a previous item.
        holder.row.removeAllViews()
        item.listButtons.forEachIndexed { index, toggle ->
            val button = ButtonView.make(holder.row.context, ButtonStyle.Toggle) {
                it.setText(toggle.text.getText(it.context))
                it.isSelected = toggle.isSelected
                // The reported state is the inverse of isSelected at tap time: a selected button
                // reports false, an unselected one true.
                it.setOnClickListener { view ->
                    listener?.onToggleButtonClickListener(toggle.key, !view.isSelected)
                }
            }
            holder.row.addView(button)
            // Every button except the first gets a start margin of spacing_m, so the first sits
            // flush against the padding.
            if (index > 0) button.applyMargins(start = R.dimen.spacing_m)
        }
    }

    class ToggleSliderHolder(view: HorizontalScrollView, val row: LinearLayout) : RecyclerView.ViewHolder(view)

    interface Listener {
        fun onToggleButtonClickListener(key: ScreenElementKey?, isChecked: Boolean)
    }
}
