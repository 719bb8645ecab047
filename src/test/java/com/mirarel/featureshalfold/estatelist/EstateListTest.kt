package com.mirarel.featureshalfold.estatelist

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.featureshalfold.searchfilter.SearchFilterFragment
import com.mirarel.features.newcomplex.NewComplexFragment
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.builder.BuilderFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The half-old list of new houses, which the half-old search filter opens for new houses in a city with the new-houses module. */
@RunWith(RobolectricTestRunner::class)
class EstateListTest {

    /** Searches for new houses from the half-old filter and waits for the list of housing complexes. */
    private fun openComplexes() = AppStart.signIn("halfagent").apply {
        waitUntil(what = "the half-old search filter") { tabScreen is SearchFilterFragment }
        waitUntil(what = "the class cards") { tabScreen!!.view?.findViewById<View>(R.id.newbuilding) != null }
        // The new houses' class card of the filter, then its search button.
        tabScreen!!.requireView().findViewById<View>(R.id.newbuilding).performClick()
        later()
        tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the half-old list") { tabScreen is EstateListFragment }
        waitUntil(what = "the housing complexes") { tabScreen!!.requireView().texts().containsAll(listOf("River Towers", "Forest Hill")) }
    }

    @Test
    fun theSearchForNewHousesListsTheHousingComplexes() {
        openComplexes()
    }

    @Test
    fun aComplexOfTheListOpensItsCard() {
        val activity = openComplexes()
        later()
        activity.tabScreen!!.requireView().clickText("River Towers")
        // A city with the new-houses module opens the complex's card of the new screens, loaded from the backend.
        waitUntil(what = "the complex's card") { activity.tabScreen is NewComplexFragment && "Three towers on the river bank" in activity.tabScreen!!.requireView().texts() }
    }

    @Test
    fun aDeveloperWithoutTermsShowsNoMoreTermsRowOnItsOldCard() {
        val activity = openComplexes()
        later()
        activity.tabScreen!!.requireView().clickText("River Towers")
        waitUntil(what = "the complex's developer") { "Zeta Homes" in (activity.tabScreen as? NewComplexFragment)?.view?.texts().orEmpty() }
        later()
        activity.tabScreen!!.requireView().clickText("Zeta Homes")
        // A city that is not a space city opens the developer's old card, whose Ries record has no reward.
        waitUntil(what = "the developer's contacts") { "1 Main St" in (activity.tabScreen as? BuilderFragment)?.view?.texts().orEmpty() }
        assertFalse(activity.tabScreen!!.requireView().findViewById<View>(R.id.builderMoreTerms).isShown)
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
