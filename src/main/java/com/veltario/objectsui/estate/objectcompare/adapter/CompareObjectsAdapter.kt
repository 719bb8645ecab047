/*
 * Builds the list for comparing estate objects from four delegates: comparison rows, dividers,
 * switcher subhead cells and spacing. It also supplies the item callback that the pagination
 * adapter uses to diff old and new lists. Two items are matched only when they have the same type,
 * and each type has its own rule for what counts as the same item.
 */
package com.veltario.objectsui.estate.objectcompare.adapter

import androidx.recyclerview.widget.DiffUtil

import com.veltario.coreandroid.recycler.easypagination.EasyPaginationAdapter
import com.veltario.coreandroid.recycler.screensconstructor.delegate.DividerDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SpacingDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellSubheadTinyDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SwitcherCellElement
import com.veltario.models.data.estate.objectcompare.ObjectCompareItem

class CompareObjectsAdapter(switcherListener: SwitcherCellDelegate.Listener? = null) : EasyPaginationAdapter(
    CompareObjectsDelegate(),
    DividerDelegate(),
    SwitcherCellSubheadTinyDelegate(switcherListener),
    SpacingDelegate()
) {

    override fun getDiffItemCallback() = diffItemCallback

    /**
     * Comparison rows are the same item when their names match. Two switcher elements match only
     * when their isChecked values are equal, so flipping a switch makes DiffUtil see a removal and
     * an insertion rather than a change. Spacing elements match by equality, and any other type,
     * dividers included, never matches.
     */
    private val diffItemCallback: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(old: Any, new: Any): Boolean {
            return when {
                old is ObjectCompareItem && new is ObjectCompareItem -> old.name == new.name
                old is SwitcherCellElement && new is SwitcherCellElement -> old.isChecked == new.isChecked
                old is SpacingElement && new is SpacingElement -> old == new
                else -> false
            }
        }

        // Runs only for pairs that areItemsTheSame accepted, and compares them with each type's
        // equals, so a row whose values differ is redrawn in place.
        override fun areContentsTheSame(old: Any, new: Any): Boolean {
            return when {
                old is ObjectCompareItem && new is ObjectCompareItem -> old == new
                old is SwitcherCellElement && new is SwitcherCellElement -> old == new
                old is SpacingElement && new is SpacingElement -> old == new
                else -> false
            }
        }
    }
}
