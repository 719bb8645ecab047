package com.mirarel.features.searchfilter

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.featuresold.OldTabs.tabScreen
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The objects tab of a user in a space city: the search filter and the count of what its search finds. */
@RunWith(RobolectricTestRunner::class)
class SearchFilterTest {

    @Test
    fun theSearchButtonCountsTheFlatsForSaleThatTheSearchFinds() {
        val activity = AppStart.signIn("agent")
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment }
        // The stand-in holds two active flats and an office in the user's city; the default search is for flats.
        val expected = activity.resources.getQuantityString(R.plurals.plural_show_x_objects, 2, "2")
        val button = activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton)
        waitUntil(what = "the count of flats") { expected in button.texts() }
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
