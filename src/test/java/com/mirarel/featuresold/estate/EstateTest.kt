package com.mirarel.featuresold.estate

import android.view.View
import androidx.fragment.app.Fragment
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.street
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.estatelist.EstateListFragment
import com.mirarel.featuresold.searchfilter.SearchFilterFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The old object card, which an object of the old objects list opens for a user whose city is not a space city. */
@RunWith(RobolectricTestRunner::class)
class EstateTest {


    @Test
    fun anObjectOfTheListOpensItsCard() {
        val activity = AppStart.signIn("oldagent")
        waitUntil(what = "the objects' count") { activity.tabScreen is SearchFilterFragment && activity.tabScreen!!.view?.texts().orEmpty().any { it.startsWith("Show x objects ") } }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the flat of city 2") { activity.tabScreen is EstateListFragment && activity.tabScreen!!.street() != null }
        activity.tabScreen!!.requireView().clickText(activity.tabScreen!!.street()!!)
        waitUntil(what = "the old object card") { activity.tabScreen is EstateFragment && activity.tabScreen!!.street() != null }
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
