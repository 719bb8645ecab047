/*
 * Tests of the mortgage internal ticket of ticket 5001 as user agent against a backend started
 * once for the class. The helper openMortgageTicket walks card, internal tickets and the mortgage
 * row, and returns only after the ticket shows its broker and a Bank One text. The other tests
 * start from that state to open the bank program or send a comment, and the app is finished after
 * each test.
 */
package com.quararo.ticketsries.mortgageticket

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.comments.mortgage.MortgageTicketCommentsFragment
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailed.openCard
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.internaltickets.InternalTicketsFragment
import com.quararo.ticketsries.mortgageticket.bankprogram.MortgageBankProgramFragment
import com.veltario.uikit.message.bar.MessageBarView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The mortgage internal ticket of a ticket in a space city (user agent), opened from the card's internal tickets: its bank
 * program and its comments.
 */
@RunWith(RobolectricTestRunner::class)
class MortgageTicketTest {

    /** Opens ticket 5001's card, its internal tickets and the mortgage task's ticket; returns once it shows its bank program. */
    private fun openMortgageTicket(): RootActivity {
        val (activity, card) = openCard(5001)
        card.requireView().findViewById<View>(R.id.internalTickets).performClick()
        // The row found inside the wait's condition is kept in this variable so it can be tapped
        // after the wait without a second search.
        var row: View? = null
        waitUntil(what = "the mortgage task") {
            // The last view with a click listener whose texts include the broker's name, as in the
            // old tickets' tests.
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
        return activity
    }

    @Test
    fun theMortgageTaskOfTheInternalTicketsOpensWithItsBrokerAndBankProgram() {
        // The helper's waits are the whole check: the ticket opens with its broker and bank
        // program.
        openMortgageTicket()
    }

    @Test
    fun theBankProgramOfTheMortgageTicketOpensWithItsDescription() {
        val activity = openMortgageTicket()
        later()
        // The bank program cell is the last clickable view with a text containing Bank One.
        views(activity.tabScreen!!.requireView()).last { it.hasOnClickListeners() && it.texts().any { text -> "Bank One" in text } }.performClick()
        waitUntil(what = "the bank program") {
            (activity.tabScreen as? MortgageBankProgramFragment)?.view?.texts().orEmpty().any { "Family mortgage" in it }
        }
    }

    @Test
    fun theMortgageTicketsCommentsSendANewOneThroughTheBackend() {
        val activity = openMortgageTicket()
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.comments).performClick()
        // Comments are looked up over all fragments, taking the first
        // MortgageTicketCommentsFragment whose view exists.
        val comments = { activity.supportFragmentManager.all().filterIsInstance<MortgageTicketCommentsFragment>().firstOrNull { it.view != null } }
        waitUntil(what = "the mortgage ticket's comments") { comments() != null }
        later()
        val bar = comments()!!.requireView().findViewById<MessageBarView>(R.id.messageBar)
        // The comment is typed into the message bar, then its send icon is tapped.
        bar.setText("The bank asks for the income statement")
        later()
        bar.findViewById<View>(R.id.sendIcon).performClick()
        // The list, asked for again after the backend took the comment, shows it.
        waitUntil(what = "the sent comment") {
            // Only RecyclerViews are searched, so text still left in the message bar cannot meet
            // the condition.
            comments()?.view?.let(::views).orEmpty().filterIsInstance<RecyclerView>().any { "The bank asks for the income statement" in it.texts() }
        }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        // The backend for agent runs once for the class; openCard opens the card for that user.
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("agent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
