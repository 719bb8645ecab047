package com.mirarel.featuresold.searchfilter.generalsearch

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.searchfilter.SearchFilterFragment
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.FilterAdapter
import com.veltario.filterui.old.FilterRows.clickFilterRow
import com.veltario.filterui.old.FilterRows.filterRow
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The old filter's general search, for a user whose city is not a space city: a street found there goes into the filter. */
@RunWith(RobolectricTestRunner::class)
class GeneralSearchTest {

    /** Signs in as oldagent and opens the old filter's general search, by the tap on its row. */
    private fun openSearch(): Pair<RootActivity, () -> View?> {
        val activity = AppStart.signIn("oldagent")
        waitUntil(what = "the old search filter") { activity.tabScreen is SearchFilterFragment }
        // The row's text field takes the tap (the row scrolled into view first).
        activity.clickFilterRow(FilterElementKey.GENERAL_SEARCH)
        val rows = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        val position = (rows.adapter as FilterAdapter).items.indexOf(activity.filterRow(FilterElementKey.GENERAL_SEARCH)!!)
        rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.textFieldMainContainer).performClick()
        val search = { activity.supportFragmentManager.all().filterIsInstance<GeneralSearchFragment>().firstOrNull()?.view }
        waitUntil(what = "the old general search") { search() != null }
        return activity to search
    }

    @Test
    fun aStreetFoundByTheGeneralSearchGoesIntoTheFilter() {
        val (activity, search) = openSearch()
        // "Nevsky" typed letter by letter, as a user types it: the street found, below the typed query.
        "Nevsky".forEach { letter -> search()!!.findViewById<EditText>(R.id.topBarSearchEditText).append(letter.toString()); later() }
        val found = { search()!!.findViewById<RecyclerView>(R.id.recycler)?.texts().orEmpty() }
        waitUntil(what = "the street found") { "Nevsky" in found() }
        search()!!.findViewById<RecyclerView>(R.id.recycler).clickText("Nevsky")
        later()
        search()!!.findViewById<View>(R.id.topBarSearchNavigationIcon).performClick()
        waitUntil(what = "the street in the filter") { search() == null && "Nevsky" in activity.tabScreen!!.requireView().texts() }
    }

    @Test
    fun withADistrictPickedTheSearchFindsTheDistrictsStreets() {
        val (_, search) = openSearch()
        // The district Central picked first (the stand-in's locations view has Nevsky in it), then the street searched.
        search()!!.findViewById<EditText>(R.id.topBarSearchEditText).setText("Central")
        val found = { search()!!.findViewById<RecyclerView>(R.id.recycler)?.texts().orEmpty() }
        waitUntil(what = "the district found") { "Central" in found() }
        search()!!.findViewById<RecyclerView>(R.id.recycler).clickText("Central")
        later()
        search()!!.findViewById<EditText>(R.id.topBarSearchEditText).setText("Nevsky")
        waitUntil(what = "the district's street found") { "Nevsky" in found() }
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
