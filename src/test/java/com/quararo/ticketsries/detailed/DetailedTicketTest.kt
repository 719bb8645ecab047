package com.quararo.ticketsries.detailed

import android.view.View
import android.view.ViewGroup
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.featuresold.OldTabs.clickTab
import com.mirarel.featuresold.OldTabs.tabScreen
import com.veltario.uikit.cards.ticket.CardTicketView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ticket card of a space city (user agent), opened from its row in the tickets tab and loaded from the backend. */
@RunWith(RobolectricTestRunner::class)
class DetailedTicketTest {

    @Test
    fun aTicketOfTheListOpensItsCardWithItsSourceAndStages() {
        val activity = AppStart.signIn("agent")
        activity.clickTab(BottomTabs.TICKETS)
        var row: View? = null
        waitUntil(what = "the ticket's row") {
            row = activity.tabScreen?.view?.cards()?.firstOrNull { "Ivanov Ivan" in it.texts() }
            row != null
        }
        row!!.performClick()
        // The card asks for the ticket and then for its sources by the ticket's id: only ticket 5001 came by recommendation.
        waitUntil(what = "the ticket card with its source") {
            (activity.tabScreen as? DetailedTicketFragment)?.view?.texts().orEmpty().contains("Recommendation")
        }
        // The ticket's stages, numbered in the backend's order.
        val shown = activity.tabScreen!!.requireView().texts()
        assertTrue(shown.toString(), shown.containsAll(listOf("1", "Contract", "2", "Advertising", "3", "Deal")))
    }

    private fun View.cards(): List<CardTicketView> = when (this) {
        is CardTicketView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).cards() }
        else -> emptyList()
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
