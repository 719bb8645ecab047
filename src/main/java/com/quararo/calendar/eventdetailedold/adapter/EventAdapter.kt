/*
 * Shows an event's detail rows in a RecyclerView as a mixed list of `Any` items, handing them to
 * thirteen delegates passed to `EasyAdapter`: spacing, divider, text, map block, six cell
 * variants, a people cell, a small outline button and a "more text" card. All six cell delegates
 * share one optional cell listener, while the people cell and button delegates each take their
 * own. Updates are diffed with a callback that matches event elements by `uid` and all other items
 * by equality.
 */
package com.quararo.calendar.eventdetailedold.adapter

import androidx.recyclerview.widget.DiffUtil

import com.core.stuffs.android.recycler.EasyAdapter
import com.veltario.coreandroid.recycler.screensconstructor.delegate.CardMoreTextDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.DividerDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.PeopleCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SpacingDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TextDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.button.ButtonDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.button.ButtonSmallOutlineDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellBodyDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellHeadlineBodyDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellHeadlineDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellSubheadDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellSubheadTinyDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellTinySubheadDelegateV2
import com.veltario.coreandroid.recycler.screensconstructor.element.TextElement
import com.quararo.calendar.calendarold.adapter.elements.BaseEventElement
import com.quararo.calendar.eventdetailedold.adapter.delegates.MapBlockDelegate

class EventAdapter(
    cellListener: CellDelegate.Listener? = null,
    peopleCellListener: PeopleCellDelegate.Listener? = null,
    buttonListener: ButtonDelegate.Listener? = null,
) : EasyAdapter<Any>(
    SpacingDelegate(),
    DividerDelegate(),
    TextDelegate(),
    MapBlockDelegate(),
    CellSubheadTinyDelegate(cellListener),
    CellSubheadDelegate(cellListener),
    CellBodyDelegate(cellListener),
    CellTinySubheadDelegateV2(cellListener),
    CellHeadlineDelegate(cellListener),
    CellHeadlineBodyDelegate(cellListener),
    PeopleCellDelegate(peopleCellListener),
    ButtonSmallOutlineDelegate(buttonListener),
    CardMoreTextDelegate(),
) {
    /**
     * One callback is kept and reused. For two `BaseEventElement`s, identity rests on `uid` alone.
     * An event with `uid` 7 whose title changed therefore counts as the same item with changed
     * contents, so DiffUtil rebinds that row in place. Without this, the row would be removed and
     * inserted again. Any other pair is the same item only when the two are equal.
     */
    private val diffItemCallback = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(old: Any, new: Any): Boolean {
            return if (old is BaseEventElement && new is BaseEventElement) {
                old.uid == new.uid
            } else {
                old == new
            }
        }

        // Every branch compares with `equals`, so contents match exactly when the two items are
        // equal. For data classes this means all of their constructor properties are compared.
        override fun areContentsTheSame(old: Any, new: Any): Boolean {
            return if (old is BaseEventElement && new is BaseEventElement) {
                old == new
            } else if (old is TextElement && new is TextElement) {
                old == new
            } else {
                old == new
            }
        }
    }

    /**
     * Returns the same callback instance on every call, not a new one.
     */
    override fun getDiffItemCallback() = diffItemCallback
}
