package com.quararo.ticketsries.ticketrecommendations

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailedold.openOldCard
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The recommendations of a ticket at risk, opened from the old card's recommendations cell (a user whose city is not a
 * space city): the backend's recommendations about the ticket and about its client.
 * x86 only: the start opens the ObjectBox store.
 */
@RunWith(RobolectricTestRunner::class)
class TicketRecommendationsTest {

    @Test
    fun theCardsRecommendationsCellListsTheTicketsRecommendations() {
        val activity = AppStart.signIn("oldagent")
        val card = openOldCard(activity, 5010, "Zotov Pavel")
        later()
        card.requireView().findViewById<View>(R.id.recommendations).performClick()
        waitUntil(what = "the ticket's recommendations") {
            (activity.tabScreen as? TicketRecommendationsFragment)?.view?.texts().orEmpty()
                .containsAll(listOf("The client has not been called for a week", "Offer the client a mortgage"))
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
