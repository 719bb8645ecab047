/*
 * Checks the "agent" user's search filter: the count on the search button, a price range saved to
 * search history, and how an area and a floor narrow the count. rangeFields scrolls the filter's
 * recycler to a row, waits for its view holder and returns the row's EditTexts, so the tests can
 * type into rows that start off screen. Counts are matched as plural strings formatted from the
 * app's own resources, and each wait polls the button's texts until the search behind it has run.
 */
package com.mirarel.features.searchfilter

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.tabScreen
import com.veltario.filter.filteradapter.FilterAdapter
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filterui.old.FilterRows.filterRow
import com.veltario.searchhistory.space.SearchHistoryInteractor
import com.veltario.searchhistory.space.data.SearchHistoryParams
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The objects tab of a user in a space city: the search filter and the count of what its search finds. */
@RunWith(RobolectricTestRunner::class)
class SearchFilterTest {

    @Test
    fun theSearchButtonCountsTheFlatsForSaleThatTheSearchFinds() {
        val activity = AppStart.signIn("agent")
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment }
        // The stand-in holds two active flats and an office in the user's city; the default search is for flats.
        val expected = activity.resources.getQuantityString(R.plurals.plural_show_x_objects, 2, "2")
        val button = activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton)
        waitUntil(what = "the count of flats") { expected in button.texts() }
    }

    @Test
    fun aSearchedPriceRangeIsSavedInTheHistoryAsTyped() {
        val activity = AppStart.signIn("agent")
        // rangeFields asserts the row with !!, so the wait also needs the price row to exist.
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment && activity.filterRow(FilterElementKey.PRICE) != null }
        // The interactor comes from the filter screen's own injector scope, and the history is
        // read through it after the search.
        val history = (activity.tabScreen as HasInjector).injector.scope.getInstance(SearchHistoryInteractor::class.java)
        // The first two fields of the row become from and to; a row with fewer than two fields
        // throws here.
        val (from, to) = activity.rangeFields(FilterElementKey.PRICE)
        from.setText("5000000")
        to.setText("9000000")
        // later() lets the typed values reach the filter before the search button is clicked.
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        // The saved search reads back with the price typed (SpaceSearchFilter.convertPriceToThousand, convertFromThousand).
        waitUntil(what = "the search saved with its price") {
            // The first entry of the history is compared as a pair of Longs, so a price read back
            // in thousands, 5000 to 9000, would keep the wait going.
            history.getMySearchHistory(SearchHistoryParams()).blockingGet().firstOrNull()?.filter?.price?.let { it.from to it.to } == (5_000_000L to 9_000_000L)
        }
    }

    @Test
    fun theAreaAndTheFloorTypedCountOnlyTheFlatsThatHaveThem() {
        val activity = AppStart.signIn("agent")
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment && activity.filterRow(FilterElementKey.SQUARE) != null }
        val button = activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton)
        // counted(n) builds the button's text for n flats, choosing the plural form from n.
        fun counted(flats: Int) = activity.resources.getQuantityString(R.plurals.plural_show_x_objects, flats, "$flats")
        waitUntil(what = "the count of flats") { counted(2) in button.texts() }
        // Of the two flats, Lenina 1 has 54.5 m² on the third floor, Mira 12 has 38 m² on the fifth.
        activity.rangeFields(FilterElementKey.SQUARE).first().setText("50")
        // An area from 50 keeps the 54.5 m² flat and drops the 38 m² one: 2 becomes 1.
        waitUntil(what = "the flat of 50 m² or more") { counted(1) in button.texts() }
        // A floor from 4 drops the remaining flat on the third floor, leaving none.
        activity.rangeFields(FilterElementKey.FLOOR_NUMBER).first().setText("4")
        // With nothing counted, the button shows shared_show_objects with no number.
        waitUntil(what = "no flat of both") { activity.getString(R.string.shared_show_objects) in button.texts() }
    }

    // The two fields (from, to) of the filter's range row of [key], as the user scrolls to them.
    private fun RootActivity.rangeFields(key: FilterElementKey): List<EditText> {
        val list = tabScreen!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        val position = (list.adapter as FilterAdapter).items.indexOf(filterRow(key)!!)
        list.scrollToPosition(position)
        // Scrolling lays the row out later, so its holder is awaited before its fields are read.
        waitUntil(what = "the row of $key") { list.findViewHolderForAdapterPosition(position) != null }
        // Collects a view's EditTexts depth first: itself if it is one, else those of its
        // children, else none.
        fun View.edits(): List<EditText> = (this as? EditText)?.let(::listOf)
            ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).edits() } }.orEmpty()
        return list.findViewHolderForAdapterPosition(position)!!.itemView.edits()
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("agent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
