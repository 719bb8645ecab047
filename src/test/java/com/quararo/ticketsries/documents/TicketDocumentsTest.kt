package com.quararo.ticketsries.documents

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailed.openCard
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The documents of a ticket of a space city (user agent), opened from the ticket card and loaded from the backend. */
@RunWith(RobolectricTestRunner::class)
class TicketDocumentsTest {

    @Test
    fun theCardsDocumentsListTheTicketsFilesUnderTheirType() {
        val (activity, card) = openCard(5001)
        card.requireView().findViewById<View>(R.id.documents).performClick()
        // The client's passport, a pdf, under its required type.
        waitUntil(what = "the ticket's documents") {
            (activity.tabScreen as? TicketDocumentsFragment)?.view?.texts().orEmpty().containsAll(listOf("Passport", "pdf"))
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
