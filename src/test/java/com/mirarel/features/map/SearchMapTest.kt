package com.mirarel.features.map

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.estatelist.EstateListFragment
import com.mirarel.features.searchfilter.SearchFilterFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import searchmap.ui.SearchMapFragment

/** The map search of a user in a space city, opened from the objects found by the objects tab's search. */
@RunWith(RobolectricTestRunner::class)
class SearchMapTest {

    @Test
    fun theMapButtonShowsTheSearchOnTheMapWithItsCount() {
        val activity = AppStart.signIn("agent")
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the object list") { activity.tabScreen is EstateListFragment }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.filterButton).findViewById<View>(R.id.rightContainer).performClick()
        waitUntil(what = "the map search") { activity.tabScreen is SearchMapFragment }
        // The two flats that the search finds, counted in the top bar once their coordinates are on the map.
        val count = activity.resources.getQuantityString(R.plurals.plural_x_objects, 2, "2")
        waitUntil(what = "the count on the map") { count in activity.tabScreen!!.requireView().findViewById<View>(R.id.topBar).texts() }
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
