/*
 * Checks the developer's terms screen under Robolectric, against a backend started once for the
 * class. The test takes the FragmentRouter from the tab screen's injector scope and forwards a
 * BuilderScreen. It waits for the card's more-terms row to become clickable, taps it and expects
 * BuilderMoreTermsFragment to show the terms.
 */
package com.mirarel.featuresold.builder.moreTerms

import android.view.View
import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.builder.BuilderFragment
import com.mirarel.navigation.Screens
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.objectsui.R
import com.veltario.objectsui.builder.BaseBuilderInfoFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The terms of a developer for realtors, which its old card's more-terms row opens for a user whose city is not a space city. */
@RunWith(RobolectricTestRunner::class)
class BuilderMoreTermsTest {

    @Test
    fun theCardsMoreTermsRowShowsTheDevelopersTerms() {
        val activity = AppStart.signIn("oldagent")
        waitUntil(what = "the objects tab") { activity.tabScreen is HasInjector }
        // The old new complex card opens its developer so.
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(Screens.BuilderScreen(BaseBuilderInfoFragment.Arguments(3, "Alpha Build", 10, false, 2)))
        // The safe cast returns null until a BuilderFragment is on top, so the wait can call this
        // before the card exists.
        val terms = { (activity.tabScreen as? BuilderFragment)?.view?.findViewById<View>(R.id.builderMoreTerms) }
        // The row can be present before its listener is set; performClick without a listener does
        // nothing, and the final wait would then time out.
        waitUntil(what = "the developer's more-terms row") { terms()?.hasOnClickListeners() == true }
        later()
        terms()!!.performClick()
        waitUntil(what = "the developer's terms") {
            // Both parts are checked together so the terms text is read from the terms screen, not
            // from the card.
            activity.tabScreen is BuilderMoreTermsFragment && "3% of the flat's price for the realtor" in activity.tabScreen!!.requireView().texts()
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
