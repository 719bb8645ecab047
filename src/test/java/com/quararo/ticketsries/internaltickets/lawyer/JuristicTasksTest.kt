package com.quararo.ticketsries.internaltickets.lawyer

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

/** A lawyer's ticket (user agent, a space city), opened from the internal tickets of its ticket: its tasks. */
@RunWith(RobolectricTestRunner::class)
class JuristicTasksTest {

    @Test
    fun theLawyersTaskOpensItsTicketsTasksWithTheirSpecialists() {
        val (activity, card) = openCard(5001)
        card.requireView().findViewById<View>(R.id.internalTickets).performClick()
        waitUntil(what = "the ticket's lawyer's task") {
            (activity.tabScreen as? InternalTicketsFragment)?.view?.texts().orEmpty().contains("Lawyerova Olga")
        }
        later()
        views(activity.tabScreen!!.requireView()).last { it.hasOnClickListeners() && "Lawyerova Olga" in it.texts() }.performClick()
        // The juristic support with its lawyer, the audit of the deal with its auditor, and the security check, not open
        // to the user.
        waitUntil(what = "the lawyer's ticket's tasks") {
            (activity.tabScreen as? JuristicTasksFragment)?.view?.texts().orEmpty().containsAll(
                listOf(activity.getString(R.string.lawyer_ticket_header), "Lawyerova Olga", "Audit of the deal", "Auditova Irina", "Security check")
            )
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
