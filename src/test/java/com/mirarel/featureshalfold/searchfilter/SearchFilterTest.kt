package com.mirarel.featureshalfold.searchfilter

import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The half-old search filter, the estates tab that a user sees whose city is not a space city but has the new-houses module. */
@RunWith(RobolectricTestRunner::class)
class SearchFilterTest {

    @Test
    fun theEstatesTabShowsTheHalfOldSearchFilterWithTheCountOfItsObjects() {
        val activity = AppStart.signIn("halfagent")
        waitUntil(what = "the half-old search filter") { activity.tabScreen is SearchFilterFragment }
        waitUntil(what = "the objects' count") {
            "Show x objects 1" in activity.tabScreen!!.requireView().texts()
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
