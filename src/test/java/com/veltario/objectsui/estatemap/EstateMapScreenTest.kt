package com.veltario.objectsui.estatemap

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.placemarks
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.estate.EstateFragment
import com.mirarel.features.estatelist.EstateListFragment
import com.mirarel.features.searchfilter.SearchFilterFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.map.ui.MapView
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
 * The map of an object of a space city, opened from the map block of the object's card (search -> list -> card) as the
 * user taps it (x86 only: the start opens ObjectBox): the object's number on top and a pin at its point.
 */
@RunWith(RobolectricTestRunner::class)
class EstateMapScreenTest {

    @Test
    fun theCardsMapBlockOpensTheObjectsMapWithItsPin() {
        val activity = AppStart.signIn()
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment }
        activity.tabScreen!!.requireView().findViewById<View>(com.mirarel.R.id.searchButton).performClick()
        waitUntil(what = "the object list") { activity.tabScreen is EstateListFragment }
        val list = activity.tabScreen!!.requireView().findViewById<RecyclerView>(com.mirarel.R.id.estateList)
        waitUntil(what = "the first flat") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.mirarel.R.id.objectView).performClick()
        waitUntil(what = "the card") { activity.tabScreen is EstateFragment }
        activity.tapMapBlock(com.mirarel.R.id.mapBlock)

        waitUntil(what = "the object's map") { activity.tabScreen is EstateMapFragment }
        val map = activity.tabScreen!!.requireView().findViewById<MapView>(R.id.map).map
        waitUntil(what = "the object's pin") { map.mapObjects.placemarks().isNotEmpty() }
        // The first flat found (Lenina 1) stands at 55.751, 37.618 in the backend's records.
        assertEquals(
            listOf(55751L to 37618L),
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
