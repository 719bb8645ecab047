/*
 * Shows a SingleLineElement in a SingleLineView that is built in code, full width and with a
 * selectable row background. Binding applies the element's text style first, then a string
 * resource or plain text, then any optional drawables and tints. Last, it sets or clears the click
 * handler, which reports the element key to the optional listener.
 */
package com.veltario.filter.filteradapter.delegates

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.filter.R
import com.veltario.filter.filteradapter.FilterFieldsListener
import com.veltario.filter.filteradapter.elements.SingleLineElement
import com.veltario.uikit.SingleLineView

class SingleLineDelegate(private val listener: FilterFieldsListener?) :
    EasyDelegate<Any, SingleLineElement, SingleLineDelegate.SingleLineHolder>() {

    override fun isForViewType(item: Any): Boolean {
        return item is SingleLineElement
    }

    override fun onCreateViewHolder(parent: ViewGroup): SingleLineHolder {
        val view = SingleLineView(parent.context).apply {
            layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundResource(R.drawable.selectable_row_background)
        }
        return SingleLineHolder(view)
    }

    override fun onBindViewHolder(
        item: SingleLineElement,
        holder: SingleLineHolder,
        payloads: List<Any>
    ) {
        holder.view.apply {
            setTextAppearance(item.textStyleRes)
            // When the element has both, the string resource is used and the plain text is
            // ignored.
            if (item.textRes != null) {
                setText(item.textRes as Int)
            } else {
                text = item.text
            }

            // Drawables and tints are set only when the element has them. A null value leaves the
            // view as it is.
            item.afterTextDrawable?.let {
                setAfterTextDrawable(it)
            }
            item.afterTextDrawableTint?.let {
                setAfterTextIconColor(it.create(context))
            }

            item.beforeTextDrawable?.let {
                setBeforeTextDrawable(it)
                beforeText = 1
            }
            item.beforeTextDrawableTint?.let {
                setBeforeTextIconColor(it.create(context))
            }

            // Clicks are reported only when the element is clickable and a listener was supplied.
            // Otherwise the handler is removed and clickability is turned off afterwards, because
            // Android's setOnClickListener makes the view clickable even when it is passed null.
            if (item.isClickable && listener != null) {
                setOnClickListener {
                    listener.onSingleLineClick(item.key)
                }
            } else {
                setOnClickListener(null)
                isClickable = false
            }
        }
    }

    class SingleLineHolder(val view: SingleLineView) : RecyclerView.ViewHolder(view)
}
