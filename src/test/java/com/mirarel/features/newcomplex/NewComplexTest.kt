/*
 * Takes the "agent" user from the search filter through the new-buildings category and its search
 * to a complex's card, then checks the link its share action hands to the system. Every screen
 * appears only after the click before it, so each step waits on tabScreen's type or texts first.
 * The later() calls between steps let pending work run before the next click.
 */
package com.mirarel.features.newcomplex

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.estatelist.EstateListFragment
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.searchfilter.SearchFilterFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The card of a housing complex, which the list of new houses opens for a user in a space city. */
@RunWith(RobolectricTestRunner::class)
class NewComplexTest {

    @Test
    fun theCardsShareSendsTheComplexsSiteLink() {
        val activity = AppStart.signIn("agent")
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment }
        // The category views appear after the filter itself, so the test waits for the newbuilding
        // view before it clicks it.
        waitUntil(what = "the class cards") { activity.tabScreen!!.view?.findViewById<View>(R.id.newbuilding) != null }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.newbuilding).performClick()
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the complexes") { activity.tabScreen is EstateListFragment && "River Towers" in activity.tabScreen!!.requireView().texts() }
        later()
        activity.tabScreen!!.clickText("River Towers")
        waitUntil(what = "the complex's card") { activity.tabScreen is NewComplexFragment && "City 1, Naberezhnaya, River Towers" in activity.tabScreen!!.requireView().texts() }
        later()
        // The share action is taken as the first child of the top bar's item container, so
        // reordering the bar's items changes which action this clicks.
        activity.tabScreen!!.requireView().findViewById<ViewGroup>(R.id.topBarItemsContainer).getChildAt(0).performClick()
        waitUntil(what = "the share chooser") { shadowOf(activity).peekNextStartedActivity() != null }
        // The started activity is a chooser, so the shared intent is read from its EXTRA_INTENT
        // and the link from that inner intent's EXTRA_TEXT.
        @Suppress("DEPRECATION")
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://realty.example/newcomplex/11", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        // The backend starts once for the whole class, with the same "agent" argument that the
        // test passes to signIn.
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("agent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
