package com.mirarel.featureshalfold.estatelist

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.featureshalfold.searchfilter.SearchFilterFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The half-old list of new houses, which the half-old search filter opens for new houses in a city with the new-houses module. */
@RunWith(RobolectricTestRunner::class)
class EstateListTest {

    @Test
    fun theSearchForNewHousesListsTheHousingComplexes() {
        val activity = AppStart.signIn("halfagent")
        waitUntil(what = "the half-old search filter") { activity.tabScreen is SearchFilterFragment }
        waitUntil(what = "the class cards") { activity.tabScreen!!.view?.findViewById<View>(R.id.newbuilding) != null }
        // The new houses' class card of the filter, then its search button.
        activity.tabScreen!!.requireView().findViewById<View>(R.id.newbuilding).performClick()
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the half-old list") { activity.tabScreen is EstateListFragment }
        waitUntil(what = "the housing complexes") {
            activity.tabScreen!!.requireView().texts().containsAll(listOf("River Towers", "Forest Hill"))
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
