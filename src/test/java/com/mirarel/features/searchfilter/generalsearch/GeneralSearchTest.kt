/*
 * Drives the signed-in app through the general search and checks that the chosen repair type
 * reaches the filter. It waits for the objects tab's search filter and taps the general search
 * row's text field. It then types a query into the search screen that opens, picks the matching
 * repair type, closes that screen and checks that the filter shows the type. Each step waits
 * through waitUntil for the UI state the step before it produces, because screens and lists appear
 * asynchronously.
 */
package com.mirarel.features.searchfilter.generalsearch

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.searchfilter.SearchFilterFragment
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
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

/** The general search of the objects tab's filter, for a user in a space city: a repair type found there goes into the filter. */
@RunWith(RobolectricTestRunner::class)
class GeneralSearchTest {

    @Test
    fun aRepairTypeFoundByTheGeneralSearchGoesIntoTheFilter() {
        val activity = AppStart.signIn("agent")
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment }
        // The row's text field takes the tap (the row scrolled into view first).
        activity.clickFilterRow(FilterElementKey.GENERAL_SEARCH)
        val rows = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        // The row's adapter position is found by equality with the filter's general search item,
        // so the click below lands on the view holder bound to that item.
        val position = (rows.adapter as FilterAdapter).items.indexOf(activity.filterRow(FilterElementKey.GENERAL_SEARCH)!!)
        rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.textFieldMainContainer).performClick()
        // Read again on each call, because the search fragment is added only after the tap and
        // removed once closed; null means it is not showing.
        val search = { activity.supportFragmentManager.all().filterIsInstance<GeneralSearchFragment>().firstOrNull()?.view }
        waitUntil(what = "the general search") { search() != null }
        search()!!.findViewById<EditText>(R.id.topBarSearchEditText).setText("modern")
        // Of the catalog's repair types for flats (cosmetic, modern) the one whose name holds the query.
        val modern = activity.getString(R.string.repairs_modern)
        // Waits until the results show the modern type and no longer the cosmetic one, so the list
        // is filtered by the query before the tap.
        waitUntil(what = "the repair type found") { search()!!.texts().let { modern in it && activity.getString(R.string.repairs_cosmetic) !in it } }
        search()!!.clickText(modern)
        later()
        search()!!.findViewById<View>(R.id.topBarSearchNavigationIcon).performClick()
        // The search screen must be gone and the filter's own view must show the chosen type,
        // which proves the choice was carried back to the filter and not only shown in the search.
        waitUntil(what = "the repair type in the filter") { search() == null && activity.tabScreen!!.requireView().texts().any { modern in it } }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        // Started once for the class as the agent user and stopped after all its tests, while
        // finish runs after each test, so each test signs in on its own.
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("agent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
