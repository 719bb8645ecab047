package com.quararo.ticketsries.internaltickets

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailed.openCard
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The internal tickets (lawyer, banners, ...) of a ticket of a space city (user agent), opened from the ticket card. */
@RunWith(RobolectricTestRunner::class)
class InternalTicketsTest {

    @Test
    fun theCardsInternalTicketsListTheTicketsTasksWithTheirSpecialists() {
        val (activity, card) = openCard(5001)
        card.requireView().findViewById<View>(R.id.internalTickets).performClick()
        // The all page lists the ticket's own tasks: the lawyer's and the mortgage broker's.
        waitUntil(what = "the ticket's internal tickets") {
            (activity.tabScreen as? InternalTicketsFragment)?.view?.texts().orEmpty().containsAll(listOf("Lawyerova Olga", "Ipotekova Anna"))
        }
        assertFalse(activity.tabScreen!!.requireView().texts().contains("Lawyerov Sergey"))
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
