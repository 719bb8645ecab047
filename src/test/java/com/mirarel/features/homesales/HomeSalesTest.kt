/*
 * Opens the old object card for a flat straight through the tab's router, then follows its
 * sales-in-the-house row to the list of flats sold in the same house and checks which ids that
 * list holds. The user is the old agent, the same name the class's backend is started with. Each
 * wait polls for the next screen and stays false while the tab still shows another fragment, so
 * each click happens only once its view is ready.
 */
package com.mirarel.features.homesales

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.HasInjector
import com.core.models.data.objects.`object`.EstateObjectPreview
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.estate.EstateFragment
import com.mirarel.navigation.Screens
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The flats sold in an object's house, opened from the price analytics of the old object card, for a user whose city is not a space city. */
@RunWith(RobolectricTestRunner::class)
class HomeSalesTest {

    @Test
    fun theCardsSalesInTheHouseRowListsTheFlatsSoldInTheHouse() {
        val activity = AppStart.signIn("oldagent")
        // Only needs the tab's screen to have an injector, since the test moves to the card
        // through the router rather than through the search.
        waitUntil(what = "the objects tab") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java).forward(Screens.EstateScreen(5003))
        // The stand-in holds the flat's price analytics and one other flat of its house sold (5006).
        waitUntil(what = "the card's price analytics") {
            (activity.tabScreen as? EstateFragment)?.view?.findViewById<View>(R.id.analyticsView)
                ?.takeIf { it.isShown }?.findViewById<View>(R.id.sellInHouse)?.hasOnClickListeners() == true
        }
        // Lets time pass before the click, as MenuTab.click also does before each click.
        later()
        // The row is looked up again on the current screen; the wait above has shown it has a
        // click listener.
        activity.tabScreen!!.requireView().findViewById<View>(R.id.sellInHouse).performClick()
        // Only flat previews among the adapter's items count, and their ids must equal exactly
        // that one-element list, so an extra or a missing flat keeps the wait going.
        waitUntil(what = "the flats sold in the house") {
            (activity.tabScreen as? HomeSalesFragment)?.view?.findViewById<RecyclerView>(R.id.list)
                ?.let { (it.adapter as PaginationAdapter).getItems().filterIsInstance<EstateObjectPreview>().map { flat -> flat.id } } == listOf(5006L)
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
