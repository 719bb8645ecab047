/*
 * Binds CheckCellElement items into CellViewV2 rows that carry a checkbox control, placed either
 * in the left slot or in the second right slot. A full bind sets the side items, the control
 * state, the texts, the click handling and the enabled flags. A bind whose payloads contain the
 * state-change marker only reapplies controlState. Subclasses choose which elements they handle
 * and create the view. They also implement the one-text and two-text layout hooks, and bindDefault
 * picks between these by whether secondText is empty. Checks made by the user are reported through
 * Listener by id and, when the element has a key, by key as well.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate.checkcell

import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.TypeLink
import com.veltario.uikit.cell.setControlChecked
import com.veltario.uikit.cell.setControlCheckedListener
import com.veltario.uikit.cell.setControlState
import com.veltario.uikit.controls.ControlStyle

abstract class CheckCellDelegate(
    private val listener: Listener?
) : EasyDelegate<Any, CheckCellElement, CheckCellDelegate.CheckCellHolder>() {

    /**
     * onCheckedListener must be implemented. onCheckedByKeyListener has an empty default and is
     * called only for elements whose key is non-null.
     */
    interface Listener {
        fun onCheckedListener(id: Long, isChecked: Boolean)
        fun onCheckedByKeyListener(key: ScreenElementKey, isChecked: Boolean) {}
    }

    class CheckCellHolder(val view: CellViewV2) : RecyclerView.ViewHolder(view)

    /**
     * Any payload list without the marker, including an empty one, falls through to the full
     * bindDefault.
     */
    override fun onBindViewHolder(
        item: CheckCellElement,
        holder: CheckCellHolder,
        payloads: List<Any>
    ) {
        // A state-change payload only refreshes the control state
        if (payloads.contains(PAYLOAD_CHANGE_STATE)) bindSelected(item, holder)
        else bindDefault(item, holder)
    }

    private fun bindDefault(
        item: CheckCellElement,
        holder: CheckCellHolder
    ) {
        val view = holder.view
        val control = CellV2Item.Control(ControlStyle.CheckBox)
        // Mirrors the branch below, so the later decorateItemControl calls reach the slot that
        // actually holds the checkbox.
        val controlPlace = if (item.isCheckboxRight) CellV2ItemPlace.RIGHT_SECOND else CellV2ItemPlace.LEFT
        bindRightFirstItem(view, item.rightFirstItem)
        if (item.isCheckboxRight) {
            view.setItemRightSecond(control)
            // The left slot is free for an icon only here, because otherwise it holds the control.
            bindLeftItem(item.leftItem, holder)
        } else {
            view.setItemLeft(control)
            view.setItemRightFirst(CellV2Item.None)
        }

        // An explicit controlState wins. Without one, the box is checked only for an enabled item:
        // isChecked=true with isDisabled=true shows unchecked.
        item.controlState?.let { view.setControlState(it) } ?: run {
            view.setControlChecked(item.isChecked && !item.isDisabled)
        }
        // A null or empty secondText selects the one-text hook, so secondText "" is laid out
        // exactly like null.
        if (item.secondText.isNullOrEmpty()) setOneText(view, item.firstText, item.linkMask)
        else setTwoTexts(view, item.firstText, item.secondText, item.linkMask)
        // This runs after the layout hook, so this setText is the last write to the first text on
        // a full bind.
        view.decorateTextFirst {
            setText(item.firstText)
        }

        if (item.isClickable) {
            // The callback acts only when isChangedByUser is true. The id callback always fires,
            // and the key callback fires only when the item has a key.
            view.setControlCheckedListener(0L) { isChecked, isChangedByUser ->
                if (isChangedByUser) {
                    listener?.onCheckedListener(item.id, isChecked)
                    item.key?.let { safeKey ->
                        listener?.onCheckedByKeyListener(safeKey, isChecked)
                    }
                }
            }
        } else {
            // For a non-clickable item, the row click listener is cleared and the control in its
            // current slot is disabled.
            view.setOnClickListener(null)
            view.decorateItemControl(controlPlace) {
                disableControl()
            }
        }
        view.isEnabled = !item.isDisabled
        // The control, on either side, is enabled only when neither the checkbox nor the whole
        // item is disabled.
        view.decorateItemControl(controlPlace) {
            // This runs for clickable and non-clickable items alike, after the branch above.
            setEnabled(!item.isCheckboxDisabled && !item.isDisabled)
        }
        // Assigned last, so the row's clickable flag ends up equal to item.isClickable whatever
        // the listener calls above did to it.
        view.isClickable = item.isClickable
    }

    /**
     * Partial bind: with a null controlState nothing changes, and the texts, side items and
     * listeners from the last full bind stay as they are.
     */
    private fun bindSelected(item: CheckCellElement, holder: CheckCellHolder) {
        val view = holder.view

        item.controlState?.let { view.setControlState(it) }
    }

    /**
     * Only ItemType.Icon maps to content. Any other type clears the left slot.
     */
    private fun bindLeftItem(
        itemType: ItemType,
        holder: CheckCellHolder
    ) {
        holder.view.setItemLeft(
            when (itemType) {
                is ItemType.Icon -> CellV2Item.IconRes(itemType.iconRes, itemType.iconColor)
                else -> CellV2Item.None
            }
        )
    }

    /**
     * Meta resolves its string resource through the view's context, MetaText is used as given, and
     * Counter keeps its number and style. Any other type clears the slot.
     */
    private fun bindRightFirstItem(
        view: CellViewV2,
        itemType: ItemType,
    ) {
        view.setItemRightFirst(
            when (itemType) {
                is ItemType.Meta -> CellV2Item.Meta(view.context.getText(itemType.metaRes))
                is ItemType.MetaText -> CellV2Item.Meta(itemType.metaText)
                is ItemType.Counter -> CellV2Item.Counter(itemType.number, itemType.style)
                else -> CellV2Item.None
            }
        )

        // A null or zero counter number gets textDisable and any other number gets textSecondary.
        // For example, 0 is drawn disabled and 3 is drawn secondary.
        if (itemType is ItemType.Counter) {
            view.decoratorItemCounter(CellV2ItemPlace.RIGHT_FIRST) {
                setNumberColor(
                    if (itemType.number.isNullOrZero()) ColorDesc.textDisable
                    else ColorDesc.textSecondary
                )
            }
        }
    }

    /**
     * Called by bindDefault when secondText is null or empty.
     */
    abstract fun setOneText(
        view: CellViewV2,
        textFirst: CharSequence,
        typeLink: TypeLink
    )

    /**
     * Called by bindDefault when secondText has at least one character.
     */
    abstract fun setTwoTexts(
        view: CellViewV2,
        textFirst: CharSequence,
        textSecond: CharSequence,
        typeLink: TypeLink
    )

    companion object {
        // Matched by equality against the adapter payloads in onBindViewHolder.
        private const val PAYLOAD_CHANGE_STATE = "CHANGE_STATE"
    }
}
