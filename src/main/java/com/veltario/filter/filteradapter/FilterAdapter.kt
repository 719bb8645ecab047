/*
 * Shows a mixed list of filter rows and spacers in a RecyclerView through a fixed set of
 * delegates. Every field delegate gets the same FilterFieldsListener to report user edits. Two
 * DiffUtil callbacks decide how list updates are applied. diffItemCallback is returned to the base
 * adapter, while replaceWithoutBind diffs with diffItemCallbackWithoutBind, which treats most rows
 * as unchanged and sends switcher changes as payloads. Both callbacks identify a FilterElement by
 * its key alone, so two elements sharing a key are matched as the same item. getPositionForScroll
 * maps a key to its row index.
 */
package com.veltario.filter.filteradapter

import androidx.recyclerview.widget.DiffUtil
import com.core.stuffs.android.recycler.EasyAdapter
import com.veltario.filter.filteradapter.delegates.BigSpacingElementDelegate
import com.veltario.filter.filteradapter.delegates.ClassTypeFilterFieldDelegate
import com.veltario.filter.filteradapter.delegates.DateRangeFilterFieldDelegate
import com.veltario.filter.filteradapter.delegates.DoubleLineFilterFieldDelegate
import com.veltario.filter.filteradapter.delegates.EstateClassTypeFilterFieldDelegate
import com.veltario.filter.filteradapter.delegates.ObjectsNearSeekFieldDelegate
import com.veltario.filter.filteradapter.delegates.RangeFilterFieldDelegate
import com.veltario.filter.filteradapter.delegates.RoomsFilterFieldDelegate
import com.veltario.filter.filteradapter.delegates.SingleLineDelegate
import com.veltario.filter.filteradapter.delegates.SpacingElementDelegate
import com.veltario.filter.filteradapter.delegates.SurfaceSpacingElementDelegate
import com.veltario.filter.filteradapter.delegates.SwitcherFilterFieldDelegate
import com.veltario.filter.filteradapter.delegates.TenantActionFilterFieldDelegate
import com.veltario.filter.filteradapter.delegates.TextFieldDelegate
import com.veltario.filter.filteradapter.delegates.TintButtonFilterFieldDelegate
import com.veltario.filter.filteradapter.elements.ClassTypeFilterElement
import com.veltario.filter.filteradapter.elements.DateRangeFilterElement
import com.veltario.filter.filteradapter.elements.DoubleLineFilterElement
import com.veltario.filter.filteradapter.elements.EditTextFilterElement
import com.veltario.filter.filteradapter.elements.EstateClassTypeFilterElement
import com.veltario.filter.filteradapter.elements.SwitcherFilterElement
import com.veltario.filter.space.filteradapter.delegates.OperationTypeFilterFieldDelegate
import timber.log.Timber

/**
 * Spacer delegates take no listener. Every other delegate receives the constructor's listener, so
 * one object handles callbacks from all field types.
 */
class FilterAdapter(listener: FilterFieldsListener) : EasyAdapter<Any>(
    SpacingElementDelegate(),
    BigSpacingElementDelegate(),
    SurfaceSpacingElementDelegate(),
    ClassTypeFilterFieldDelegate(listener),
    EstateClassTypeFilterFieldDelegate(listener),
    TenantActionFilterFieldDelegate(listener),
    OperationTypeFilterFieldDelegate(listener),
    RoomsFilterFieldDelegate(listener),
    SwitcherFilterFieldDelegate(listener),
    RangeFilterFieldDelegate(listener),
    DoubleLineFilterFieldDelegate(listener),
    TextFieldDelegate(listener),
    ObjectsNearSeekFieldDelegate(listener),
    SingleLineDelegate(listener),
    TintButtonFilterFieldDelegate(listener),
    DateRangeFilterFieldDelegate(listener)
) {
    /**
     * Hands diffItemCallback to the base adapter. replaceWithoutBind does not use this hook and
     * passes diffItemCallbackWithoutBind explicitly.
     */
    override fun getDiffItemCallback() = diffItemCallback

    private val diffItemCallback: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // A FilterElement paired with a non-element, or two non-element rows such as spacers,
            // falls back to equals.
            return if (oldItem is FilterElement && newItem is FilterElement) {
                oldItem.key == newItem.key
            } else oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                // For class-type and estate-class-type rows only the classes collection counts, so
                // a change to any other field alone leaves the row unchanged.
                oldItem is ClassTypeFilterElement && newItem is ClassTypeFilterElement -> {
                    oldItem.classes == newItem.classes
                }
                oldItem is EstateClassTypeFilterElement && newItem is EstateClassTypeFilterElement -> {
                    oldItem.classes == newItem.classes
                }
                else -> oldItem == newItem
            }
        }
    }

    /**
     * Diff rule for replaceWithoutBind: only the types listed below are compared. Everything else
     * reports equal contents, so DiffUtil sends no change notification and the bound view keeps
     * its current state.
     */
    private val diffItemCallbackWithoutBind = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is FilterElement && newItem is FilterElement) {
                oldItem.key == newItem.key
            } else oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                oldItem is ClassTypeFilterElement && newItem is ClassTypeFilterElement -> {
                    oldItem.classes == newItem.classes
                }
                oldItem is DoubleLineFilterElement && newItem is DoubleLineFilterElement -> {
                    oldItem == newItem
                }
                oldItem is SwitcherFilterElement && newItem is SwitcherFilterElement -> {
                    oldItem == newItem
                }
                oldItem is DateRangeFilterElement && newItem is DateRangeFilterElement -> {
                    oldItem == newItem
                }
                // An edit-text row is compared only when both old and new carry GENERAL_SEARCH.
                // Edit-text rows under any other key reach the else branch and are never rebound
                // by this callback, whatever their text.
                oldItem is EditTextFilterElement && newItem is EditTextFilterElement &&
                        oldItem.key == FilterElementKey.GENERAL_SEARCH &&
                        newItem.key == FilterElementKey.GENERAL_SEARCH -> {
                    oldItem == newItem
                }
                // other elements are treated as unchanged to avoid rebinding
                else -> true
            }
        }

        // DiffUtil asks for a payload only after areContentsTheSame returned false. For switchers,
        // a checked or loading change takes priority over a label or counter change. For example,
        // if isChecked flips and counter goes from 3 to 4 in the same update, the payload is
        // SWITCHER_PAYLOAD. All other cases use the base payload.
        override fun getChangePayload(old: Any, new: Any): Any? {
            return when {
                old is SwitcherFilterElement && new is SwitcherFilterElement -> {
                    when {
                        old.isChecked != new.isChecked
                                || old.isLoading != new.isLoading ->
                            "SWITCHER_PAYLOAD"
                        old.label != new.label
                                || old.counter != new.counter ->
                            "RIGHT_ITEM_PAYLOAD"
                        else -> super.getChangePayload(old, new)
                    }
                }
                else -> super.getChangePayload(old, new)
            }
        }
    }

    fun replaceWithoutBind(items: List<Any>, async: Boolean, detectMoves: Boolean) {
        // This check compares references, so passing the very list the adapter already holds
        // returns early with a warning and runs no diff.
        if (this.items === items) {
            Timber.w("Setting same list")
            return
        }
        val oldItems = this.items
        // async and detectMoves pass straight to the base adapter's replace helpers, together with
        // the no-bind callback.
        if (async) {
            replaceItemsAsync(
                oldItems,
                items,
                detectMoves,
                diffItemCallbackWithoutBind,
            )
        } else {
            replaceItemsSync(
                oldItems,
                items,
                detectMoves,
                diffItemCallbackWithoutBind,
            )
        }
    }

    /**
     * Returns -1 if no item with the given key was found
     */
    fun getPositionForScroll(key: FilterElementKey): Int {
        // Non-element rows such as spacers never match. If several rows share the key, the first
        // one wins.
        val index = items.indexOfFirst { (it as? FilterElement)?.key == key }
        return when {
            // For example, a key at row 5 of 12 returns 5, and an absent key returns -1.
            index < 0 -> -1
            else -> index.coerceIn(0, items.size)
        }
    }
}
