package com.mirarel.features.cottagevillage

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.cottagevillage.details.CottageVillageQueueFragment
import com.mirarel.features.cottagevillage.queueobject.CottageVillageQueueObjectFragment
import com.mirarel.features.estatelist.EstateListFragment
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.navigation.Screens
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filterui.old.FilterRows.clickFilterRow
import com.veltario.filterui.old.FilterRows.filterRow
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The cottage villages that the search of cottages in a cottage village lists, a village's card, its queues and their
 * plots and cottages, for a user in a space city.
 */
@RunWith(RobolectricTestRunner::class)
class CottageVillageTest {

    @Test
    fun theSearchsCottagesInACottageVillageListTheVillagesAndOneOpensItsCard() {
        val activity = AppStart.signIn("agent")
        // The class cards are part of the filter screen, so their row shows that the filter has
        // been built.
        waitUntil(what = "the filter's class cards") { activity.filterRow(FilterElementKey.CLASS_TYPES) != null }
        // The cottages id comes from the filter module's R, not the app's own.
        activity.tabScreen!!.requireView().findViewById<View>(com.veltario.filter.R.id.cottages).performClick()
        later()
        activity.clickFilterRow(FilterElementKey.IS_COTTAGE_VILLAGE)
        // The count text comes from the backend, so it shows that the village filter has been
        // applied before the search runs.
        waitUntil(what = "the villages' count") { "Show x villages 1" in activity.tabScreen!!.requireView().texts() }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the objects list") { activity.tabScreen is EstateListFragment }
        val list = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.estateList)
        waitUntil(what = "the village in the list") {
            // findViewHolderForAdapterPosition returns null until the first row is laid out, hence
            // orEmpty.
            list.findViewHolderForAdapterPosition(0)?.itemView?.texts().orEmpty().any { "Pine Village" in it }
        }
        later()
        // The tap goes to objectView inside the row, not to the row itself.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.objectView).performClick()
        waitUntil(what = "the village's card") {
            (activity.tabScreen as? CottageVillageFragment)?.view?.texts().orEmpty()
                .any { "Plots and cottages by a pine forest" in it }
        }
    }

    @Test
    fun aPlotOfAVillagesQueueOpensItsCard() {
        val activity = AppStart.signIn("agent")
        waitUntil(what = "the objects tab") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(Screens.CottageVillageScreen(5))
        var queues: ViewGroup? = null
        waitUntil(what = "the village's queues") {
            queues = (activity.tabScreen as? CottageVillageFragment)?.view?.findViewById(R.id.queuesList)
            (queues?.childCount ?: 0) == 2
        }
        later()
        // The first of the two queues holds plots 14 and 15.
        queues!!.getChildAt(0).performClick()
        // The first queue's plot 14 and cottage 15; the plot's card, with its description.
        val plot = activity.getString(R.string.shared_plot_number_with_value, "14")
        waitUntil(what = "the queue's plots and cottages") {
            (activity.tabScreen as? CottageVillageQueueFragment)?.view?.texts().orEmpty()
                .containsAll(listOf(plot, activity.getString(R.string.shared_plot_number_with_value, "15")))
        }
        (activity.tabScreen as CottageVillageQueueFragment).clickText(plot)
        // The card must show both the plot's number and its description.
        waitUntil(what = "the plot's card") {
            (activity.tabScreen as? CottageVillageQueueObjectFragment)?.view?.texts().orEmpty().containsAll(listOf("14", "A level plot at the forest edge"))
        }
    }

    /**
     * AppStart.finish ends each test; the backend starts once for the class as agent.
     */
    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("agent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
