package com.mirarel.features.cottagevillage

import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.cottagevillage.details.CottageVillageQueueFragment
import com.mirarel.features.cottagevillage.queueobject.CottageVillageQueueObjectFragment
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.navigation.Screens
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The card of a cottage village, its queues and their plots and cottages, for a user in a space city. */
@RunWith(RobolectricTestRunner::class)
class CottageVillageTest {

    @Test
    fun aCottageVillageOpensItsCardWithItsDescription() {
        val activity = AppStart.signIn("agent")
        waitUntil(what = "the objects tab") { activity.tabScreen is HasInjector }
        // As a cottage village of the objects list opens it (EstateListPresenter).
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(Screens.CottageVillageScreen(5))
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
        queues!!.getChildAt(0).performClick()
        // The first queue's plot 14 and cottage 15; the plot's card, with its description.
        val plot = activity.getString(R.string.shared_plot_number_with_value, "14")
        waitUntil(what = "the queue's plots and cottages") {
            (activity.tabScreen as? CottageVillageQueueFragment)?.view?.texts().orEmpty()
                .containsAll(listOf(plot, activity.getString(R.string.shared_plot_number_with_value, "15")))
        }
        (activity.tabScreen as CottageVillageQueueFragment).clickText(plot)
        waitUntil(what = "the plot's card") {
            (activity.tabScreen as? CottageVillageQueueObjectFragment)?.view?.texts().orEmpty().containsAll(listOf("14", "A level plot at the forest edge"))
        }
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
