/*
 * Opens the cottage village map directly through the objects tab's FragmentRouter, passing the
 * village id, its name and two queue points. It waits for the map fragment and its placemarks. The
 * placemark positions are rounded to fixed-point pairs and compared, and the top bar must show the
 * name.
 */
package com.veltario.objectsui.cottagevillage.map

import client.veltario.com.android.toothpick.injector.HasInjector
import com.core.models.data.coordinates.LatLng
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.AppStart.placemarks
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.map.ui.MapView
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.objectsui.R
import com.veltario.objectsui.Screens
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The map of a cottage village of a space city, opened in the objects tab as the village's card opens it with the
 * village's name and its queues' points (x86 only: the start opens ObjectBox): the name on top and a pin at each
 * queue's point.
 */
@RunWith(RobolectricTestRunner::class)
class CottageVillageMapScreenTest {

    @Test
    fun theVillagesMapShowsItsNameAndAPinAtEachQueue() {
        val activity = AppStart.signIn()
        // The router is taken from the tab screen's injector scope, so the test must wait until
        // that screen implements HasInjector.
        waitUntil(what = "the objects tab") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java).forward(
            Screens.CottageVillageMapScreen(5, "Pine Village", listOf("Queue 1" to LatLng(56.9f, 60.5f), "Queue 2" to LatLng(56.95f, 60.6f)))
        )

        waitUntil(what = "the village's map") { activity.tabScreen is CottageVillageMapFragment }
        val view = activity.tabScreen!!.requireView()
        val map = view.findViewById<MapView>(R.id.map).map
        // Exactly two pins must be present, one per queue, before they are compared.
        waitUntil(what = "the queues' pins") { map.mapObjects.placemarks().size == 2 }
        // Latitude and longitude are scaled by 1000 and rounded, which absorbs float error. For
        // example 56.9f becomes 56900. The pairs are sorted by latitude so the order the map
        // returns them in does not matter.
        assertEquals(
            listOf(56900L to 60500L, 56950L to 60600L),
            map.mapObjects.placemarks().map { Math.round(it.geometry.latitude * 1000) to Math.round(it.geometry.longitude * 1000) }
                .sortedBy { it.first }
        )
        // The village name must appear among the top bar's texts.
        assertEquals(true, view.findViewById<android.view.View>(R.id.topBar).texts().contains("Pine Village"))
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
