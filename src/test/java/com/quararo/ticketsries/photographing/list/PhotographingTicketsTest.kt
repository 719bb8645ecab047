package com.quararo.ticketsries.photographing.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.clickTab
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.menu.MenuFragment
import com.quararo.ticketsries.photographing.detail.PhotographingDetailFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The photographing tickets of a photographer (user photographer, city 2: the old menu), opened from the menu: the
 * day's shoots, each row with its client, its object's address and its time, and a shoot's ticket.
 * x86 only: the start opens the ObjectBox store.
 */
@RunWith(RobolectricTestRunner::class)
class PhotographingTicketsTest {

    /** Signs in as the photographer and opens the old menu's Photography; returns the activity and the day's shoot's row. */
    private fun openShoots(): Pair<RootActivity, View> {
        val activity = AppStart.signIn("photographer")
        activity.clickTab(BottomTabs.MENU)
        waitUntil(what = "the photography item") {
            (activity.tabScreen as? MenuFragment)?.view?.findViewById<View>(R.id.photography)?.visibility == View.VISIBLE
        }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.photography).performClick()
        var row: View? = null
        waitUntil(what = "the shoot's row") {
            val list = (activity.tabScreen as? PhotographingTicketsFragment)?.view?.findViewById<RecyclerView>(R.id.ticketsListView)
            row = list?.let { (0 until it.childCount).map(it::getChildAt) }?.firstOrNull { "11:30" in it.texts() }
            row != null
        }
        return activity to row!!
    }

    @Test
    fun theMenusPhotographyListsTheDaysShootsWithTheirClientAddressAndTime() {
        val row = openShoots().second.texts()
        assertTrue("no client in $row", row.any { "Orlova" in it && "Anna" in it })
        assertTrue("no address in $row", row.any { "Sadovaya" in it })
    }

    @Test
    fun aShootOpensItsTicketWithItsClientAndObject() {
        val (activity, row) = openShoots()
        later()
        row.performClick()
        waitUntil(what = "the shoot's client and its object's address") {
            (activity.tabScreen as? PhotographingDetailFragment)?.view?.texts().orEmpty()
                .let { texts -> texts.any { "Orlova" in it } && texts.any { "Sadovaya" in it } }
        }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("photographer")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
