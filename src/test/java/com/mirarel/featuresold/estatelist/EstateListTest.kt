/*
 * Signs in against a backend started once for the class, steps from the old search filter to the
 * objects list, and checks that the list shows a flat. openList waits for the filter screen, then
 * for the count label, and only then clicks search, so the click lands on a filter whose count has
 * arrived. Each test's activity is finished after it, and the backend is stopped after the last
 * test.
 */
package com.mirarel.featuresold.estatelist

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.featuresold.OldTabs.street
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.searchfilter.SearchFilterFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The old objects list that the old search filter's button opens for a user whose city is not a space city. */
@RunWith(RobolectricTestRunner::class)
class EstateListTest {

    private fun openList() = AppStart.signIn("oldagent").apply {
        waitUntil(what = "the old search filter") { tabScreen is SearchFilterFragment }
        // Matches only the start of the label, so the wait does not depend on the number that
        // follows.
        waitUntil(what = "the objects' count") { tabScreen!!.requireView().texts().any { it.startsWith("Show x objects ") } }
        tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the old objects list") { tabScreen is EstateListFragment }
    }


    @Test
    fun theFiltersButtonListsTheObjectsOfTheUsersCity() {
        val activity = openList()
        // The wait passes once street() on the list screen yields a value, which the test takes as
        // the flat being listed.
        waitUntil(what = "the flat of city 2") { activity.tabScreen!!.street() != null }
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
