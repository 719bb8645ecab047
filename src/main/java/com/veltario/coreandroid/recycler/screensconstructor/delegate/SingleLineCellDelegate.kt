/*
 * Renders a SingleLineCellElement as a single-text CellViewV2 row in a delegate-based RecyclerView
 * adapter. onCreateViewHolder builds the cell with a fixed one-text style. onBindViewHolder then
 * sets the background, text, left icon, right meta text and both click handlers on every bind, so
 * a recycled holder keeps nothing from its previous item. Taps and long presses are passed on to
 * the optional Listener.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.toResourceDrawableDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.SingleLineCellElement
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.setBackgroundColor

class SingleLineCellDelegate(
    private val listener: Listener?
) : EasyDelegate<Any, SingleLineCellElement, SingleLineCellDelegate.SingleLineCellHolder>() {

    override fun isForViewType(item: Any): Boolean = item is SingleLineCellElement

    override fun onCreateViewHolder(parent: ViewGroup): SingleLineCellHolder {
        val view = CellViewV2.make(parent.context, R.style.CellV2OneTextUnit)
        return SingleLineCellHolder(view)
    }

    override fun onBindViewHolder(
        item: SingleLineCellElement,
        holder: SingleLineCellHolder,
        payloads: List<Any>
    ) {
        val view = holder.view

        // Both branches assign a background, so a recycled view never keeps the previous item's
        // selectable or plain background.
        if (item.isClickable) {
            view.background = AppCompatResources.getDrawable(
                view.context, R.drawable.selectable_row_background
            )
        } else {
            view.setBackgroundColor(ColorDesc.bgContainer)
        }

        // A string resource takes priority over the raw text: when textRes is set, text is
        // ignored, and when both are null, resultText is null.
        val resultText = item.textRes?.run { view.resources.getString(this) } ?: item.text

        view.decorateTextFirst {
            setText(resultText)
            setTextAppearance(item.textStyleRes)
            item.textColor?.let { setTextColor(it) }
        }

        view.setTextsVerticalMargin(R.dimen.spacing_xm)

        val beforeTextDrawable = item.beforeTextDrawable
        if (beforeTextDrawable != null) {
            view.setItemLeft(CellV2Item.Icon(beforeTextDrawable.toResourceDrawableDesc(), item.iconTintRes))
        } else {
            view.setItemLeft(CellV2Item.None)
        }
        // This handler is set on every bind, and the tap does nothing when the item has no id or
        // no listener is attached.
        view.setOnClickListener {
            item.id?.let { id -> listener?.onSingleLineCellClick(id) }
        }
        // The handler always returns true, so the long press is consumed even when isCopied is
        // false and nothing is forwarded.
        view.setOnLongClickListener {
            if (item.isCopied) {
                item.text?.let { listener?.onLongClickToCopy(it.toString()) }
            }
            true
        }

        val metaTextRes = item.metaTextRes
        if (metaTextRes != null) {
            view.setItemRightSecond(CellV2Item.MetaRes(metaTextRes))
        } else {
            view.setItemRightSecond(CellV2Item.None)
        }
    }

    class SingleLineCellHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)

    interface Listener {
        fun onSingleLineCellClick(id: Long)
        fun onLongClickToCopy(text: String)
    }
}
