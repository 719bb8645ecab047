/*
 * Checks ScreenAdapterV2 in two ways. It watches an observer that records every change
 * notification as text, and it inspects rows bound into a list on screen. Rows are matched by key,
 * so an element whose content changes is reported as a change in place. replaceWithoutBind swaps
 * the data without any notification, and getPositionForScroll picks a position that brings a field
 * into view. The rebind tests check that optional parts left out of a new element are cleared or
 * hidden on the reused row.
 */
package com.veltario.coreandroid.recycler.screensconstructor

import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.resources.ColorDesc
import com.mirarel.AppStart.shownList
import com.mirarel.R
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SingleLineElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TableTextItemElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.uikit.controls.ControlView
import com.veltario.uikit.image.square.SquareBoxView
import com.veltario.uikit.indicators.counter.CounterView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The screens constructor's list rules that its forms rest on: rows are kept by key, and a form can scroll to a field. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScreenAdapterV2Test {

    /**
     * Each notification is written as its kind plus its first position. The kind is "all" for a
     * whole-list change.
     */
    private val updates = mutableListOf<String>()

    private val adapter = ScreenAdapterV2().apply {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { updates += "all" }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { updates += "changed $positionStart" }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { updates += "inserted $positionStart" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { updates += "removed $positionStart" }
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) { updates += "moved $fromPosition" }
        })
    }

    /**
     * Fields are told apart by key, so two calls with the same key but different text count as the
     * same row with new content.
     */
    private fun field(key: String, text: String = "") = TextFieldElement(key = StringScreenElementKey(key), text = text)

    private fun show(vararg items: Any) {
        adapter.replaceItems(items.toList())
        // Idling the main looper lets the list lay out and bind the replaced items before the
        // views are read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aFieldWhoseTextChangesIsReboundInItsPlaceButKeptAsTypedWhenReplacedWithoutBind() {
        adapter.replaceItems(listOf(field("price", "100"), field("area", "40")))
        // The notifications from the first fill are dropped, so only the effect of the second
        // replace is checked.
        updates.clear()
        adapter.replaceItems(listOf(field("price", "200"), field("area", "40")))
        // Only the price row, at position 0, changed. Its key is kept, so it is reported as
        // changed in place rather than removed and inserted. The unchanged area row is not
        // reported.
        assertEquals(listOf("changed 0"), updates)
        updates.clear()
        // As the ticket editor sends each typed value back: the field the user types in is not rebound under them.
        adapter.replaceWithoutBind(listOf(field("price", "2000"), field("area", "40")))
        assertEquals(emptyList<String>(), updates)
        // The adapter's items still hold the new value, so anything read from them later sees what
        // was typed.
        assertEquals("2000", (adapter.items[0] as TextFieldElement).text)
    }

    @Test
    fun theScrollTargetOfAFieldLiesBeyondItBelowTheFirstShownRowAndBeforeItAbove() {
        // Ten fields, f0 to f9, at positions 0 to 9.
        adapter.replaceItems((0..9).map { field("f$it") })
        // f5 is at position 5, below the first visible row 3, so the target is two rows past it: 5
        // + 2 = 7.
        assertEquals(7, adapter.getPositionForScroll(StringScreenElementKey("f5"), firstVisiblePosition = 3))
        // f2 is at position 2, above row 3, so the target is one row before it: 2 - 1 = 1.
        assertEquals(1, adapter.getPositionForScroll(StringScreenElementKey("f2"), firstVisiblePosition = 3))
        // f0 is already first, so the result is 0 rather than -1.
        assertEquals(0, adapter.getPositionForScroll(StringScreenElementKey("f0"), firstVisiblePosition = 3))
        // A key that matches no item gives -1.
        assertEquals(-1, adapter.getPositionForScroll(StringScreenElementKey("missing"), firstVisiblePosition = 3))
    }

    @Test
    fun aTableRowShowsItsValueInItsColourAndARowWithoutOneInTheStylesOwn() {
        val list = shownList(adapter)
        val green = 0xFF00AA00.toInt()
        fun row(color: ColorDesc?) = TableTextItemElement(firstText = "Sale price", secondText = "100", secondTextColor = color,
            firstTextStyleRes = R.style.Subhead_Secondary, secondTextStyleRes = R.style.Subhead)
        show(row(ColorDesc.Raw(green)))
        // The value text is the row's third child, at index 2.
        val value = (list.getChildAt(0) as ViewGroup).getChildAt(2) as TextView
        assertEquals(green, value.currentTextColor)
        show(row(null))
        // Rebinding with no colour sets the value back to its style's colour, not the green from
        // the previous bind.
        assertNotEquals(green, value.currentTextColor)
    }

    @Test
    fun aLeftCheckboxOfARowThatTakesNoTapsStaysAsItIsAndADisabledOneIsShownDisabled() {
        val list = shownList(adapter)
        show(CheckCellElement(key = StringScreenElementKey("parking"), id = 1, firstText = "Parking", isCheckboxRight = false, isClickable = false),
            CheckCellElement(key = StringScreenElementKey("balcony"), id = 2, firstText = "Balcony", isCheckboxRight = false, isCheckboxDisabled = true))
        // The first row takes no taps, and its checkbox sits on the left.
        val fixed = list.getChildAt(0).findViewById<ControlView>(R.id.cellLeftItemV2)
        val down = SystemClock.uptimeMillis()
        // A full down-then-up touch is sent to the checkbox itself, so only the row's own settings
        // could keep it from toggling.
        fixed.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        fixed.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // Once queued work has run, the checkbox is still not checked.
        assertFalse(fixed.drawableState.contains(android.R.attr.state_checked))
        // The second row's checkbox is marked disabled, so its view is not enabled.
        assertFalse(list.getChildAt(1).findViewById<View>(R.id.cellLeftItemV2).isEnabled)
    }

    @Test
    fun aSingleLineRowReboundWithoutRightIconsShowsNoneOfThePreviousOnes() {
        val list = shownList(adapter)
        fun line(icons: Boolean) = SingleLineElement(key = StringScreenElementKey("line"), text = "Documents",
            rightFirstDrawable = R.drawable.ic_chevron_right.takeIf { icons }, rightSecondDrawable = R.drawable.ic_chevron_right.takeIf { icons })
        show(line(icons = true))
        val row = list.getChildAt(0)
        // The right icon's view exists only while the element has a drawable for it.
        assertNotNull(row.findViewById<View>(R.id.cellRightFirstItemV2))
        show(line(icons = false))
        // After the rebind with no drawables, both right icon views are gone from the reused row,
        // not just emptied.
        assertNull(row.findViewById<View>(R.id.cellRightFirstItemV2))
        assertNull(row.findViewById<View>(R.id.cellRightSecondItemV2))
    }

    @Test
    fun aPhotoReboundWithItsCounterHiddenNoLongerShowsThePreviousNumber() {
        val list = shownList(adapter)
        fun photo(uri: String, counter: Boolean) =
            SquareBoxPhotoElement(key = StringScreenElementKey("photo"), uri = Uri.parse(uri), position = 3, counterIsVisible = counter)
        show(photo("file:///photo1.jpg", counter = true))
        // The row's first child is the square photo box, and its counter is the box's only
        // CounterView.
        val box = (list.getChildAt(0) as ViewGroup).getChildAt(0) as SquareBoxView
        val counter = (0 until box.childCount).map(box::getChildAt).filterIsInstance<CounterView>().single()
        assertEquals(View.VISIBLE, counter.visibility)
        show(photo("file:///photo2.jpg", counter = false))
        // The counter view found after the first bind is the one checked, so it is hidden on the
        // reused row rather than replaced.
        assertEquals(View.GONE, counter.visibility)
    }
}
