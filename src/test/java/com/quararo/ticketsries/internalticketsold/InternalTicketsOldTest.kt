package com.quararo.ticketsries.internalticketsold

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailedold.openOldCard
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.internalticketsold.create.lawyer.CreateLawyerTicketFragment
import com.quararo.ticketsries.internalticketsold.create.type.InternalTicketTypeFragment
import com.quararo.ticketsries.mortgageticketold.MortgageTicketFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The internal tickets of an old ticket (a user whose city is not a space city), opened from its card: each with its
 * specialist, and each opening its own screen.
 * x86 only: the start opens the ObjectBox store.
 */
@RunWith(RobolectricTestRunner::class)
class InternalTicketsOldTest {

    @Test
    fun theCardsInternalTicketsListTheMortgageTicketWithItsBrokerAndOpenIt() {
        val activity = AppStart.signIn("oldagent")
        val card = openOldCard(activity, 5002, "Petrova Anna")
        later()
        card.requireView().findViewById<View>(R.id.internalTickets).performClick()
        // The buyer's mortgage ticket, held by the broker the backend names.
        waitUntil(what = "the ticket's internal tickets") {
            (activity.tabScreen as? InternalTicketsFragment)?.view?.texts().orEmpty().contains("Petrov Sergey")
        }
        later()
        views(activity.tabScreen!!.requireView()).last { it.hasOnClickListeners() && "Petrov Sergey" in it.texts() }.performClick()
        waitUntil(what = "the mortgage ticket's banks") {
            (activity.tabScreen as? MortgageTicketFragment)?.view?.texts().orEmpty().any { "North Bank" in it }
        }
    }

    @Test
    fun theInternalTicketsCreateOpensTheOldLawyerTicketsForm() {
        val activity = AppStart.signIn("oldagent")
        val card = openOldCard(activity, 5002, "Petrova Anna")
        later()
        card.requireView().findViewById<View>(R.id.internalTickets).performClick()
        waitUntil(what = "the ticket's internal tickets") {
            (activity.tabScreen as? InternalTicketsFragment)?.view?.texts().orEmpty().contains("Petrov Sergey")
        }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.createTicketButton).performClick()
        // The kinds a buyer's ticket may open (a lawyer's among them); the lawyer's opens the old lawyer ticket's form.
        val lawyer = activity.getString(R.string.internal_ticket_type)
        val types = { activity.shownFragments().filterIsInstance<InternalTicketTypeFragment>().lastOrNull()?.view?.let(::views).orEmpty() }
        waitUntil(what = "the lawyer's kind") { types().any { it.hasOnClickListeners() && lawyer in it.texts() } }
        later()
        types().last { it.hasOnClickListeners() && lawyer in it.texts() }.performClick()
        waitUntil(what = "the old lawyer ticket's form") { activity.shownFragments().any { it is CreateLawyerTicketFragment } }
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
