/*
 * Turns SwitcherFilterElement items into list rows, each a CellViewV2 with a title, an optional
 * subtitle and a switcher on the right. Binding takes one of three paths by payload: it refreshes
 * only the switcher, only the right label or counter, or the whole row. A tap on the row sends the
 * element key and the flipped switch value to FilterFieldsListener. The element is not changed
 * here, so the new state shows only after a later bind.
 */
package com.veltario.filter.filteradapter.delegates

import android.animation.LayoutTransition
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.filter.R
import com.veltario.filter.filteradapter.FilterFieldsListener
import com.veltario.filter.filteradapter.elements.SwitcherFilterElement
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.setSwitcherState
import com.veltario.uikit.switcher.SwitcherState
import com.veltario.uikit.switcher.toBoolean

class SwitcherFilterFieldDelegate(
    private val listener: FilterFieldsListener
) : EasyDelegate<Any, SwitcherFilterElement, SwitcherFilterFieldHolder>() {

    override fun isForViewType(item: Any): Boolean {
        return item is SwitcherFilterElement
    }

    override fun onCreateViewHolder(parent: ViewGroup): SwitcherFilterFieldHolder =
        CellViewV2.make(parent.context, R.style.CellV2OneTextUnit_Subhead) {
            setBackground(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.selectable_row_background
                )
            )
            setTextSecondTopMargin(R.dimen.spacing_xl)
            setItemRightSecond(CellV2Item.Switcher)
            // The switcher ignores taps itself, so a tap lands on the row and its click listener
            // reports the change.
            decorateItemSwitcher(CellV2ItemPlace.RIGHT_SECOND) {
                setHasChangeByClick(false)
                isClickable = false
            }
            // Animates children that appear or leave, such as the subtitle or the right item on a
            // rebind.
            layoutTransition = LayoutTransition()
        }.let(::SwitcherFilterFieldHolder)

    override fun onBindViewHolder(
        item: SwitcherFilterElement,
        holder: SwitcherFilterFieldHolder,
        payloads: List<Any>
    ) {
        val view = holder.view
        // Checked wins over loading, so an element with both flags set shows CHECKED.
        val state = when {
            item.isChecked -> SwitcherState.CHECKED
            item.isLoading -> SwitcherState.LOADING
            else -> SwitcherState.UNCHECKED
        }
        // The payload checks run in order, so a payload list that holds both strings refreshes
        // only the switcher.
        if (payloads.contains("SWITCHER_PAYLOAD")) {
            // Posting defers the state change through the view's message queue instead of applying
            // it during the bind.
            view.post { view.setSwitcherState(state) }
        } else if (payloads.contains("RIGHT_ITEM_PAYLOAD")) {
            updateRightItem(view, item)
        } else {
            view.decorateTextFirst {
                setText(item.title)
                setTextAppearance(item.titleAppearance)
            }
            if (item.subtitle != null) {
                view.setTextSecondEnabled(true) {
                    setTextAppearance(R.style.Tiny_Secondary)
                    setMaxLines(1)
                    setText(item.subtitle)
                }
            } else {
                view.setTextSecondEnabled(false)
            }

            updateRightItem(view, item)
            view.setSwitcherState(state, false)
        }
        // Set again on every path, so the handler captures this bind's key and state.
        view.setOnClickListener { listener.onCheckedChanged(item.key, !state.toBoolean()) }
    }

    private fun updateRightItem(view: CellViewV2, item: SwitcherFilterElement) {
        // A label resource wins over a counter; with neither, the right slot is set to None.
        view.setItemRightFirst(
            item.label?.let { label -> CellV2Item.Label(view.context.getText(label)) }
                ?: item.counter?.let(CellV2Item::Counter)
                ?: CellV2Item.None
        )
    }

    companion object
}
