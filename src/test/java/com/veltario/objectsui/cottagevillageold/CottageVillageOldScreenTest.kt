/*
 * Each test starts from openCard, which signs in as "oldagent" and goes through the old search
 * filter and the old list to the village's card. It then taps one part of the card and polls with
 * waitUntil until the screen that opens shows the expected texts. The backend is started for
 * "oldagent" once before the class and stopped after it, and finish ends each test's activity, so
 * the tests share the backend's records but not a screen. Most lookups go through tabScreen, the
 * fragment shown in the tab, so each step first waits for the right fragment type before touching
 * its views.
 */
package com.veltario.objectsui.cottagevillageold

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
import com.mirarel.AppStart.placemarks
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.cottagevillage.CottageVillageFragment
import com.mirarel.featuresold.cottagevillage.details.CottageVillageQueueFragment
import com.mirarel.featuresold.estatelist.EstateListFragment
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filterui.old.FilterRows.clickFilterRow
import com.veltario.filterui.old.FilterRows.filterRow
import com.quararo.map.ui.MapView
import com.veltario.objectsui.MapBlocks.tapMapBlock
import com.veltario.objectsui.R
import com.veltario.objectsui.cottagevillage.lands.CottageVillageLandFragment
import com.veltario.objectsui.cottagevillageold.map.CottageVillageMapFragment
import com.veltario.objectsui.featureslist.cottagevillage.FeaturesListFragment
import com.veltario.coreandroid.sheets.table.BottomSheetTableDialogFragment
import com.veltario.uikit.interactivemap.InteractiveMapView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The old card of a cottage village, for a user whose city is not a space city (x86 only: the start opens ObjectBox):
 * the old search filter's cottages in a cottage village list the villages of the city, and a village opens to its card,
 * whose features header opens the features list, whose queue header opens the queue's lands on offer, whose scheme
 * opens the lands on it (a tapped land shows its offer) and whose map block opens the village's map.
 */
@RunWith(RobolectricTestRunner::class)
class CottageVillageOldScreenTest {

    /**
     * Returns the signed-in activity, since apply keeps the receiver, once the card shows the
     * village's description. Each lookup reads tabScreen afresh because every click replaces the
     * tab's fragment.
     */
    private fun openCard() = AppStart.signIn("oldagent").apply {
        waitUntil(what = "the filter's class cards") { filterRow(FilterElementKey.CLASS_TYPES) != null }
        // Selects the cottages class card; the cottage-village row is clicked only after it.
        tabScreen!!.requireView().findViewById<View>(com.veltario.filter.R.id.cottages).performClick()
        later()
        clickFilterRow(FilterElementKey.IS_COTTAGE_VILLAGE)
        // Searching waits until the filter's text carries the count 1, so the search runs with the
        // cottage-village row in effect.
        waitUntil(what = "the villages' count") { "Show x villages 1" in tabScreen!!.requireView().texts() }
        later()
        tabScreen!!.requireView().findViewById<View>(com.mirarel.R.id.searchButton).performClick()
        waitUntil(what = "the old objects list") { tabScreen is EstateListFragment }
        val list = tabScreen!!.requireView().findViewById<RecyclerView>(com.mirarel.R.id.estateList)
        // The first holder may not be bound yet; the null-safe texts() and orEmpty keep polling
        // instead of throwing.
        waitUntil(what = "the village in the list") {
            list.findViewHolderForAdapterPosition(0)?.itemView?.texts().orEmpty().any { "Birch Grove" in it }
        }
        later()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.mirarel.R.id.objectView).performClick()
        waitUntil(what = "the village's card") {
            (tabScreen as? CottageVillageFragment)?.view?.texts().orEmpty().any { "Plots by a birch grove" in it }
        }
    }

    /**
     * Clicks the view with the given id inside the current tab fragment, after later(), as the
     * tests do before each click.
     */
    private fun RootActivity.clickOnCard(id: Int) {
        later()
        tabScreen!!.requireView().findViewById<View>(id).performClick()
    }

    @Test
    fun aVillageOfTheOldListOpensItsCard() {
        openCard()
    }

    @Test
    fun theFeaturesHeaderOpensTheVillagesFeatures() {
        val activity = openCard()
        activity.clickOnCard(R.id.featuresHeader)
        waitUntil(what = "the features list") {
            (activity.tabScreen as? FeaturesListFragment)?.view?.texts().orEmpty().containsAll(listOf("Own beach", "Gas on every plot"))
        }
    }

    @Test
    fun theQueueHeaderOpensTheLandsOnOffer() {
        val activity = openCard()
        activity.clickOnCard(R.id.queuesHeader)
        waitUntil(what = "the queue's one land on offer") {
            // The queue's lands are looked up among all the activity's fragments rather than
            // through tabScreen.
            activity.supportFragmentManager.all().filterIsInstance<CottageVillageQueueFragment>().firstOrNull()
                ?.view?.texts().orEmpty().contains("X areas 1")
        }
    }

    @Test
    fun theMapBlockOpensTheVillagesMapWithItsPin() {
        val activity = openCard()
        activity.tapMapBlock(R.id.mapBlock)
        waitUntil(what = "the village's map") { activity.tabScreen is CottageVillageMapFragment }
        val map = activity.tabScreen!!.requireView().findViewById<MapView>(R.id.map).map
        // Each pin's latitude and longitude are rounded after multiplying by 10, so 56.94 becomes
        // 569. The list must equal exactly one pair, so a second pin fails the wait.
        waitUntil(what = "the village's pin") {
            map.mapObjects.placemarks().map { Math.round(it.geometry.latitude * 10) to Math.round(it.geometry.longitude * 10) } ==
                listOf(569L to 607L)
        }
    }

    @Test
    fun theSchemeOpensTheLandsAndATappedLandShowsItsOffer() {
        val activity = openCard()
        // A performClick on a container without a listener does nothing, so the test waits until
        // the container has one.
        waitUntil(what = "the scheme's picture") {
            activity.tabScreen!!.requireView().findViewById<View>(R.id.cottageSchemeImageContainer).hasOnClickListeners()
        }
        activity.clickOnCard(R.id.cottageSchemeImageContainer)
        // The lands are placed over the scheme once its picture (the stand-in's blank 100 x 100) has loaded.
        var scheme: InteractiveMapView? = null
        waitUntil(what = "the lands on the scheme") {
            scheme = (activity.tabScreen as? CottageVillageLandFragment)?.view?.findViewById(R.id.interactiveMap)
            // A width of 100 shows the scheme is laid out at its picture's size, so the touch at
            // 25, 25 below lands inside land 17.
            scheme?.width == 100
        }
        // Land 17 covers 10..40 of the scheme both ways.
        scheme!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 25f, 25f, 0))
        // The land's offer opens as a bottom-sheet dialog, found among all fragments rather than
        // as tabScreen.
        waitUntil(what = "the land's offer") {
            activity.supportFragmentManager.all().filterIsInstance<BottomSheetTableDialogFragment>().firstOrNull()
                ?.view?.texts().orEmpty().contains("Estate square land 12")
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
