/*
 * Against the backend started for user agent, opens ticket 5001's card, clicks its journal button
 * once shown and reads the tab screen's texts; the backend spans the whole class and
 * AppStart.finish runs after each test.
 */
package com.quararo.ticketsries.onlinecontracthistory

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.later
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

/** The online contracts' journal of a ticket of a space city (user agent), opened from the ticket card. */
@RunWith(RobolectricTestRunner::class)
class OnlineContractHistoryTest {

    @Test
    fun theCardsContractJournalListsTheTicketsEntriesUnderTheirUser() {
        val (activity, card) = openCard(5001)
        // The card offers the journal only for a ticket that has one.
        val button = card.requireView().findViewById<View>(R.id.onlineContractHistory)
        waitUntil(what = "the card's journal button") { button.visibility == View.VISIBLE }
        later()
        button.performClick()
        // The as? cast gives null while another screen is on the tab, and orEmpty then makes the
        // check false rather than throwing.
        waitUntil(what = "the ticket's journal") {
            (activity.tabScreen as? OnlineContractHistoryFragment)?.view?.texts().orEmpty().contains("Kuznetsova Maria")
        }
        // Read only after the wait passed, so tabScreen is the journal here; the other user's
        // entry must be absent from it.
        assertFalse(activity.tabScreen!!.requireView().texts().contains("Orlova Vera"))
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
