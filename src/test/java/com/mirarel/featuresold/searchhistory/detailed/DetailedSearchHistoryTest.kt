/*
 * Checks the old search history from the search filter. One test opens a saved search by its
 * cadastral-number row and waits for its detail screen. The other runs a new search with a price
 * range and checks that the history then lists it. Both reach the history through clickFilterRow
 * on the SEARCH_HISTORY row. The detail screen is found among all fragments of the support
 * fragment manager, not as tabScreen. Expected prices are formatted with the default NumberFormat,
 * so the check holds only if the list formats them the same way.
 */
package com.mirarel.featuresold.searchhistory.detailed

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.R
import com.mirarel.featuresold.estatelist.EstateListFragment
import com.mirarel.featuresold.searchfilter.SearchFilterFragment
import com.veltario.filter.filteradapter.FilterAdapter
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filterui.old.FilterRows.filterRow
import java.text.NumberFormat
import com.veltario.filterui.old.FilterRows.clickFilterRow
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A saved search of the old search history, which its row opens for a user whose city is not a space city. */
@RunWith(RobolectricTestRunner::class)
class DetailedSearchHistoryTest {

    @Test
    fun aSavedSearchOpensWithItsParametersAndTheCountOfItsObjects() {
        val activity = AppStart.signIn("oldagent")
        activity.clickFilterRow(FilterElementKey.SEARCH_HISTORY)
        // tabScreen?.view keeps the poll false until some screen with a view is shown.
        waitUntil(what = "the saved search") { "Cadastral number: 66:41:0204016:10" in activity.tabScreen?.view?.texts().orEmpty() }
        later()
        activity.tabScreen!!.requireView().clickText("Cadastral number: 66:41:0204016:10")
        // The lambda repeats the search over all fragments on every call, so it finds the detail
        // screen whenever it gets attached.
        val detail = { activity.supportFragmentManager.all().filterIsInstance<DetailedSearchHistoryFragment>().firstOrNull()?.view }
        waitUntil(what = "the saved search's parameter and count") {
            // The bare number, as the parameter's value, and a count text must both appear in the
            // same reading of the screen.
            detail()?.texts().orEmpty().let { texts -> "66:41:0204016:10" in texts && texts.any { it.startsWith("Show x objects ") } }
        }
    }

    @Test
    fun aSearchJustMadeIsListedWithItsPriceRange() {
        val activity = AppStart.signIn("oldagent")
        // The PRICE row must exist before its index is taken, since filterRow's result is
        // dereferenced with !! below.
        waitUntil(what = "the old search filter") { activity.tabScreen is SearchFilterFragment && activity.filterRow(FilterElementKey.PRICE) != null }
        // The price row's two fields, from and to, as the user scrolls to them.
        val list = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        val position = (list.adapter as FilterAdapter).items.indexOf(activity.filterRow(FilterElementKey.PRICE)!!)
        list.scrollToPosition(position)
        waitUntil(what = "the price row") { list.findViewHolderForAdapterPosition(position) != null }
        // edits walks the view tree depth-first and returns every EditText in layout order; it
        // does not descend into an EditText, and a view that is neither adds nothing.
        fun View.edits(): List<EditText> = (this as? EditText)?.let(::listOf)
            ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).edits() } }.orEmpty()
        // The destructuring takes the first field as from and the second as to; a row with fewer
        // than two fields would throw here.
        val (from, to) = list.findViewHolderForAdapterPosition(position)!!.itemView.edits()
        from.setText("5000000")
        to.setText("9000000")
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        // The search must reach the results list before going back, or the history would not hold
        // it yet.
        waitUntil(what = "the objects found") { activity.tabScreen is EstateListFragment }
        later()
        activity.onBackPressed()
        // The filter is shown again before its history row is tapped.
        waitUntil(what = "the old search filter again") { activity.tabScreen is SearchFilterFragment }
        activity.clickFilterRow(FilterElementKey.SEARCH_HISTORY)
        // The search just made, listed with the price range typed.
        val (min, max) = listOf(5_000_000L, 9_000_000L).map { NumberFormat.getInstance().format(it) }
        // Under a US locale, min is "5,000,000" and max "9,000,000"; both must appear within a
        // single text.
        waitUntil(what = "the search with its price") { activity.tabScreen?.view?.texts().orEmpty().any { min in it && max in it } }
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
