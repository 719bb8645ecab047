package com.quararo.map.ui

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.AppStart.placemarks
import com.mirarel.R
import com.mirarel.features.estatelist.EstateListFragment
import com.mirarel.features.searchfilter.SearchFilterFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.veltario.coreandroid.views.bottomsheet.BottomSheetView
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import searchmap.ui.SearchMapFragment

/** The objects of the map search as pins on the map: a user's tap on a pin lists the objects at that point in the slider. */
@RunWith(RobolectricTestRunner::class)
class MapPinTest {

    /** Taps [pin] as MapKit does: the tap listeners of the pin's collection are told of it. */
    private fun tap(pin: PlacemarkMapObject) =
        (MapObject::class.java.getDeclaredField("tapListeners").apply { isAccessible = true }.get(pin.parent) as List<*>)
            .filterIsInstance<MapObjectTapListener>().forEach { it.onMapObjectTap(pin, pin.geometry) }

    @Test
    fun aTapOnAPinListsTheObjectThereInTheSlider() {
        val activity = AppStart.signIn("agent")
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the object list") { activity.tabScreen is EstateListFragment }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.filterButton).findViewById<View>(R.id.rightContainer).performClick()
        waitUntil(what = "the map search") { activity.tabScreen is SearchMapFragment }
        val screen = activity.tabScreen!!.requireView()
        val map = screen.findViewById<MapView>(R.id.map).map
        // The flats found (Lenina 1 and Mira 12 in the stand-in's records) as pins at their coordinates.
        waitUntil(what = "the pins") { map.mapObjects.placemarks().map { Math.round(it.geometry.latitude * 1000) }.containsAll(listOf(55751L, 55760L)) }
        tap(map.mapObjects.placemarks().first { Math.round(it.geometry.latitude * 1000) == 55751L })
        val slider = screen.findViewById<BottomSheetView>(R.id.searchMapBottomSliderView)
        waitUntil(what = "the flat in the slider") { slider.texts().any { "Lenina" in it } }
        assertTrue(slider.texts().none { "Mira" in it })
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
