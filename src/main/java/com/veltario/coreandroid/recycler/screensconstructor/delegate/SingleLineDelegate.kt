/*
 * Binds a SingleLineElement to a single-text CellViewV2, choosing the text, three optional icon
 * slots and click behaviour for each item. An icon slot with no drawable is set to None. Click and
 * long-click reach the Listener only when the element allows them and a listener exists; otherwise
 * the handlers are removed. This lets the same holder be rebound to any element without leftover
 * state from earlier binds.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.SingleLineElement
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.concatWithRequired
import com.veltario.uikit.extensions.setBackgroundColor

class SingleLineDelegate(
    private val listener: Listener?
) : EasyDelegate<Any, SingleLineElement, SingleLineDelegate.SingleLineHolder>() {

    override fun isForViewType(item: Any): Boolean = item is SingleLineElement

    override fun onCreateViewHolder(parent: ViewGroup): SingleLineHolder {
        val view = CellViewV2.make(parent.context, R.style.CellV2OneTextUnit)
        return SingleLineHolder(view)
    }

    override fun onBindViewHolder(
        item: SingleLineElement,
        holder: SingleLineHolder,
        payloads: List<Any>
    ) {
        val view = holder.view

        val text = item.textRes?.run { view.resources.getString(this) } ?: item.text

        view.decorateTextFirst {
            setTextAppearance(item.textStyleRes)
            // When text resolves to null, setText is not called. When isRequired is true, the text
            // goes through concatWithRequired before display; otherwise the plain value is shown.
            text?.let { value ->
                val preparedText = value.concatWithRequired(view.context)
                this.setText(if (item.isRequired) preparedText else value)
            }
        }

        item.beforeTextDrawable?.let {
            view.setItemLeft(CellV2Item.IconRes(it, item.beforeTextDrawableTint))
        } ?: view.setItemLeft(CellV2Item.None)

        item.rightSecondDrawable?.let {
            view.setItemRightSecond(CellV2Item.IconRes(it, item.rightSecondDrawableTint))
        } ?: view.setItemRightSecond(CellV2Item.None)

        item.rightFirstDrawable?.let {
            view.setItemRightFirst(CellV2Item.IconRes(it, item.rightFirstDrawableDesc))
        } ?: view.setItemRightFirst(CellV2Item.None)

        // Both the element flag and a non-null listener are required, so a clickable element with
        // no listener falls through to the non-clickable branch.
        if (item.isClickable && listener != null) {
            view.background = AppCompatResources.getDrawable(
                view.context, R.drawable.selectable_row_background
            )
            view.setOnClickListener {
                listener.onSingleLineClick(item)
            }
        } else {
            view.setOnClickListener(null)
            // Android's setOnClickListener marks a view clickable even when given a null listener,
            // so the flag is reset after it; the same applies to the long-click pair below.
            view.isClickable = false
            item.backgroundColor?.let { view.setBackgroundColor(it) }
        }

        if (item.isLongClickable && listener != null) {
            view.setOnLongClickListener {
                listener.onSingleLineLongClick(item)
                true
            }
        } else {
            view.setOnLongClickListener(null)
            view.isLongClickable = false
        }

    }

    class SingleLineHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)

    interface Listener {
        fun onSingleLineClick(element: SingleLineElement)
        fun onSingleLineLongClick(element: SingleLineElement)
    }
}
