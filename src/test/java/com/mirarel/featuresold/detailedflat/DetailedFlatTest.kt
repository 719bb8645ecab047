package com.mirarel.featuresold.detailedflat

import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.navigation.Screens
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The old card of a new-house flat, which a flat of an old compilation opens for a user whose city is not a space city. */
@RunWith(RobolectricTestRunner::class)
class DetailedFlatTest {

    @Test
    fun aFlatOfACompilationOpensItsCardWithItsHouse() {
        val activity = AppStart.signIn("oldagent")
        waitUntil(what = "the estates tab") { activity.tabScreen is HasInjector }
        // The old ticket's compilations list opens one so (CompilationsListPresenter.onNewHouseCompilationClick).
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(Screens.NewHouseFlatsByCompilationScreen(listOf(6001L), "Compilation from 01.12", "Client"))
        waitUntil(what = "the compilation's flat") { "7,300,000 ₽" in activity.tabScreen?.view?.texts().orEmpty() }
        later()
        activity.tabScreen!!.requireView().clickText("7,300,000 ₽")
        // The flat's house (its walls) comes from the backend once the card has the flat.
        waitUntil(what = "the flat's card with its house") {
            activity.tabScreen is DetailedFlatFragment && activity.tabScreen!!.view?.texts().orEmpty().any { "Monolith" in it }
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
