package com.quararo.ticketsries.compilation

import client.veltario.com.android.toothpick.injector.HasInjector
import com.core.models.data.estate.ObjectTypeParcelable
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.compilation.send.SendCompilationFragment
import com.quararo.ticketsries.compilation.tabs.buy.CompilationsBuyTicketsFragment
import com.quararo.ticketsries.compilation.tabs.lease.CompilationsLeaseTicketsFragment
import com.quararo.ticketsries.compilation.tabs.rent.CompilationsRentTicketsFragment
import com.quararo.ticketsries.compilation.tabs.sale.CompilationsSaleTicketsFragment
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.navigation.TicketScreens
import com.quararo.ticketsries.tabs.showPages
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.uikit.cards.ticket.CardTicketView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The ticket choice of a compilation of objects in a space city (user agent), opened through the router as the flat list
 * does: its pages, and a ticket picked.
 */
@RunWith(RobolectricTestRunner::class)
class CompilationTicketTest {

    @Test
    fun aCompilationListsTheUsersTicketsAndAPickedTicketOpensItsSendDialog() {
        val activity = AppStart.signIn("agent")
        waitUntil(what = "the tab's screen") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(TicketScreens.CompilationTicketScreen(ObjectTypeParcelable.Estate(false)))
        waitUntil(what = "the user's tickets") {
            (activity.tabScreen as? CompilationTicketFragment)?.view?.texts().orEmpty().any { "Ivanov Ivan" in it }
        }
        later()
        views(activity.tabScreen!!.requireView()).filterIsInstance<CardTicketView>().first { card -> card.texts().any { "Ivanov Ivan" in it } }
            .performClick()
        // The send dialog names the picked ticket once the ticket and the templates have loaded.
        waitUntil(what = "the send dialog") {
            activity.shownFragments().filterIsInstance<SendCompilationFragment>().any { it.requireView().texts().any { text -> "5001" in text } }
        }
    }

    @Test
    fun eachPageOfTheCompilationsTicketsListsTheUsersTicketsOfItsKind() {
        val activity = AppStart.signIn("agent")
        waitUntil(what = "the tab's screen") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(TicketScreens.CompilationTicketScreen(ObjectTypeParcelable.Estate(false)))
        waitUntil(what = "the user's tickets") {
            (activity.tabScreen as? CompilationTicketFragment)?.view?.texts().orEmpty().any { "Ivanov Ivan" in it }
        }
        // Its pages are those of the tickets tab, the favourite one left out.
        showPages(
            activity.tabScreen as CompilationTicketFragment, CompilationsSaleTicketsFragment::class.java to "Belov Ilya",
            CompilationsBuyTicketsFragment::class.java to "Lebedev Oleg", CompilationsRentTicketsFragment::class.java to "Kuznetsova Maria",
            CompilationsLeaseTicketsFragment::class.java to "Orlov Pavel", from = 1,
        )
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
