/*
 * Binds RadioCellElement items to a CellViewV2 row that has a radio button as its second
 * right-hand item. onCreateViewHolder builds the row shell once. onBindViewHolder does a full
 * bind, or, when the payloads contain "SELECTED_PAYLOAD", refreshes only the checked state. Clicks
 * reach the optional Listener only when the radio turns checked.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.resources.DrawableDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.setControlChecked
import com.veltario.uikit.cell.setControlCheckedListener
import com.veltario.uikit.cell.setControlState
import com.veltario.uikit.cell.toSubhead
import com.veltario.uikit.cell.toSubheadTiny
import com.veltario.uikit.controls.ControlStyle
import com.veltario.uikit.indicators.counter.CounterStyle

/**
 * When listener is null, radio clicks have no effect beyond the view itself.
 */
class RadioCellDelegate(private val listener: RadioCellDelegate.Listener?) :
    EasyDelegate<Any, RadioCellElement, RadioCellDelegate.RadioCellHolder>() {

    override fun isForViewType(item: Any): Boolean = item is RadioCellElement

    override fun onCreateViewHolder(parent: ViewGroup): RadioCellHolder =
        RadioCellHolder(
            CellViewV2.make(parent.context, R.style.CellV2OneTextUnit_Subhead) {
                background = DrawableDesc.Resource(R.drawable.selectable_row_background).create(context)
                setItemRightSecond(CellV2Item.Control(ControlStyle.RadioButton))
            }
        )

    override fun onBindViewHolder(item: RadioCellElement, holder: RadioCellHolder, payloads: List<Any>) {
        // A partial bind leaves texts, slots, the click listener and the enabled flag as set by
        // the last full bind.
        if (payloads.contains("SELECTED_PAYLOAD")) {
            bindSelected(item, holder)
        } else {
            bindDefault(item, holder)
        }
    }

    private fun bindDefault(item: RadioCellElement, holder: RadioCellHolder) {
        val view = holder.view

        // Null or empty secondText gives a single-text row. Otherwise both texts are shown, with
        // the second capped at one line.
        if (item.secondText.isNullOrEmpty()) {
            view.toSubhead(item.firstText)
        } else {
            view.toSubheadTiny(
                textFirst = item.firstText,
                textSecond = item.secondText,
                textSecondMaxLines = 1
            )
        }

        // Right meta text takes priority over the counter, then the left icon
        val isMetaExists = !item.metaText.isNullOrEmpty()
        // Every branch sets both slots, so a recycled view never keeps a slot from its previous
        // item. For example, count 3 plus an iconRes shows the counter and clears the icon.
        if (isMetaExists) {
            view.setItemRightFirst(item.metaTextStyle
                ?.let { CellV2Item.Meta(item.metaText, it) }
                ?: CellV2Item.Meta(item.metaText))
            view.setItemLeft(CellV2Item.None)
        } else if (!item.count.isNullOrZero()) {
            view.setItemRightFirst(CellV2Item.Counter(
                number = item.count.toInt(),
                style = CounterStyle.Normal24NoBg
            ))
            view.setItemLeft(CellV2Item.None)
        } else if (!item.iconRes.isNullOrZero()) {
            view.setItemLeft(CellV2Item.IconRes(
                resId = item.iconRes,
                tintDesc = item.iconTintRes
            ))
            view.setItemRightFirst(CellV2Item.None)
        } else {
            // With no meta text, count or icon, both slots are reset.
            view.setItemRightFirst(CellV2Item.None)
            view.setItemLeft(CellV2Item.None)
        }

        // A non-null controlState is applied as is and skips bindSelected. The checked flag is
        // used only when controlState is null.
        item.controlState?.also { view.setControlState(it) }
            ?: bindSelected(item, holder)
        // The listener is replaced on every full bind so that it captures the current item.
        // Uncheck events are ignored.
        view.setControlCheckedListener { _, isChecked ->
            if (isChecked) {
                listener?.apply {
                    onRadioClickListener(item)
                    item.key?.also {
                        // Items without a key skip this callback.
                        onRadioClickByKeyListener(key = it, isChecked = isChecked)
                    }
                }
            }
        }
        view.isEnabled = !item.isDisabled
    }

    private fun bindSelected(item: RadioCellElement, holder: RadioCellHolder) {
        // A disabled item never shows as checked: isChecked = true with isDisabled = true gives
        // false.
        holder.view.setControlChecked(checked = item.isChecked && item.isDisabled.not())
    }

    class RadioCellHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)

    interface Listener {
        fun onRadioClickListener(item: RadioCellElement)
        /**
         * The empty default lets implementers override only onRadioClickListener.
         */
        fun onRadioClickByKeyListener(key: ScreenElementKey, isChecked: Boolean) {}
    }

    companion object
}
