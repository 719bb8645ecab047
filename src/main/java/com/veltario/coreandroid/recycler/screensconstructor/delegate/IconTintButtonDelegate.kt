/*
 * Shows each IconTintButtonElement as a SingleLineView row with text, optional icons before and
 * after it with optional tints, and a click sent to an optional Listener. onCreateViewHolder makes
 * only a bare full-width row. onBindViewHolder then sets the style, text, icons and click state
 * from the element each time. Because every property is set again on each bind, a recycled row
 * takes none of its look from the element it showed before.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.IconTintButtonElement
import com.veltario.uikit.SingleLineView
import com.core.stuffs.android.recycler.EasyDelegate

class IconTintButtonDelegate(private val listener: Listener?) :
    EasyDelegate<Any, IconTintButtonElement, IconTintButtonDelegate.IconTintButtonHolder>() {

    override fun isForViewType(item: Any): Boolean {
        return item is IconTintButtonElement
    }

    override fun onCreateViewHolder(parent: ViewGroup): IconTintButtonHolder {
        val view = SingleLineView(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            setBackgroundResource(R.drawable.selectable_row_background)
        }
        return IconTintButtonHolder(view)
    }

    override fun onBindViewHolder(item: IconTintButtonElement, holder: IconTintButtonHolder, payloads: List<Any>) {
        holder.view.apply {
            // The text appearance comes from the element on every bind, so rows with different
            // styles can share holders.
            setTextAppearance(item.textStyleRes)
            // textRes wins when present. Only when it is null is the plain text assigned.
            item.textRes?.let { setText(it) } ?: run { text = item.text }
            // Each tint is applied only when the element supplies it. An icon the element lacks is
            // cleared, so a recycled row does not keep the previous element's one.
            item.afterTextDrawable?.let { setAfterTextDrawable(it) } ?: setAfterTextDrawable(null)
            item.afterTextDrawableTint?.let { setAfterTextIconColorDesc(it) }
            item.beforeTextDrawable?.let { setBeforeTextDrawable(it) } ?: setBeforeTextDrawable(null)
            item.beforeTextDrawableTint?.let { setBeforeTextIconColorDesc(it) }
            beforeText = 1

            // The row is clickable only if the element allows it and a listener exists. A
            // clickable element with a null listener falls into the else branch.
            if (item.isClickable && listener != null) {
                setOnClickListener {
                    listener.onIconTintButtonClick(item)
                }
            } else {
                // In Android, setOnClickListener marks the view clickable even when passed null,
                // so isClickable must be set to false after this call and not before it.
                setOnClickListener(null)
                isClickable = false
            }
        }
    }

    /**
     * The holder exposes the row view so bind can change it directly.
     */
    class IconTintButtonHolder(val view: SingleLineView) : RecyclerView.ViewHolder(view)

    interface Listener {
        fun onIconTintButtonClick(element: IconTintButtonElement)
    }
}
