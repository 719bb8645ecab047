package com.veltario.selectareaold

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.waitUntil
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.elements.DoubleLineFilterElement
import com.veltario.filter.filteradapter.elements.SelectedArea
import com.veltario.filterui.old.FilterRows.clickFilterRow
import com.veltario.filterui.old.FilterRows.filterRow
import com.veltario.objectsui.R
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The area on the map, as the old search filter's area row opens it (x86 only: the start opens ObjectBox): an area
 * drawn with a finger on the map after the draw button, confirmed with done, goes back to the filter's area row.
 */
@RunWith(RobolectricTestRunner::class)
class SearchSelectAreaFilterTest {

    @Test
    fun anAreaDrawnOnTheMapGoesToTheFiltersAreaRow() {
        val activity = AppStart.signIn("oldagent")
        activity.clickFilterRow(FilterElementKey.SELECT_AREA)
        var area: SearchSelectAreaFilterFragment? = null
        waitUntil(what = "the area on the map") {
            area = activity.supportFragmentManager.all().filterIsInstance<SearchSelectAreaFilterFragment>()
                .firstOrNull { it.view != null }
            area != null
        }
        val view = area!!.requireView()

        view.findViewById<View>(R.id.draw_button).performClick()
        trace(view.findViewById(R.id.map), listOf(100f to 100f, 300f to 120f, 320f to 300f, 90f to 280f))
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.menu.performIdentifierAction(R.id.menuDone, 0)

        waitUntil(what = "the area row showing the area") {
            (activity.filterRow(FilterElementKey.SELECT_AREA) as DoubleLineFilterElement).selectedParam == SelectedArea(true)
        }
    }

    /** A finger put down on the first point, moved through the others and lifted on the last. */
    private fun trace(map: View, points: List<Pair<Float, Float>>) {
        val down = SystemClock.uptimeMillis()
        points.forEachIndexed { index, (x, y) ->
            val action = if (index == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            map.dispatchTouchEvent(MotionEvent.obtain(down, down + index * 10, action, x, y, 0))
        }
        val (x, y) = points.last()
        map.dispatchTouchEvent(MotionEvent.obtain(down, down + points.size * 10, MotionEvent.ACTION_UP, x, y, 0))
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
