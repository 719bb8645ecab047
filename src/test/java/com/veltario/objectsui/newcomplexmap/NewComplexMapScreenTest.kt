package com.veltario.objectsui.newcomplexmap

import android.view.View
import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.placemarks
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.newcomplex.NewComplexFragment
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
 * The map of a new complex of a space city, opened from the map block of the complex's card as the user taps it (x86
 * only: the start opens ObjectBox): the complex's name on top and a pin at each of its houses that the card stored.
 */
@RunWith(RobolectricTestRunner::class)
class NewComplexMapScreenTest {

    @Test
    fun theCardsMapBlockOpensTheComplexsMapWithAPinAtEachHouse() {
        val activity = AppStart.signIn()
        waitUntil(what = "the objects tab") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java).forward(Screens.NewComplexScreen(11))
        waitUntil(what = "the card") { activity.tabScreen is NewComplexFragment }
        activity.tapMapBlock(R.id.mapBlock)

        waitUntil(what = "the complex's map") { activity.tabScreen is NewComplexMapFragment }
        val view = activity.tabScreen!!.requireView()
        val map = view.findViewById<MapView>(R.id.map).map
        waitUntil(what = "the complex's name and pins") {
            view.findViewById<View>(R.id.topBar).texts().contains("River Towers") && map.mapObjects.placemarks().isNotEmpty()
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
        fun startBackend() = AppStart.startBackend()

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
