package com.veltario.objectsui.estatemapold

import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.placemarks
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.estate.EstateFragment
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
 * The old map of an object, for a user whose city is not a space city, opened from the map block of the old object
 * card as the user taps it (x86 only: the start opens ObjectBox): a pin at the object's point.
 */
@RunWith(RobolectricTestRunner::class)
class EstateMapScreenTest {

    @Test
    fun theOldCardsMapBlockOpensTheObjectsMapWithItsPin() {
        val activity = AppStart.signIn("oldagent")
        waitUntil(what = "the objects tab") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java).forward(Screens.EstateScreen(5003))
        waitUntil(what = "the old card") { activity.tabScreen is EstateFragment }
        activity.tapMapBlock(com.mirarel.R.id.mapBlock)

        waitUntil(what = "the object's old map") { activity.tabScreen is EstateMapFragment }
        val map = activity.tabScreen!!.requireView().findViewById<MapView>(R.id.map).map
        waitUntil(what = "the object's pin") { map.mapObjects.placemarks().isNotEmpty() }
        // The flat on Nevsky (object 5003 of the stand-in's records) stands at 59.93, 30.33.
        assertEquals(
            listOf(5993L to 3033L),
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
