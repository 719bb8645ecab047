package com.quararo.ticketsries.internaltickets

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailed.openCard
import com.quararo.ticketsries.detailedold.views
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The internal tickets (lawyer, banners, ...) of a ticket of a space city (user agent), opened from the ticket card; a
 * lease's offer none to create.
 */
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

    @Test
    fun aLeaseTicketsInternalTicketsOfferNoTaskToCreate() {
        val (activity, card) = openCard(5004)
        card.requireView().findViewById<View>(R.id.internalTickets).performClick()
        waitUntil(what = "the ticket's internal tickets") {
            (activity.tabScreen as? InternalTicketsFragment)?.view?.texts().orEmpty().contains("Lawyerov Sergey")
        }
        later()
        val buttons = views(activity.tabScreen!!.requireView()).filter { it.id == R.id.createTicketButton }
        // Only a sale or a purchase may get internal tasks (InternalTicketsListPresenter offers a lease none); the screen's
        // own button belongs to its empty state.
        assertTrue(buttons.isNotEmpty() && buttons.none { it.isShown })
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
