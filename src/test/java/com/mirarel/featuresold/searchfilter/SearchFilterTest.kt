package com.mirarel.featuresold.searchfilter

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

/** The old search filter, the estates tab that a user whose city is not a space city sees after signing in. */
@RunWith(RobolectricTestRunner::class)
class SearchFilterTest {

    @Test
    fun theEstatesTabShowsTheOldSearchFilterWithTheCountOfItsObjects() {
        val activity = AppStart.signIn("oldagent")
        waitUntil(what = "the old search filter") { activity.tabScreen is SearchFilterFragment }
        waitUntil(what = "the objects' count") {
            activity.tabScreen!!.requireView().texts().any { it.startsWith("Show x objects ") }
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
