/*
 * A single test signs in as "oldagent" and routes the objects tab straight to complex 10's old
 * card through the tab's FragmentRouter. It then taps the features header and checks the titles in
 * the features list. The backend is started for "oldagent" before the class and stopped after it,
 * and the activity is finished after the test.
 */
package com.veltario.objectsui.featureslistold.newcomplex

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.newcomplex.NewComplexFragment
import com.mirarel.navigation.Screens
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.objectsui.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The old features list of a new complex, for a user whose city is not a space city (x86 only: the start opens
 * ObjectBox): the features header of the complex's old card opens the complex's features as cards.
 */
@RunWith(RobolectricTestRunner::class)
class FeaturesListNewComplexScreenTest {

    @Test
    fun theOldCardsFeaturesHeaderListsTheComplexsFeatures() {
        val activity = AppStart.signIn("oldagent")
        // The router comes from the tab's injector scope, so the tab must be a HasInjector before
        // forward is called.
        waitUntil(what = "the objects tab") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java).forward(Screens.NewComplexScreen(10))
        var header: View? = null
        waitUntil(what = "the old card's features header") {
            header = (activity.tabScreen as? NewComplexFragment)?.view?.findViewById(R.id.featuresHeader)
            // The header is clicked only once it is visible and has a listener; an earlier
            // performClick would not open the list.
            header?.visibility == View.VISIBLE && header!!.hasOnClickListeners()
        }
        later()
        header!!.performClick()

        var cards = emptyList<String>()
        waitUntil(what = "the features listed") {
            val list = (activity.tabScreen as? FeaturesListNewComplexFragment)?.view?.findViewById<RecyclerView>(R.id.recycler)
            // Only texts containing a letter count as titles, so texts without letters are
            // dropped. Polling stops at the first non-empty result.
            cards = list?.texts().orEmpty().filter { text -> text.any(Char::isLetter) }
            cards.isNotEmpty()
        }
        // The list must equal these two titles in this order.
        assertEquals(listOf("Lake view", "Kindergarten"), cards)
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
