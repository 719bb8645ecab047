/*
 * Drives the old flow from the search filter, through the objects list, to the map screen, and
 * checks the pins placed on the map. The single test repeats the list steps inline. Each wait
 * checks the screen type and its content together, so a screen that has not yet been replaced
 * cannot satisfy it. It then clicks the list's map button and reads the objects on the map. The
 * backend is started once for the class, and each activity is finished after its test.
 */
package com.mirarel.featuresold.map

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.placemarks
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.featuresold.OldTabs.street
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.estatelist.EstateListFragment
import com.mirarel.featuresold.searchfilter.SearchFilterFragment
import com.yandex.mapkit.mapview.MapView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The old map search, which the old objects list's map button opens for a user whose city is not a space city. */
@RunWith(RobolectricTestRunner::class)
class SearchMapTest {

    @Test
    fun theListsMapButtonShowsTheFlatsOnTheMap() {
        val activity = AppStart.signIn("oldagent")
        // view?.texts().orEmpty() copes with a filter screen whose view is not yet created, where
        // requireView would throw mid-wait.
        waitUntil(what = "the objects' count") { activity.tabScreen is SearchFilterFragment && activity.tabScreen!!.view?.texts().orEmpty().any { it.startsWith("Show x objects ") } }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the flat of city 2") { activity.tabScreen is EstateListFragment && activity.tabScreen!!.street() != null }
        // The map button is the right container inside the filter bar, so the click goes to that
        // nested view and not to the bar itself.
        activity.tabScreen!!.requireView().findViewById<View>(R.id.filterButton).findViewById<View>(R.id.rightContainer).performClick()
        waitUntil(what = "the old map") { activity.tabScreen is RiesSearchMapFragment }
        val map = activity.tabScreen!!.requireView().findViewById<MapView>(R.id.map).map
        // The flat on Nevsky (object 5003 of the stand-in's records) as a pin at its coordinates.
        waitUntil(what = "the flat's pin") {
            // Each coordinate is multiplied by 100 and rounded, so small float differences in
            // placement still match. The list must equal exactly one pair, so a missing or extra
            // pin keeps the wait going.
            map.mapObjects.placemarks().map { Math.round(it.geometry.latitude * 100) to Math.round(it.geometry.longitude * 100) } == listOf(5993L to 3033L)
        }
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
