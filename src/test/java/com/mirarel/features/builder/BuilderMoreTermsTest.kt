/*
 * Robolectric test that signs in as "agent", forwards the objects tab's router to complex 11's
 * card, taps its developer's name, checks that the developer card's terms row carries the terms
 * label, clicks it and waits for the terms text. Each step waits on the screen that the step
 * before opened. The backend starts once for the class, and AppStart.finish runs after each test.
 */
package com.mirarel.features.builder

import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.builder.moreTerms.BuilderMoreTermsFragment
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.newcomplex.NewComplexFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.navigation.Screens
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The additional terms of a complex's developer, opened from the developer's card, for a user in a space city. */
@RunWith(RobolectricTestRunner::class)
class BuilderMoreTermsTest {

    @Test
    fun theDevelopersTermsRowOpensItsTerms() {
        val activity = AppStart.signIn("agent")
        // The router comes from the tab screen's injector scope, so this wait must pass first; the
        // `as HasInjector` cast throws on any other screen.
        waitUntil(what = "the objects tab") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(Screens.NewComplexScreen(newcomplexId = 11))
        waitUntil(what = "the complex's developer") { "Zeta Homes" in (activity.tabScreen as? NewComplexFragment)?.view?.texts().orEmpty() }
        // The wait above only passes once tabScreen is a NewComplexFragment, because orEmpty turns
        // any other screen into an empty list, so tabScreen was non-null when it passed.
        activity.tabScreen!!.clickText("Zeta Homes")
        waitUntil(what = "the developer") { (activity.tabScreen as? BuilderFragment)?.view?.texts().orEmpty().contains("Builds in the city since 2005") }
        val terms = activity.tabScreen!!.requireView().findViewById<android.view.View>(R.id.builderMoreTerms)
        assertTrue(activity.getString(R.string.builder_more_terms) in terms.texts())
        terms.performClick()
        // The stand-in's developer names its additional terms.
        waitUntil(what = "the developer's terms") {
            "Parking at cost for buyers of a flat" in (activity.tabScreen as? BuilderMoreTermsFragment)?.view?.texts().orEmpty()
        }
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
