package com.veltario.objectsui.newcomplexmaphalfold

import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.placemarks
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.features.newcomplex.NewComplexFragment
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
 * The half-old map of a new complex, for a user whose city is not a space city but has the new-houses module, opened
 * from the map block of the complex's card as the user taps it (x86 only: the start opens ObjectBox): the complex's
 * name and a pin at its house.
 */
@RunWith(RobolectricTestRunner::class)
class NewComplexMapScreenTest {

    @Test
    fun theCardsMapBlockOpensTheComplexsHalfOldMap() {
        val activity = AppStart.signIn("halfagent")
        waitUntil(what = "the objects tab") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java).forward(Screens.NewComplexScreen(11))
        waitUntil(what = "the card") { activity.tabScreen is NewComplexFragment }
        activity.tapMapBlock(R.id.mapBlock)

        waitUntil(what = "the complex's half-old map") { activity.tabScreen is NewComplexMapFragment }
        val view = activity.tabScreen!!.requireView()
        val map = view.findViewById<MapView>(R.id.map).map
        waitUntil(what = "the complex's name and pins") {
            "River Towers" in view.texts() && map.mapObjects.placemarks().isNotEmpty()
        }
        // River Towers' one house, Tower A, stands at 55.751, 37.621 in the backend's records.
        assertEquals(
            listOf(55751L to 37621L),
            map.mapObjects.placemarks().map { Math.round(it.geometry.latitude * 1000) to Math.round(it.geometry.longitude * 1000) }
        )
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("halfagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
