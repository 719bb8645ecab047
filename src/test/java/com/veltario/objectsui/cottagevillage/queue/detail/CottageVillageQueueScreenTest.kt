package com.veltario.objectsui.cottagevillage.queue.detail

import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.cottagevillage.CottageVillageFragment
import com.mirarel.features.cottagevillage.details.CottageVillageQueueFragment
import com.mirarel.features.cottagevillage.queueobject.CottageVillageQueueObjectFragment
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.navigation.Screens
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.objectsui.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The objects of a cottage village's queue, for a user of a space city (x86 only: the start opens ObjectBox): a queue
 * tapped on the village's card lists its plots and houses, and not those of the other queue; a plot opens its card
 * with its description and area.
 */
@RunWith(RobolectricTestRunner::class)
class CottageVillageQueueScreenTest {

    /** Signs in, opens the first queue of the village's card and returns once it lists its plots. */
    private fun openQueue() = AppStart.signIn("agent").also { activity ->
        waitUntil(what = "the objects tab") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(Screens.CottageVillageScreen(5))
        var queues: ViewGroup? = null
        waitUntil(what = "the village's two queues") {
            queues = (activity.tabScreen as? CottageVillageFragment)?.view?.findViewById(R.id.queuesList)
            queues?.childCount == 2
        }
        later()
        queues!!.getChildAt(0).performClick()

        var shown = emptyList<String>()
        waitUntil(what = "the first queue's plots") {
            shown = (activity.tabScreen as? CottageVillageQueueFragment)?.view?.texts().orEmpty().filter { it.startsWith("Plot number") }
            shown.size == 2
        }
        assertEquals(listOf("Plot number with value 14", "Plot number with value 15"), shown)
    }

    @Test
    fun aQueueOfTheCardListsItsObjects() {
        openQueue()
    }

    @Test
    fun aPlotOfTheQueueOpensItsCard() {
        val activity = openQueue()
        later()
        activity.tabScreen!!.requireView().clickText("Plot number with value 14")
        waitUntil(what = "the plot's card") {
            (activity.tabScreen as? CottageVillageQueueObjectFragment)?.view?.texts().orEmpty()
                .containsAll(listOf("A level plot at the forest edge", "Estate square land 6"))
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
