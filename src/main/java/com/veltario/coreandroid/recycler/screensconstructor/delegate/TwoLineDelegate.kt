/*
 * Binds a TwoLineView from the element: text appearances, title and subtitle, the required mark,
 * the after-text icon and the error icon, then each click handler. Each of the four handlers is
 * either set or cleared on every bind, so a recycled view keeps none from its previous item. None
 * of them is set without a listener.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.TwoLineElement
import com.veltario.uikit.TwoLineView

/**
 * Shows a TwoLineElement as a title over a subtitle, with an optional icon after the text and an
 * error icon. Clicks reach the listener only where the element allows them.
 */
class TwoLineDelegate(private val listener: Listener?) :
    EasyDelegate<Any, TwoLineElement, TwoLineDelegate.TwoLineHolder>() {

    override fun isForViewType(item: Any): Boolean = item is TwoLineElement

    override fun onCreateViewHolder(parent: ViewGroup): TwoLineHolder {
        val view = TwoLineView(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        }
        return TwoLineHolder(view)
    }

    override fun onBindViewHolder(item: TwoLineElement, holder: TwoLineHolder, payloads: List<Any>) {
        holder.view.apply {
            setTitleAppearance(item.titleStyleRes)
            setTextAppearance(item.subtitleStyleRes)
            // A title resource wins over the plain title; without a resource the plain title,
            // possibly null, is set. The subtitle follows the same rule.
            item.titleRes?.let { setTitle(it) } ?: run { title = item.title }
            item.subtitleRes?.let { setText(it) } ?: run { text = item.subtitle }
            if (item.isRequired) setRequired()

            // A filled drawable description is preferred over the plain icon resource; with
            // neither, null is passed and the icon is removed.
            val afterDrawable = item.filledDrawableDesc?.create(context)
                ?: item.iconRes?.let { context.getDrawable(it) }
            setAfterTextDrawable(afterDrawable)
            (item.iconTintRes ?: item.filledColorDesc).let { setAfterTextIconDesc(it) }
            setErrorDrawable(item.errorDrawableDesc, item.errorColorDesc)

            // Only clickable rows get the selectable background. setOnClickListener marks a view
            // clickable even when given null, so isClickable must be reset after it.
            if (item.isClickable && listener != null) {
                setBackgroundResource(R.drawable.selectable_row_background)
                setOnClickListener { listener.onTwoLineClick(item) }
            } else {
                setOnClickListener(null)
                isClickable = false
            }
            if (item.isLongClickable && listener != null) {
                // Returning true consumes the long press, so no ordinary click follows it.
                setOnLongClickListener {
                    listener.onLongClick(item)
                    true
                }
            } else {
                setOnLongClickListener(null)
            }
            if (item.isIconClickable && listener != null) {
                setOnAfterTextIconClick { listener.onAfterTextIconClick(item) }
            } else {
                clearOnAfterTextIconClick()
            }
            // The error icon responds to taps whenever a listener exists; the element has no flag
            // for it.
            if (listener != null) setOnErrorIconClickListener { listener.onErrorIconClick(item) } else clearOnErrorIconClick()
        }
    }

    class TwoLineHolder(val view: TwoLineView) : RecyclerView.ViewHolder(view)

    interface Listener {
        fun onTwoLineClick(element: TwoLineElement)
        fun onLongClick(element: TwoLineElement)
        fun onAfterTextIconClick(element: TwoLineElement)
        fun onErrorIconClick(element: TwoLineElement)
    }
}
