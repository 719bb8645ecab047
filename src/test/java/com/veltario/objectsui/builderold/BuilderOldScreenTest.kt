package com.veltario.objectsui.builderold

import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.placemarks
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.builder.BuilderFragment
import com.mirarel.navigation.Screens
import com.quararo.map.ui.MapView
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.objectsui.MapBlocks.tapMapBlock
import com.veltario.objectsui.R
import com.veltario.objectsui.builder.BaseBuilderInfoFragment
import com.veltario.objectsui.buildermapold.BuilderMapFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The old card of a developer, for a user whose city is not a space city, opened in the objects tab as the old new
 * complex card opens it (x86 only: the start opens ObjectBox): the developer's history and its complexes (those of
 * another city named with their city), and its map block opens the map of its complexes in the user's city.
 */
@RunWith(RobolectricTestRunner::class)
class BuilderOldScreenTest {

    private fun openBuilder() = AppStart.signIn("oldagent").apply {
        waitUntil(what = "the objects tab") { tabScreen is HasInjector }
        (tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(Screens.BuilderScreen(BaseBuilderInfoFragment.Arguments(3, "Alpha Build", 10, false, 2)))
        waitUntil(what = "the developer's history and complex") {
            (tabScreen as? BuilderFragment)?.view?.texts().orEmpty().let { "Builds in two cities since 2010" in it && "Green Park" in it }
        }
    }

    @Test
    fun theDeveloperShowsItsHistoryAndItsComplexes() {
        openBuilder()
    }

    @Test
    fun aComplexInAnotherCityIsNamedWithItsCityAndNoHistoryShowsNone() {
        val activity = AppStart.signIn("oldagent")
        waitUntil(what = "the objects tab") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(Screens.BuilderScreen(BaseBuilderInfoFragment.Arguments(1, "Zeta Homes", 11, false, 2)))
        // River Towers stands in City 1, not in the user's City 2; the developer's record holds no history.
        waitUntil(what = "the complex with its city") {
            (activity.tabScreen as? BuilderFragment)?.view?.texts().orEmpty().any { "River Towers (City 1)" in it }
        }
        assertFalse(activity.tabScreen!!.requireView().texts().toString(), activity.tabScreen!!.requireView().texts().any { "null" in it })
    }

    @Test
    fun theMapBlockOpensTheMapOfItsComplexes() {
        val activity = openBuilder()
        activity.tapMapBlock(R.id.builderMap)
        waitUntil(what = "the developer's map") { activity.tabScreen is BuilderMapFragment }
        val map = activity.tabScreen!!.requireView().findViewById<MapView>(R.id.map).map
        waitUntil(what = "the complex's pin") { map.mapObjects.placemarks().isNotEmpty() }
        // Green Park stands at 56.84, 60.61 in the backend's records.
        assertEquals(
            listOf(5684L to 6061L),
            map.mapObjects.placemarks().map { Math.round(it.geometry.latitude * 100) to Math.round(it.geometry.longitude * 100) }
        )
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
