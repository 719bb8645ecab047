/*
 * Signs in as the half-old account, picks the new-houses class card, runs the search and, from the
 * half-old list, opens the map through the filter bar's right-hand button, then checks the
 * placemarks on the map. The placemarks are reduced to rounded coordinates so that the check
 * compares whole numbers.
 */
package com.mirarel.featureshalfold.map

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.placemarks
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.featureshalfold.estatelist.EstateListFragment
import com.mirarel.featureshalfold.searchfilter.SearchFilterFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.yandex.mapkit.mapview.MapView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The half-old map of new houses, which the half-old list of new houses opens in a city with the new-houses module. */
@RunWith(RobolectricTestRunner::class)
class SearchMapTest {

    @Test
    fun theListsMapButtonShowsTheHousingComplexesOnTheMap() {
        val activity = AppStart.signIn("halfagent")
        waitUntil(what = "the half-old search filter") { activity.tabScreen is SearchFilterFragment }
        waitUntil(what = "the class cards") { activity.tabScreen!!.view?.findViewById<View>(R.id.newbuilding) != null }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.newbuilding).performClick()
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the half-old list") { activity.tabScreen is EstateListFragment }
        // The map button is the rightContainer inside the filterButton view, so it is found in two
        // steps.
        activity.tabScreen!!.requireView().findViewById<View>(R.id.filterButton).findViewById<View>(R.id.rightContainer).performClick()
        waitUntil(what = "the half-old map") { activity.tabScreen is RiesSearchMapFragment }
        // The map object is read from the MapView once; the wait below polls its map objects.
        val map = activity.tabScreen!!.requireView().findViewById<MapView>(R.id.map).map
        // River Towers as a pin at its coordinates (Forest Hill has none in the stand-in's records).
        waitUntil(what = "the complex's pin") {
            // Each coordinate times 100 and rounded gives whole hundredths, so a latitude of
            // 55.7512 becomes 5575; the list must hold exactly one pin.
            map.mapObjects.placemarks().map { Math.round(it.geometry.latitude * 100) to Math.round(it.geometry.longitude * 100) } == listOf(5575L to 3762L)
        }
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
