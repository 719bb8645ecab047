package com.veltario.objectsui.buildermap

import android.view.View
import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.placemarks
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.builder.BuilderFragment
import com.mirarel.features.newcomplex.NewComplexFragment
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.navigation.Screens
import com.quararo.map.ui.MapView
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.objectsui.MapBlocks.tapMapBlock
import com.veltario.objectsui.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The map of a developer's complexes in a space city, opened from the map block of the developer's card (a complex's
 * card -> its developer; x86 only: the start opens ObjectBox): the developer's name on top and a pin at each of its
 * complexes that has a point.
 */
@RunWith(RobolectricTestRunner::class)
class BuilderMapScreenTest {

    @Test
    fun theDevelopersMapBlockOpensTheMapOfItsComplexes() {
        val activity = AppStart.signIn()
        waitUntil(what = "the objects tab") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java).forward(Screens.NewComplexScreen(11))
        waitUntil(what = "the complex's developer") { "Zeta Homes" in (activity.tabScreen as? NewComplexFragment)?.view?.texts().orEmpty() }
        activity.tabScreen!!.requireView().clickText("Zeta Homes")
        waitUntil(what = "the developer") { activity.tabScreen is BuilderFragment }
        activity.tapMapBlock(R.id.builderMap)

        waitUntil(what = "the developer's map") { activity.tabScreen is BuilderMapFragment }
        val view = activity.tabScreen!!.requireView()
        val map = view.findViewById<MapView>(R.id.map).map
        waitUntil(what = "the developer's name and pins") {
            view.findViewById<View>(R.id.topBar).texts().contains("Zeta Homes") && map.mapObjects.placemarks().isNotEmpty()
        }
        // Of Zeta Homes' two complexes only River Towers (55.75, 37.62) has a point in the backend's records.
        assertEquals(
            listOf(55750L to 37620L),
            map.mapObjects.placemarks().map { Math.round(it.geometry.latitude * 1000) to Math.round(it.geometry.longitude * 1000) }
        )
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend()

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
