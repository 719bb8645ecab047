/*
 * Drives the half-old search filter end to end under Robolectric against a backend started once
 * for the class. Each test signs in, waits for SearchFilterFragment on the current tab and taps
 * the general-search row's text field through its FilterAdapter view holder. It then types into
 * the opened search's top-bar field and waits on the texts shown. With the new-houses class card
 * picked, the half-old GeneralSearchFragment opens and a chosen house must come back into the
 * filter. With the first class left, the old GeneralSearchFragment opens instead.
 */
package com.mirarel.featureshalfold.searchfilter.generalsearch

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.featureshalfold.searchfilter.SearchFilterFragment
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.searchfilter.generalsearch.GeneralSearchFragment as OldGeneralSearchFragment
import com.veltario.filter.filteradapter.FilterAdapter
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filterui.old.FilterRows.clickFilterRow
import com.veltario.filterui.old.FilterRows.filterRow
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The half-old general search of new houses, in a city with the new-houses module: a house found there goes into the filter. */
@RunWith(RobolectricTestRunner::class)
class GeneralSearchTest {

    @Test
    fun aHouseFoundByTheGeneralSearchGoesIntoTheFilter() {
        val activity = AppStart.signIn("halfagent")
        waitUntil(what = "the half-old search filter") { activity.tabScreen is SearchFilterFragment }
        waitUntil(what = "the class cards") { activity.tabScreen!!.view?.findViewById<View>(R.id.newbuilding) != null }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.newbuilding).performClick()
        later()
        // The row's text field takes the tap (the row scrolled into view first).
        activity.clickFilterRow(FilterElementKey.GENERAL_SEARCH)
        val rows = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        // The row's position is its index in FilterAdapter.items, matched against the item
        // filterRow returns. If the row is missing, indexOf gives -1, no holder is found and the
        // !! on the next line fails; the tap goes to textFieldMainContainer rather than the row
        // view.
        val position = (rows.adapter as FilterAdapter).items.indexOf(activity.filterRow(FilterElementKey.GENERAL_SEARCH)!!)
        rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.textFieldMainContainer).performClick()
        // This yields null both before the fragment is added and after it is removed, which is how
        // the last wait detects that the search closed.
        val search = { activity.supportFragmentManager.all().filterIsInstance<GeneralSearchFragment>().firstOrNull()?.view }
        waitUntil(what = "the half-old general search") { search() != null }
        search()!!.findViewById<EditText>(R.id.topBarSearchEditText).setText("Tower")
        // The office's district, its housing complex and the complex's house (the Space API's look-ups), all named so.
        waitUntil(what = "the district, the complex and the house found") { search()!!.texts().containsAll(listOf("Tower Hill", "River Towers", "Tower A")) }
        search()!!.clickText("Tower A")
        later()
        search()!!.findViewById<View>(R.id.topBarSearchNavigationIcon).performClick()
        // The house's name counts only once the search fragment is gone, so it is read from the
        // filter screen and not from the search's own results.
        waitUntil(what = "the house in the filter") { search() == null && "Tower A" in activity.tabScreen!!.requireView().texts() }
    }

    @Test
    fun withADistrictPickedTheOldSearchOfFlatsFindsTheDistrictsStreets() {
        val activity = AppStart.signIn("halfagent")
        waitUntil(what = "the half-old search filter") { activity.tabScreen is SearchFilterFragment }
        // Flats (the filter's first class) are searched by the old general search.
        activity.clickFilterRow(FilterElementKey.GENERAL_SEARCH)
        val rows = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        val position = (rows.adapter as FilterAdapter).items.indexOf(activity.filterRow(FilterElementKey.GENERAL_SEARCH)!!)
        rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.textFieldMainContainer).performClick()
        val search = { activity.supportFragmentManager.all().filterIsInstance<OldGeneralSearchFragment>().firstOrNull()?.view }
        waitUntil(what = "the old general search") { search() != null }
        // The district Zarechny picked first (the stand-in's locations view has Lenina in it), then the street searched.
        search()!!.findViewById<EditText>(R.id.topBarSearchEditText).setText("Zarechny")
        // Only the result list is read, since the top-bar EditText is a TextView holding the typed
        // query and would match at once. orEmpty gives an empty list while the list is absent.
        val found = { search()!!.findViewById<RecyclerView>(R.id.recycler)?.texts().orEmpty() }
        waitUntil(what = "the district found") { "Zarechny" in found() }
        // The click is scoped to the result list for the same reason: over the whole screen,
        // findText could hit the EditText showing "Zarechny".
        search()!!.findViewById<RecyclerView>(R.id.recycler).clickText("Zarechny")
        later()
        search()!!.findViewById<EditText>(R.id.topBarSearchEditText).setText("Lenina")
        waitUntil(what = "the district's street found") { "Lenina" in found() }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("halfagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
