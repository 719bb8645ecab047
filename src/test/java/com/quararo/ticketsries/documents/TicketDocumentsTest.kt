package com.quararo.ticketsries.documents

import android.view.View
import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.featuresold.OldTabs.clickTab
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailed.DetailedTicketFragment
import com.quararo.ticketsries.navigation.TicketScreens
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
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
        val activity = AppStart.signIn("agent")
        activity.clickTab(BottomTabs.TICKETS)
        // The tickets list's navigator opens a tapped ticket's card through the tab's router.
        waitUntil(what = "the tickets tab") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(TicketScreens.DetailedTicketScreen(5001))
        waitUntil(what = "the ticket card") { (activity.tabScreen as? DetailedTicketFragment)?.view?.texts().orEmpty().any { "No. 5001" in it } }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.documents).performClick()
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
