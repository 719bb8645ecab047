package com.quararo.ticketsries.mortgageticket

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailed.openCard
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.internaltickets.InternalTicketsFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The mortgage internal ticket of a ticket in a space city (user agent), opened from the card's internal tickets. */
@RunWith(RobolectricTestRunner::class)
class MortgageTicketTest {

    @Test
    fun theMortgageTaskOfTheInternalTicketsOpensWithItsBrokerAndBankProgram() {
        val (activity, card) = openCard(5001)
        card.requireView().findViewById<View>(R.id.internalTickets).performClick()
        var row: View? = null
        waitUntil(what = "the mortgage task") {
            row = (activity.tabScreen as? InternalTicketsFragment)?.view?.let(::views)
                ?.lastOrNull { it.hasOnClickListeners() && "Ipotekova Anna" in it.texts() }
            row != null
        }
        later()
        row!!.performClick()
        // The mortgage ticket, loaded by its task, shows its broker and the credit's bank program.
        waitUntil(what = "the mortgage ticket") {
            (activity.tabScreen as? MortgageTicketFragment)?.view?.texts().orEmpty().let { "Ipotekova Anna" in it && it.any { text -> "Bank One" in text } }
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
