/*
 * Checks the room filter of complex 10's flats for the "oldagent" user, whose list is the old
 * FlatListFragment: it opens the list through the ObjectsNavigator from the tab's injector, opens
 * the filter from the top bar, picks the all-but-first floor option, applies it with done and
 * expects one card fewer. Each step waits on a condition before acting, and the card count is
 * always re-read from the RecyclerView's laid-out children. One backend per class is started with
 * the same user the test signs in with.
 */
package com.veltario.objectsui.newcomplexold.flatlist.roomfilter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.HasInjector
import com.core.models.data.flat.list.FlatListByNewComplex
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.newcomplex.flatlist.FlatListFragment
import com.veltario.objectsui.ObjectsNavigator
import com.veltario.objectsui.R
import com.veltario.uikit.cards.flatsmall.CardFlatSmallView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The room filter of the flats of a new complex, as the list's filter icon opens it for a user whose city is not a
 * space city (x86 only: the start opens ObjectBox): all but the first floor, applied with done, leaves the complex's
 * flat on the first floor out of the list.
 */
@RunWith(RobolectricTestRunner::class)
class RoomFilterScreenTest {

    @Test
    fun allButTheFirstFloorLeavesTheFirstFloorsFlatOut() {
        val activity = AppStart.signIn("oldagent")
        waitUntil(what = "the objects tab") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(ObjectsNavigator::class.java)
            .forwardToFlatsListNewComplexScreen(FlatListByNewComplex(10, 2, 2, "Green Park", false))
        // Re-evaluated on every call; it returns an empty list whenever the tab screen is not the
        // old FlatListFragment, which keeps the count checks false rather than failing with null.
        val cards = {
            (activity.tabScreen as? FlatListFragment)?.view?.findViewById<RecyclerView>(R.id.flatsList)
                ?.let { list -> (0 until list.childCount).map(list::getChildAt) }.orEmpty().filterIsInstance<CardFlatSmallView>()
        }
        // Both cards must be laid out before the filter opens, so the later count of 1 reflects
        // the filter and not a list still loading.
        waitUntil(what = "the complex's two 2-room flats") { cards().size == 2 }
        later()
        // requireView throws if the tab screen has no view; the wait above already ensured it is
        // the list with its cards.
        activity.tabScreen!!.requireView().findViewById<ViewGroup>(R.id.topBarItemsContainer).getChildAt(0).performClick()

        var filter: RoomFilterFragment? = null
        waitUntil(what = "the room filter") {
            // A RoomFilterFragment without a view is passed over, so the stored filter can take
            // requireView in the steps below.
            filter = activity.supportFragmentManager.all().filterIsInstance<RoomFilterFragment>().firstOrNull { it.view != null }
            filter != null
        }
        // Clicking before the option's text is shown would find nothing to click, so the test
        // waits for it first.
        waitUntil(what = "the filter's floor options") { RuntimeEnvironment.getApplication().getString(R.string.shared_all_but_first) in filter!!.requireView().texts() }
        filter!!.requireView().clickText(RuntimeEnvironment.getApplication().getString(R.string.shared_all_but_first))
        later()
        filter!!.requireView().findViewById<View>(R.id.doneAction).performClick()
        // Example: the two Green Park flats drop to one once the first-floor flat is left out.
        waitUntil(what = "the first floor's flat left out") { cards().size == 1 }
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
