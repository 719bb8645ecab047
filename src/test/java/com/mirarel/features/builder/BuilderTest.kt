/*
 * Robolectric test that signs in as "agent", forwards the objects tab's router to complex 11's
 * card, taps its developer's name and waits until the developer card shows its text. It also waits
 * until the card's adapter holds NewComplexesInBuilder items with ids 11 and 12, in that order.
 * Each step waits on the screen that the step before opened. The backend starts once for the
 * class, and AppStart.finish runs after each test.
 */
package com.mirarel.features.builder

import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.newcomplex.NewComplexFragment
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.navigation.Screens
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.models.data.newcomplex.builder.NewComplexesInBuilder
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The developer of a new complex, opened from the complex's card, for a user in a space city. */
@RunWith(RobolectricTestRunner::class)
class BuilderTest {

    @Test
    fun theComplexsDeveloperRowOpensTheDeveloperWithItsComplexes() {
        val activity = AppStart.signIn("agent")
        // The router is taken from the tab screen's injector scope, so this wait must pass first;
        // the `as` cast throws on any other screen.
        waitUntil(what = "the objects tab") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(Screens.NewComplexScreen(newcomplexId = 11))
        waitUntil(what = "the complex's developer") { "Zeta Homes" in (activity.tabScreen as? NewComplexFragment)?.view?.texts().orEmpty() }
        // The next wait reads the adapter only once the fragment has a view. It compares the ids
        // as a list, so both the ids and the order 11, 12 must match.
        activity.tabScreen!!.clickText("Zeta Homes")
        // The stand-in's developer of the complex, with its two complexes in the user's city.
        waitUntil(what = "the developer and its complexes") {
            (activity.tabScreen as? BuilderFragment)?.takeIf { it.view != null }?.let { builder ->
                "Builds in the city since 2005" in builder.requireView().texts() &&
                    builder.newComplexesAdapter.items.filterIsInstance<NewComplexesInBuilder>().map { it.id } == listOf(11L, 12L)
            } == true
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
