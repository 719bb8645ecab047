/*
 * Binds a two-text table row element into a styled table text view and forwards long presses along
 * with the element's key. The view is built once per holder. Every bind ignores payloads and
 * resets the texts, text appearances, second-text color and gravity, and the long-click handler.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.TableTextItemElement
import com.veltario.uikit.table.text.TableTextItemView

class TableTextItemDelegate(private val listener: Listener?) :
    EasyDelegate<Any, TableTextItemElement, TableTextItemDelegate.TableTextItemHolder>(
    ) {

    class TableTextItemHolder(val view: TableTextItemView) : RecyclerView.ViewHolder(view)

    interface Listener {
        /**
         * Defaults to a no-op, so implementers need not handle long presses.
         */
        fun onTableItemLongClickListener(key: ScreenElementKey) {}
    }

    override fun isForViewType(item: Any): Boolean {
        return item is TableTextItemElement
    }

    override fun onCreateViewHolder(parent: ViewGroup): TableTextItemHolder {
        val view = TableTextItemView.make(parent.context, R.style.TableTextItem)
        return TableTextItemHolder(view)
    }

    override fun onBindViewHolder(
        item: TableTextItemElement,
        holder: TableTextItemHolder,
        payloads: List<Any>
    ) {
        val view = holder.view

        with(view) {
            setText(item.firstText, item.secondText)
            applyFirstTextAppearance(item.firstTextStyleRes)
            applySecondTextAppearance(item.secondTextStyleRes)
            // Set after the appearance, which resets the second-text color to its own; a null
            // color keeps that one.
            item.secondTextColor?.let { setSecondTextColor(it) }
            applySecondTextGravity(item.secondTextGravity)
            // Replaced on every bind, so it reads the key of the element currently shown.
            setOnLongClickListener {
                item.key?.let { listener?.onTableItemLongClickListener(it) }
                // The press is reported as handled even when the key or listener is null, so a
                // normal click does not follow the long press.
                return@setOnLongClickListener true
            }
        }
    }
}
